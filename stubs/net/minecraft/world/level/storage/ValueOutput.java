/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.TreeMap;

/** Saved data of one object, as named values. */
public class ValueOutput {
    private final Map<String, Object> data = new TreeMap<>();

    public void putInt(String key, int value) { data.put(key, value); }

    public void putIntArray(String key, int[] value) { data.put(key, value.clone()); }

    public void store(String key, Object value) { data.put(key, value); }

    /** What was written, for reading back. */
    public ValueInput toInput() { return new ValueInput(data); }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        data.forEach((k, v) -> out.append(out.length() == 0 ? "" : ", ").append(k).append('=')
                .append(v instanceof int[] a ? java.util.Arrays.toString(a) : v));
        return "{" + out + "}";
    }
}
