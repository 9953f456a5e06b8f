/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/** A translatable text; the language table is filled by whoever starts the game. */
public final class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getKey() { return key; }

    /** The translated text, or the key where the language has none. */
    public String getString() { return LANGUAGE.getOrDefault(key, key); }

    @Override
    public String toString() { return getString(); }
}
