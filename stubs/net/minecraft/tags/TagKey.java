/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** A tag whose members are read from data/<ns>/tags/<registry>/<path>.json on first use. */
public final class TagKey<T> {
    private static final Pattern VALUES = Pattern.compile("\"values\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern ENTRY = Pattern.compile("\"([^\"]+)\"");

    private final ResourceKey<? extends Registry<T>> registry;
    private final Identifier location;
    private Set<Identifier> members;

    private TagKey(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry, location);
    }

    public Identifier location() { return location; }

    /**
     * The game's TagKey has no membership check of its own; tag contents come from data packs
     * through the registries, whereas here the first call reads one JSON file and caches it.
     */
    public boolean contains(Identifier id) {
        if (members == null) members = load();
        return members.contains(id);
    }

    private Set<Identifier> load() {
        String file = "/data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json";
        Set<Identifier> found = new HashSet<>();
        try (InputStream in = TagKey.class.getResourceAsStream(file)) {
            if (in == null) return found;
            Matcher values = VALUES.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (values.find()) {
                // Every quoted string in the array is taken as an identifier, so "#"-prefixed tag
                // references are not expanded as the game expands them.
                Matcher entry = ENTRY.matcher(values.group(1));
                while (entry.find()) found.add(Identifier.parse(entry.group(1)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        return found;
    }
}
