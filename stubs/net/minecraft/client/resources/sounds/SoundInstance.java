/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    Identifier getLocation();

    default boolean canStartSilent() { return false; }

    static RandomSource createUnseededRandom() { return RandomSource.create(); }

    enum Attenuation {
        NONE, LINEAR
    }
}
