/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Saves the non-empty slots under "Items", by slot number. */
public final class ContainerHelper {
    private ContainerHelper() {}

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        Map<Integer, ItemStack> saved = new TreeMap<>();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty()) saved.put(i, items.get(i).copy());
        }
        output.store("Items", saved);
    }

    @SuppressWarnings("unchecked")
    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        Object saved = input.read("Items");
        if (!(saved instanceof Map<?, ?> map)) return;
        ((Map<Integer, ItemStack>) map).forEach((slot, stack) -> {
            if (slot >= 0 && slot < items.size()) items.set(slot, stack.copy());
        });
    }
}
