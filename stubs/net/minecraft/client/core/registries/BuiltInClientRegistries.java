/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.client.core.registries;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;

public final class BuiltInClientRegistries {
    public static final Registry<EntityRendererProvider<?>> ENTITY_RENDERER = new Registry<>("entity_renderer");

    private BuiltInClientRegistries() {}
}
