/*
 * A small facing painting that stores its scene in block state, starting at COTTAGE_GARDEN. An
 * empty-handed use passes the state to Paintings.nextScene, which sets the new scene and chooses
 * the interaction result.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A small framed painting; tapping it moves to the next scene. */
public class SmallPaintingBlock extends FacingBlock {
    public SmallPaintingBlock(Properties properties, VoxelShape shape) {
        super(properties, shape, true);
        // Builds on the parent's default state, with the first scene of the cycle.
        registerDefaultState(defaultBlockState().setValue(Paintings.SCENE, Scene.COTTAGE_GARDEN));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // The parent's properties are added first so the facing survives alongside SCENE.
        builder.add(Paintings.SCENE);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // The result of Paintings.nextScene is returned as is, including which side reports
        // success.
        return Paintings.nextScene(state, level, pos);
    }
}
