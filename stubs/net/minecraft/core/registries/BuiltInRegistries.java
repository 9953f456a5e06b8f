/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    /**
     * These registries are never frozen, unlike the game's built-in ones, which refuse new entries
     * once bootstrap has frozen them.
     */
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>("sound_event");
    public static final Registry<Block> BLOCK = new Registry<>("block");
    public static final Registry<Item> ITEM = new Registry<>("item");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>("block_entity_type");
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>("entity_type");
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>("creative_mode_tab");

    private BuiltInRegistries() {}
}
