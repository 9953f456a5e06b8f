/*
 * Two-cell wall painting built on TallBlock, with wall attachment enabled and a SCENE property
 * added to each half. Using either half hands the state and position to Paintings.nextScene, and
 * that call's result becomes the interaction result.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A wall painting spanning two cells. Each half carries its own SCENE state; using it advances
 * to the next scene.
 */
public class TallPaintingBlock extends TallBlock {
    public TallPaintingBlock(BlockBehaviour.Properties props, VoxelShape shape, VoxelShape upperShape) {
        super(props, shape, upperShape, true);
        // Every new painting starts on the cottage garden scene.
        registerDefaultState(defaultBlockState().setValue(Paintings.SCENE, Scene.COTTAGE_GARDEN));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(Paintings.SCENE);
    }

    @Override protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                                         Player player, BlockHitResult hit) {
        // No sneak, side or item check is made here; any empty-hand use advances the scene.
        return Paintings.nextScene(state, level, pos);
    }
}
