/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.material;

public record MapColor(int colour) {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor WOOD = new MapColor(0x8F7748);
    public static final MapColor PODZOL = new MapColor(0x815631);
    public static final MapColor SAND = new MapColor(0xF7E9A3);
    public static final MapColor COLOR_BROWN = new MapColor(0x664C33);
    public static final MapColor QUARTZ = new MapColor(0xFFFCF5);
    public static final MapColor COLOR_LIGHT_GREEN = new MapColor(0x7FCC19);
    public static final MapColor METAL = new MapColor(0xA7A7A7);
    public static final MapColor WOOL = new MapColor(0xC7C7C7);
    public static final MapColor PLANT = new MapColor(0x007C00);
}
