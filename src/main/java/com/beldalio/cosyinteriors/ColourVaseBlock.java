/*
 * Vase with a COLOR state (tall and pottery vases); VaseBlock already dyes any state that has it.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A dyeable vase. */
public class ColourVaseBlock extends VaseBlock {
    public ColourVaseBlock(BlockBehaviour.Properties props, VoxelShape shape, DyeColor colour) {
        super(props, shape);
        registerDefaultState(defaultBlockState().setValue(Dyeable.COLOR, colour));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(Dyeable.COLOR);
    }
}
