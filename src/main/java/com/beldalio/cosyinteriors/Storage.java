/*
 * Contract for blocks backed by a StorageBlockEntity: slot rows, which sound set to use, and where
 * the inventory is found, plus the shared OPEN state flag.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A block that opens a {@link StorageBlockEntity} as a container.
 */
public interface Storage {
    /**
     * Written by StorageBlockEntity.showOpen when the first viewer opens or the last one closes.
     */
    BooleanProperty OPEN = BooleanProperty.create("open");

    /** Sizes the inventory: one row is 9 slots. */
    int rows();

    /** Whether the block uses the drawer open/close sounds instead of the cupboard ones. */
    boolean drawers();

    /** Where the inventory lives; by default the block itself. */
    default BlockPos storagePos(BlockState state, BlockPos pos) {
        return pos;
    }
}
