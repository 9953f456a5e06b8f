/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

/** Every combination of a block's property values, one state each. */
public final class StateDefinition<O, S> {
    private final List<Property<?>> properties;
    private final List<S> states = new ArrayList<>();
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();

    private StateDefinition(List<Property<?>> properties, O owner, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.properties = List.copyOf(properties);
        List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (Property<?> property : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(partial);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        for (Map<Property<?>, Comparable<?>> values : combinations) {
            S state = factory.apply(owner, values);
            states.add(state);
            byValues.put(values, state);
        }
    }

    public S any() { return states.get(0); }

    public List<S> getPossibleStates() { return states; }

    public Collection<Property<?>> getProperties() { return properties; }

    S lookup(Map<Property<?>, Comparable<?>> values) { return byValues.get(values); }

    public static final class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * Only duplicate names are rejected here; the game's builder also rejects property names
         * outside lowercase letters, digits and underscores, and properties with fewer than two
         * values.
         */
        public Builder<O, S> add(Property<?>... added) {
            for (Property<?> property : added) {
                if (properties.put(property.getName(), property) != null) {
                    throw new IllegalArgumentException("Duplicate property " + property.getName() + " on " + owner);
                }
            }
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(new ArrayList<>(properties.values()), owner, factory);
        }
    }
}
