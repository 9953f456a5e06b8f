/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public AABB move(Vec3 by) { return move(by.x(), by.y(), by.z()); }

    public AABB move(double x, double y, double z) {
        return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    /** Overlap with volume; boxes that only touch do not intersect. */
    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public double min(Direction.Axis axis) {
        return switch (axis) { case X -> minX; case Y -> minY; case Z -> minZ; };
    }

    public double max(Direction.Axis axis) {
        return switch (axis) { case X -> maxX; case Y -> maxY; case Z -> maxZ; };
    }
}
