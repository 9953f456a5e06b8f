/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.client;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.level.Level;

/** The client: its world and its sound manager. */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level level;
    private final SoundManager soundManager = new SoundManager();

    private Minecraft() {}

    public static Minecraft getInstance() { return INSTANCE; }

    public SoundManager getSoundManager() { return soundManager; }
}
