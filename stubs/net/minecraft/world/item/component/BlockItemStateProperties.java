/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item.component;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** Block-state values an item carries into the block it places, by property name. */
public record BlockItemStateProperties(Map<String, String> properties) {
    public static final BlockItemStateProperties EMPTY = new BlockItemStateProperties(Map.of());

    public BlockItemStateProperties {
        properties = Map.copyOf(properties);
    }

    public <T extends Comparable<T>> BlockItemStateProperties with(Property<T> property, T value) {
        Map<String, String> changed = new TreeMap<>(properties);
        changed.put(property.getName(), property.getName(value));
        return new BlockItemStateProperties(changed);
    }

    public <T extends Comparable<T>> T get(Property<T> property) {
        String text = properties.get(property.getName());
        return text == null ? null : property.getValue(text).orElse(null);
    }

    /** The state with every value it has a property for. */
    public BlockState apply(BlockState state) {
        for (Property<?> property : state.getProperties()) state = apply(state, property);
        return state;
    }

    private <T extends Comparable<T>> BlockState apply(BlockState state, Property<T> property) {
        T value = get(property);
        return value == null ? state : state.setValue(property, value);
    }
}
