/*
 * Adds a single row of drawer storage to a table by pairing the block with a StorageBlockEntity
 * and opening that entity's menu on use.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/** A desk: a table with one row of drawer storage. Right-click to open it. */
public class DeskBlock extends TableBlock implements EntityBlock, Storage {

    public DeskBlock(Properties props, VoxelShape shape) {
        super(props, shape);
    }

    @Override public int rows() { return 1; }
    @Override public boolean drawers() { return true; }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // The menu opens on the server only, and only when the entity at pos is a
        // StorageBlockEntity; both sides still return SUCCESS.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof StorageBlockEntity storage) player.openMenu(storage);
        return InteractionResult.SUCCESS;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each desk gets its own storage entity, which is the menu provider used above.
        return new StorageBlockEntity(pos, state);
    }
}
