/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    private final MenuType<?> type;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return type; }

    /** The menu closes for this player. */
    public void removed(Player player) {}
}
