/*
 * Defines a painting made of two blocks side by side, with a scene stored in its block state next
 * to the properties that PairBlock defines. Right-clicking passes the current state, level and
 * position to Paintings.nextScene and returns whatever interaction result that call produces.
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
 * A painting built from two blocks side by side. Right-clicking it switches
 * to the next scene.
 */
public class WidePaintingBlock extends PairBlock {
    public WidePaintingBlock(BlockBehaviour.Properties props, VoxelShape shape, VoxelShape sideShape) {
        super(props, shape, sideShape, true);
        // The SCENE property already exists here because the Block constructor runs
        // createBlockStateDefinition before this line. A newly placed painting therefore starts on
        // COTTAGE_GARDEN.
        registerDefaultState(defaultBlockState().setValue(Paintings.SCENE, Scene.COTTAGE_GARDEN));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super keeps the properties that PairBlock registers. Without it, setting those
        // properties on any state would fail.
        super.createBlockStateDefinition(builder);
        builder.add(Paintings.SCENE);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        // The player and the hit result are ignored, so a click anywhere on the block with an
        // empty hand changes the scene.
        return Paintings.nextScene(state, level, pos);
    }
}
