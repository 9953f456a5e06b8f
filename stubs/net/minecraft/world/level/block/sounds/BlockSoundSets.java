/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block.sounds;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class BlockSoundSets {
    public static final ResourceKey<BlockSoundSet> WOOD = key("wood");
    public static final ResourceKey<BlockSoundSet> METAL = key("metal");
    public static final ResourceKey<BlockSoundSet> WOOL = key("wool");
    public static final ResourceKey<BlockSoundSet> GLASS = key("glass");
    public static final ResourceKey<BlockSoundSet> LANTERN = key("lantern");
    public static final ResourceKey<BlockSoundSet> CALCITE = key("calcite");
    public static final ResourceKey<BlockSoundSet> AZALEA_LEAVES = key("azalea_leaves");

    private BlockSoundSets() {}

    private static ResourceKey<BlockSoundSet> key(String name) {
        return ResourceKey.create(Registries.BLOCK_SOUND_SET, Identifier.withDefaultNamespace(name));
    }
}
