/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item.crafting;

public record RecipeType<T>(String name) {
    public static final RecipeType<AbstractCookingRecipe> SMOKING = new RecipeType<>("smoking");
    public static final RecipeType<AbstractCookingRecipe> CAMPFIRE_COOKING = new RecipeType<>("campfire_cooking");
}
