/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/** Keeps the sounds that are playing and ticks them; nothing is heard, starts and stops are logged. */
public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        playing.add(sound);
        log("play " + sound.getLocation());
    }

    public void stop(SoundInstance sound) {
        if (playing.remove(sound)) log("stop " + sound.getLocation());
    }

    public boolean isActive(SoundInstance sound) { return playing.contains(sound); }

    public void tick() {
        for (SoundInstance sound : new ArrayList<>(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                tickable.tick();
                if (tickable.isStopped()) stop(sound);
            }
        }
    }

    private static void log(String line) {
        if (Minecraft.getInstance().level != null) Minecraft.getInstance().level.log(line);
    }
}
