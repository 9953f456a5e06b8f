/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, RECORDS
}
