/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.core;

/** A block cell in the world. */
public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    public BlockPos relative(Direction dir) {
        return new BlockPos(x + dir.getStepX(), y + dir.getStepY(), z + dir.getStepZ());
    }

    public BlockPos above() { return above(1); }

    public BlockPos above(int n) { return new BlockPos(x, y + n, z); }

    public BlockPos below() { return new BlockPos(x, y - 1, z); }

    public BlockPos immutable() { return this; }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}
