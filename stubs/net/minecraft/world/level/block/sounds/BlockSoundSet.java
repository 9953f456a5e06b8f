/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block.sounds;

/** Which sounds a block makes; only its key is used here. */
public final class BlockSoundSet {
    private BlockSoundSet() {}
}
