/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/** A chest-style menu on a container: the viewer is counted in while it is open. */
public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int rows;

    public ChestMenu(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
        super(type, id);
        this.container = container;
        this.rows = rows;
        container.startOpen(inventory.player);
    }

    public Container getContainer() { return container; }

    public int getRowCount() { return rows; }

    @Override
    public void removed(Player player) {
        super.removed(player);
        container.stopOpen(player);
    }
}
