/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * This stub has only steps, axis, turning and yaw; the real enum also has normals, data values and
 * lookups such as from3DDataValue.
 */
public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getStepX() { return x; }

    public int getStepY() { return y; }

    public int getStepZ() { return z; }

    public Axis getAxis() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    /** Turned a quarter clockwise seen from above: north, east, south, west. */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction getCounterClockWise() {
        return getClockWise().getOpposite();
    }

    /** Yaw in degrees: south 0, west 90, north 180, east 270. */
    public float toYRot() {
        return switch (this) {
            case SOUTH -> 0; case WEST -> 90; case NORTH -> 180; case EAST -> 270; default -> 0;
        };
    }

    public static Direction fromYRot(double yRot) {
        int quarter = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4);
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[quarter];
    }

    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(List.of(NORTH, EAST, SOUTH, WEST)), VERTICAL(List.of(UP, DOWN));

        private final List<Direction> faces;

        Plane(List<Direction> faces) {
            this.faces = faces;
        }

        @Override
        public Iterator<Direction> iterator() { return faces.iterator(); }
    }
}
