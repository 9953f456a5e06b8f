/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

/** Saved data of one object, read back. */
public class ValueInput {
    private final Map<String, Object> data;

    public ValueInput(Map<String, Object> data) {
        this.data = new TreeMap<>(data);
    }

    public int getIntOr(String key, int fallback) {
        return data.get(key) instanceof Integer i ? i : fallback;
    }

    public Optional<int[]> getIntArray(String key) {
        return data.get(key) instanceof int[] a ? Optional.of(a.clone()) : Optional.empty();
    }

    public Object read(String key) { return data.get(key); }
}
