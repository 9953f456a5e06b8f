/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.BlockItemStateProperties;

public final class DataComponents {
    public static final DataComponentType<BlockItemStateProperties> BLOCK_STATE = new DataComponentType<>("block_state");
    public static final DataComponentType<DyeColor> DYE = new DataComponentType<>("dye");
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>("food");
    public static final DataComponentType<PotionContents> POTION_CONTENTS = new DataComponentType<>("potion_contents");

    private DataComponents() {}
}
