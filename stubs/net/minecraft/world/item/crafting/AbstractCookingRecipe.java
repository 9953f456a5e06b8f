/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Cooks one item into a result over a number of ticks. */
public abstract class AbstractCookingRecipe {
    private final Item input;
    private final ItemStack result;
    private final int cookingTime;

    protected AbstractCookingRecipe(Item input, ItemStack result, int cookingTime) {
        this.input = input;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    public boolean matches(SingleRecipeInput in) { return in.item().is(input); }

    public ItemStack assemble(SingleRecipeInput in) { return result.copy(); }

    public int cookingTime() { return cookingTime; }
}
