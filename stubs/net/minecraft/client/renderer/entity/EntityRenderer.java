/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/** Draws an entity; nothing is drawn here, there is no renderer. */
public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}
}
