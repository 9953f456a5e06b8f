/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item.alchemy;

public final class Potions {
    public static final Potion WATER = new Potion("water");

    private Potions() {}
}
