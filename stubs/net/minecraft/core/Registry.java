/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** A named registry that keeps its entries in registration order. */
public class Registry<T> implements Iterable<T> {
    private final String name;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> keys = new IdentityHashMap<>();

    public Registry(String name) {
        this.name = name;
    }

    public static <V, T extends V> T register(Registry<? super T> registry, Identifier id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate " + registry.name + ": " + id);
        registry.byId.put(id, value);
        registry.keys.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public T getValue(Identifier id) { return byId.get(id); }

    public Identifier getKey(T value) { return keys.get(value); }

    public int size() { return byId.size(); }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
