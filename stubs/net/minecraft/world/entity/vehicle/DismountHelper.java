/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public final class DismountHelper {
    private DismountHelper() {}

    /** A floor height that can be stood on: found, and within the block. */
    public static boolean isBlockFloorValid(double floor) {
        return !Double.isInfinite(floor) && floor < 1.0;
    }

    /** The box fits inside the world border and overlaps no block's collision shape. */
    public static boolean canDismountTo(Level level, LivingEntity entity, AABB box) {
        BlockPos min = BlockPos.containing(box.minX(), box.minY(), box.minZ());
        BlockPos max = BlockPos.containing(box.maxX(), box.maxY(), box.maxZ());
        for (int x = min.getX(); x <= max.getX(); x++) {
            for (int y = min.getY(); y <= max.getY(); y++) {
                for (int z = min.getZ(); z <= max.getZ(); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!level.getWorldBorder().isWithinBounds(pos)) return false;
                    for (AABB part : level.getBlockState(pos).getCollisionShape(level, pos).toAabbs()) {
                        if (part.move(x, y, z).intersects(box)) return false;
                    }
                }
            }
        }
        return true;
    }
}
