/*
 * Container entity for Storage blocks, holding rows × 9 slots, with the row count read from the
 * block it belongs to. It builds a vanilla chest menu of matching height. It counts open viewers
 * so the open/close sound and the block's OPEN flag change only when the first viewer arrives and
 * the last one leaves. Items are saved and loaded through ContainerHelper into a list rebuilt at
 * the current size.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.ContainerUser;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class StorageBlockEntity extends BaseContainerBlockEntity {
    private NonNullList<ItemStack> items;
    /**
     * Number of viewers with the menu open; only startOpen and stopOpen change it.
     */
    private int openers;

    public StorageBlockEntity(BlockPos pos, BlockState state) {
        this(CosyInteriors.STORAGE_BE, pos, state);
    }

    protected StorageBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // For example, a Storage block with 2 rows gets 18 slots; any block that is not Storage
        // counts as 1 row, so 9 slots.
        items = NonNullList.withSize(rowsOf(state) * 9, ItemStack.EMPTY);
    }

    public static int rowsOf(BlockState state) {
        return state.getBlock() instanceof Storage storage ? storage.rows() : 1;
    }

    @Override public int getContainerSize() { return items.size(); }

    @Override protected Component getDefaultName() {
        return getBlockState().getBlock().getName();
    }

    @Override protected NonNullList<ItemStack> getItems() { return items; }

    @Override protected void setItems(NonNullList<ItemStack> items) { this.items = items; }

    @Override protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
        int rows = rowsOf(getBlockState());
        // 1 and 2 rows get their own menu layouts; any other count uses the 3-row layout.
        MenuType<ChestMenu> type = switch (rows) {
            case 1 -> MenuType.GENERIC_9x1;
            case 2 -> MenuType.GENERIC_9x2;
            default -> MenuType.GENERIC_9x3;
        };
        return new ChestMenu(type, id, inventory, this, rows);
    }

    public boolean isOpen() { return openers > 0; }

    @Override public void startOpen(ContainerUser user) {
        // Spectators and a removed or level-less entity neither count as viewers nor trigger
        // sounds.
        if (remove || level == null || user.getLivingEntity().isSpectator()) return;
        // Only the 0→1 transition plays the sound and sets OPEN, so a second viewer adds to the
        // count silently.
        if (openers++ == 0) {
            // Pitch varies randomly between 0.95 and 1.05.
            level.playSound(null, worldPosition, sound(true), SoundSource.BLOCKS, 0.6f, 0.95f + level.getRandom().nextFloat() * 0.1f);
            showOpen(true);
        }
    }

    @Override public void stopOpen(ContainerUser user) {
        if (remove || level == null || user.getLivingEntity().isSpectator()) return;
        // The openers > 0 check keeps an unmatched stop from pushing the count below zero.
        if (openers > 0 && --openers == 0) {
            level.playSound(null, worldPosition, sound(false), SoundSource.BLOCKS, 0.6f, 0.95f + level.getRandom().nextFloat() * 0.1f);
            showOpen(false);
        }
    }

    protected void showOpen(boolean open) {
        BlockState state = level.getBlockState(worldPosition);
        // Writes only when the block has the flag and its value really changes, avoiding a
        // needless block update.
        if (state.hasProperty(Storage.OPEN) && state.getValue(Storage.OPEN) != open) {
            level.setBlock(worldPosition, state.setValue(Storage.OPEN, open), Block.UPDATE_ALL);
        }
    }

    private SoundEvent sound(boolean open) {
        // Blocks that are not Storage, or that return false from drawers(), get the cupboard
        // sounds.
        boolean drawers = getBlockState().getBlock() instanceof Storage storage && storage.drawers();
        if (drawers) return open ? CosyInteriors.DRAWER_OPEN : CosyInteriors.DRAWER_CLOSE;
        return open ? CosyInteriors.CUPBOARD_OPEN : CosyInteriors.CUPBOARD_CLOSE;
    }

    @Override protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // The list is rebuilt from the current block's row count before loading, so its size
        // always follows the block, not the saved data.
        items = NonNullList.withSize(rowsOf(getBlockState()) * 9, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, items);
    }

    @Override protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
    }
}
