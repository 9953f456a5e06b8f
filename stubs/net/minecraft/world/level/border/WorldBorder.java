/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

/** A square border around the origin. */
public record WorldBorder(int radius) {
    public boolean isWithinBounds(BlockPos pos) {
        return pos.getX() >= -radius && pos.getX() < radius && pos.getZ() >= -radius && pos.getZ() < radius;
    }
}
