/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record EntityDimensions(float width, float height) {
    /** The box of this size standing at the position, centred on x and z. */
    public AABB makeBoundingBox(Vec3 pos) {
        double half = width / 2.0;
        return new AABB(pos.x() - half, pos.y(), pos.z() - half, pos.x() + half, pos.y() + height, pos.z() + half);
    }
}
