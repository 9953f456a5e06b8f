/*
 * Switch block for a kitchen rangehood that plays a quiet hum on the client now and then while it
 * is switched on.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Kitchen rangehood: a switch block that hums while switched on.
 */
public class RangehoodBlock extends SwitchBlock {
    public RangehoodBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        super(props, shape, true);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Switched on: a soft mechanical hum.
        if (state.getValue(LIT) && random.nextInt(4) == 0) {
            // The sound is local to this client, with pitch from 0.95 to 1.05, and the false flag
            // plays it without a distance delay.
            level.playLocalSound(pos, CosyInteriors.RANGEHOOD_HUM, SoundSource.BLOCKS,
                    0.25f, 0.95f + random.nextFloat() * 0.1f, false);
        }
    }
}
