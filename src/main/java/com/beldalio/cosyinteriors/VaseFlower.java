/*
 * The flowers a vase can hold, each with its serialized name and item; NONE is an empty vase.
 */
package com.beldalio.cosyinteriors;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** What stands in a vase. */
public enum VaseFlower implements StringRepresentable {
    NONE(Items.AIR),
    DANDELION(Items.DANDELION),
    POPPY(Items.POPPY),
    BLUE_ORCHID(Items.BLUE_ORCHID),
    ALLIUM(Items.ALLIUM),
    AZURE_BLUET(Items.AZURE_BLUET),
    RED_TULIP(Items.RED_TULIP),
    ORANGE_TULIP(Items.ORANGE_TULIP),
    WHITE_TULIP(Items.WHITE_TULIP),
    PINK_TULIP(Items.PINK_TULIP),
    OXEYE_DAISY(Items.OXEYE_DAISY),
    CORNFLOWER(Items.CORNFLOWER),
    LILY_OF_THE_VALLEY(Items.LILY_OF_THE_VALLEY);

    private final Item item;

    VaseFlower(Item item) {
        this.item = item;
    }

    @Override
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public Item item() {
        return item;
    }

    /** The flower this stack is, or NONE for anything else. */
    public static VaseFlower of(ItemStack stack) {
        for (VaseFlower flower : values()) {
            if (flower != NONE && stack.is(flower.item)) return flower;
        }
        return NONE;
    }
}
