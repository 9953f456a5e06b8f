/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.title = title;
        this.icon = icon;
        this.generator = generator;
    }

    public Component getDisplayName() { return title; }

    public ItemStack getIconItem() { return icon.get(); }

    /** Runs the generator, as the game does when the tab is opened. */
    public List<ItemStack> getDisplayItems() {
        // Each call runs the generator again into a new list, unlike the game, which fills the
        // tab's items when it builds the tab's contents and returns that stored collection.
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    /**
     * Carries no feature flags, permission flag or registry lookup, unlike the game's parameters.
     */
    public static final class ItemDisplayParameters {
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    public static final class Builder {
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (params, output) -> {};

        public Builder title(Component title) { this.title = title; return this; }

        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }

        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }

        public CreativeModeTab build() { return new CreativeModeTab(title, icon, generator); }
    }
}
