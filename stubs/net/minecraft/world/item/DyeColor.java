/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum DyeColor implements StringRepresentable {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY,
    LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public int getId() { return ordinal(); }

    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
