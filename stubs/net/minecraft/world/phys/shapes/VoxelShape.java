/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A shape inside one block cell, as boxes in block units (0 to 1). */
public final class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<AABB> toAabbs() { return boxes; }

    public boolean isEmpty() { return boxes.isEmpty(); }

    public double max(Direction.Axis axis) {
        return boxes.stream().mapToDouble(b -> b.max(axis)).max().orElse(Double.NEGATIVE_INFINITY);
    }

    /** Whether one box covers the whole face of the cell on that side. */
    public boolean coversFace(Direction side) {
        Direction.Axis axis = side.getAxis();
        for (AABB b : boxes) {
            boolean touches = side.getStepX() + side.getStepY() + side.getStepZ() > 0 ? b.max(axis) >= 1 : b.min(axis) <= 0;
            boolean full = true;
            for (Direction.Axis other : Direction.Axis.values()) {
                if (other != axis && (b.min(other) > 0 || b.max(other) < 1)) full = false;
            }
            if (touches && full) return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) { return o instanceof VoxelShape v && v.boxes.equals(boxes); }

    @Override
    public int hashCode() { return boxes.hashCode(); }
}
