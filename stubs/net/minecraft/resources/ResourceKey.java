/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new ResourceKey<>(registry.location(), location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier name) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("root"), name);
    }

    public Identifier identifier() { return location; }

    @Override
    public String toString() { return location.toString(); }
}
