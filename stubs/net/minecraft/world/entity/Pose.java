/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.entity;

public enum Pose {
    STANDING, CROUCHING
}
