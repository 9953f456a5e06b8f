/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;

/** The few vanilla items the mod and its jobs use: vessels, flowers, dyes and some foods. */
public final class Items {
    public static final Item AIR = item("air", new Item.Properties());
    public static final Item BUCKET = item("bucket", new Item.Properties().stacksTo(16));
    public static final Item WATER_BUCKET = item("water_bucket", new Item.Properties().stacksTo(1));
    public static final Item GLASS_BOTTLE = item("glass_bottle", new Item.Properties());
    public static final Item POTION = item("potion", new Item.Properties().stacksTo(1));
    /**
     * Flowers are plain items here without the block description prefix, so their description id
     * starts with item, unlike the game, where they are block items named under block.
     */
    public static final Item DANDELION = item("dandelion", new Item.Properties());
    public static final Item POPPY = item("poppy", new Item.Properties());
    public static final Item BLUE_ORCHID = item("blue_orchid", new Item.Properties());
    public static final Item ALLIUM = item("allium", new Item.Properties());
    public static final Item AZURE_BLUET = item("azure_bluet", new Item.Properties());
    public static final Item RED_TULIP = item("red_tulip", new Item.Properties());
    public static final Item ORANGE_TULIP = item("orange_tulip", new Item.Properties());
    public static final Item WHITE_TULIP = item("white_tulip", new Item.Properties());
    public static final Item PINK_TULIP = item("pink_tulip", new Item.Properties());
    public static final Item OXEYE_DAISY = item("oxeye_daisy", new Item.Properties());
    public static final Item CORNFLOWER = item("cornflower", new Item.Properties());
    public static final Item LILY_OF_THE_VALLEY = item("lily_of_the_valley", new Item.Properties());
    public static final Item BEEF = food("beef", 3);
    public static final Item COOKED_BEEF = food("cooked_beef", 8);
    public static final Item CHICKEN = food("chicken", 2);
    public static final Item COOKED_CHICKEN = food("cooked_chicken", 6);
    public static final Item APPLE = food("apple", 4);
    /**
     * Kelp is a plain item here too, not the block item it is in the game.
     */
    public static final Item KELP = item("kelp", new Item.Properties());
    public static final Item DRIED_KELP = food("dried_kelp", 1);
    public static final Item STICK = item("stick", new Item.Properties());

    static {
        for (DyeColor colour : DyeColor.values()) {
            item(colour.getSerializedName() + "_dye", new Item.Properties().component(DataComponents.DYE, colour));
        }
    }

    private Items() {}

    private static Item food(String name, int nutrition) {
        return item(name, new Item.Properties().component(DataComponents.FOOD, new FoodProperties(nutrition)));
    }

    private static Item item(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}
