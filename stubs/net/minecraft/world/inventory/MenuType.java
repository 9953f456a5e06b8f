/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.inventory;

public record MenuType<T extends AbstractContainerMenu>(String name) {
    public static final MenuType<ChestMenu> GENERIC_9x1 = new MenuType<>("generic_9x1");
    public static final MenuType<ChestMenu> GENERIC_9x2 = new MenuType<>("generic_9x2");
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>("generic_9x3");
}
