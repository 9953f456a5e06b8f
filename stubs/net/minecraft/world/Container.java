/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world;

import net.minecraft.world.entity.ContainerUser;

public interface Container {
    int getContainerSize();

    default void startOpen(ContainerUser user) {}

    default void stopOpen(ContainerUser user) {}
}
