/*
 * Single-cell container block that keeps its row count and sound choice for StorageBlockEntity to
 * read back through the Storage interface. Using it opens the block entity found at storagePos on
 * the server. The OPEN flag starts false and is switched by the block entity, not by this class.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * Cupboard, chest of drawers: a shaped container. Opens as a vanilla generic chest menu sized by
 * its row count; the OPEN blockstate flag shows whether it is currently open.
 */
public class StorageBlock extends FacingBlock implements EntityBlock, Storage {
    /**
     * Read by StorageBlockEntity.rowsOf to size the inventory, so changing it alters the slot
     * count of every such block.
     */
    private final int rows;
    private final boolean drawers;

    public StorageBlock(BlockBehaviour.Properties props, VoxelShape shape, boolean wall, int rows, boolean drawers) {
        super(props, shape, wall);
        this.rows = rows;
        this.drawers = drawers;
        registerDefaultState(defaultBlockState().setValue(OPEN, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(OPEN);
    }

    @Override public int rows() { return rows; }

    @Override public boolean drawers() { return drawers; }

    @Override protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return open(state, level, pos, player);
    }

    protected InteractionResult open(BlockState state, Level level, BlockPos pos, Player player) {
        // The lookup goes through storagePos, so a subclass can redirect it to another cell; if
        // nothing there is a StorageBlockEntity, no menu opens.
        if (!level.isClientSide() && level.getBlockEntity(storagePos(state, pos)) instanceof StorageBlockEntity storage) {
            player.openMenu(storage);
        }
        // SUCCESS on both sides, so the client plays the hand swing while only the server opens
        // the menu.
        return InteractionResult.SUCCESS;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Every StorageBlock gets the plain storage entity type, whatever its row count.
        return new StorageBlockEntity(pos, state);
    }
}
