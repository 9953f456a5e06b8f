/*
 * Block entity that holds a few items, as many as its block's ItemHolder.capacity() (one for any
 * other block). Every change goes through changed(), which subclasses extend to mirror the
 * contents onto the block state. The items are saved and loaded through ContainerHelper.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Items held by an {@link ItemHolder} block. */
public class HolderBlockEntity extends BlockEntity {
    protected final NonNullList<ItemStack> items;

    public HolderBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        int size = state.getBlock() instanceof ItemHolder holder ? holder.capacity() : 1;
        items = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    public void set(int slot, ItemStack stack) {
        items.set(slot, stack);
        changed();
    }

    /** Empties the slot and returns what it held. */
    public ItemStack take(int slot) {
        ItemStack stack = items.get(slot);
        items.set(slot, ItemStack.EMPTY);
        changed();
        return stack;
    }

    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    /** Called after every change of the items. */
    public void changed() {
        setChanged();
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        ContainerHelper.loadAllItems(input, items);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
    }
}
