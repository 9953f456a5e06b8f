/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item asItem() { return this; }

    public int getDefaultMaxStackSize() { return properties.maxStackSize; }

    public Map<DataComponentType<?>, Object> components() { return properties.components; }

    public String getDescriptionId() {
        return (properties.blockPrefix ? "block." : "item.") + properties.id.location().getNamespace() + "." + properties.id.location().getPath();
    }

    @Override
    public String toString() { return properties.id.location().toString(); }

    public static class Properties {
        private ResourceKey<Item> id;
        private boolean blockPrefix;
        private int maxStackSize = 64;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties setId(ResourceKey<Item> key) { id = key; return this; }

        public Properties useBlockDescriptionPrefix() { blockPrefix = true; return this; }

        /**
         * The size is kept in its own field, not as a max-stack-size component as in the game, so
         * a stack's components never hold it.
         */
        public Properties stacksTo(int size) { maxStackSize = size; return this; }

        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
    }
}
