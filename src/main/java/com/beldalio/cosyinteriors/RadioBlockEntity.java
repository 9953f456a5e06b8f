/*
 * Empty block entity for the radio, so that a client-side ticker can attach to it.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The radio's block entity; it gives the client ticker something to run on. */
public class RadioBlockEntity extends BlockEntity {
    public RadioBlockEntity(BlockPos pos, BlockState state) {
        super(CosyInteriors.RADIO_BE, pos, state);
    }
}
