/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** 36 slots; the selected one is the main hand. */
public class Inventory {
    public static final int SIZE = 36;
    public final Player player;
    private final NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
    private ItemStack offhand = ItemStack.EMPTY;
    private int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelectedItem() { return items.get(selected); }

    public void setSelectedItem(ItemStack stack) { items.set(selected, stack); }

    public ItemStack getOffhand() { return offhand; }

    public void setOffhand(ItemStack stack) { offhand = stack; }

    public boolean contains(ItemStack stack) {
        return items.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack));
    }

    /**
     * Merges the stack into matching slots, then into empty ones, shrinking it by what fits.
     * True when any of it went in; a player with infinite materials takes everything.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int before = stack.getCount();
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < SIZE && !stack.isEmpty(); i++) {
                ItemStack slot = items.get(i);
                if (pass == 0 && ItemStack.isSameItemSameComponents(slot, stack)) {
                    int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                    slot.grow(moved);
                    stack.shrink(moved);
                } else if (pass == 1 && slot.isEmpty()) {
                    items.set(i, stack.split(stack.getMaxStackSize()));
                }
            }
        }
        if (stack.getCount() == before && player.hasInfiniteMaterials()) {
            stack.setCount(0);
            return true;
        }
        return stack.getCount() < before;
    }

    /** The non-empty slots, as "slot: stack". */
    public List<String> describe() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < SIZE; i++) if (!items.get(i).isEmpty()) out.add(i + ": " + items.get(i));
        if (!offhand.isEmpty()) out.add("offhand: " + offhand);
        return out;
    }
}
