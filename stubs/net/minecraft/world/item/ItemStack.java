/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components());
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean is(Item other) { return getItem() == other; }

    public boolean is(TagKey<Item> tag) { return !isEmpty() && tag.contains(BuiltInRegistries.ITEM.getKey(item)); }

    public boolean has(DataComponentType<?> type) { return !isEmpty() && components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return isEmpty() ? null : (T) components.get(type); }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int n) { count += n; }

    public void shrink(int n) { count -= n; }

    /**
     * Reads the item's fixed size, where the game reads the stack's own max-stack-size component,
     * which one stack may change.
     */
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }

    /** Uses up items, unless the entity has infinite materials. */
    public void consume(int n, LivingEntity entity) {
        if (entity == null || !entity.hasInfiniteMaterials()) shrink(n);
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, n);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    /**
     * Two empty stacks give false here, while the game counts them as the same.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return !a.isEmpty() && !b.isEmpty() && a.item == b.item && a.components.equals(b.components);
    }

    @Override
    public String toString() {
        // The game prints an empty stack as its count and item, not as a fixed word.
        if (isEmpty()) return "empty";
        var state = get(DataComponents.BLOCK_STATE);
        return count + " " + item + (state != null && !state.properties().isEmpty() ? " " + state.properties() : "");
    }
}
