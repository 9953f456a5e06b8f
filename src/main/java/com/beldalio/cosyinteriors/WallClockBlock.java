/*
 * Wall-hung clock that ticks on the client once a second.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A wall clock. */
public class WallClockBlock extends FacingBlock {
    public WallClockBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        super(props, shape, true);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // 20 game ticks make a second.
        if (level.getGameTime() % 20 == 0) {
            level.playLocalSound(pos, CosyInteriors.CLOCK_TICK, SoundSource.BLOCKS, 0.3f, 1.0f, false);
        }
    }
}
