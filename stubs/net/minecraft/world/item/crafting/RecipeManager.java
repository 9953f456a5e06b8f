/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A small table of smoking and campfire recipes, looked up by input item. */
public final class RecipeManager {
    private final Map<RecipeType<?>, List<AbstractCookingRecipe>> recipes = Map.of(
            RecipeType.SMOKING, List.of(
                    cook(Items.BEEF, Items.COOKED_BEEF, 100),
                    cook(Items.CHICKEN, Items.COOKED_CHICKEN, 100)),
            RecipeType.CAMPFIRE_COOKING, List.of(
                    cook(Items.BEEF, Items.COOKED_BEEF, 600),
                    cook(Items.CHICKEN, Items.COOKED_CHICKEN, 600),
                    cook(Items.KELP, Items.DRIED_KELP, 600)));

    private static AbstractCookingRecipe cook(Item input, Item result, int ticks) {
        return new AbstractCookingRecipe(input, new ItemStack(result), ticks) {};
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractCookingRecipe> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, SingleRecipeInput input, Level level) {
        return recipes.getOrDefault(type, List.of()).stream().filter(r -> r.matches(input))
                .findFirst().map(r -> new RecipeHolder<>((T) r));
    }
}
