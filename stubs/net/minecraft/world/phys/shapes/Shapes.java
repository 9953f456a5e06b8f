/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape BLOCK = create(0, 0, 0, 1, 1, 1);
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    private Shapes() {}

    public static VoxelShape block() { return BLOCK; }

    public static VoxelShape empty() { return EMPTY; }

    public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<AABB> boxes = new ArrayList<>(first.toAabbs());
        for (VoxelShape other : others) boxes.addAll(other.toAabbs());
        return new VoxelShape(boxes);
    }

    /** The north-facing shape turned to each horizontal facing, a quarter clockwise at a time. */
    public static Map<Direction, VoxelShape> rotateHorizontal(VoxelShape north) {
        Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
        VoxelShape shape = north;
        for (Direction facing : Direction.Plane.HORIZONTAL) {
            shapes.put(facing, shape);
            List<AABB> turned = new ArrayList<>();
            // Seen from above, a quarter turn clockwise takes (x, z) to (1 - z, x).
            for (AABB b : shape.toAabbs()) turned.add(new AABB(1 - b.maxZ(), b.minY(), b.minX(), 1 - b.minZ(), b.maxY(), b.maxX()));
            shape = new VoxelShape(turned);
        }
        return shapes;
    }
}
