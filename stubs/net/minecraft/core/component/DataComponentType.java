/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
    @Override
    public String toString() { return name; }
}
