/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    private ItemUtils() {}

    /**
     * Trades one of the empty vessels for the filled one: the filled item is what the hand holds
     * when the last vessel was used, else it goes to the inventory (or is dropped) and the rest of
     * the vessels stay in hand. A player with infinite materials keeps the vessel and gains the
     * filled item once.
     */
    public static ItemStack createFilledResult(ItemStack empty, Player player, ItemStack filled) {
        if (player.hasInfiniteMaterials()) {
            if (!player.getInventory().contains(filled)) player.getInventory().add(filled);
            return empty;
        }
        empty.consume(1, player);
        if (empty.isEmpty()) return filled;
        if (!player.getInventory().add(filled)) player.drop(filled);
        return empty;
    }
}
