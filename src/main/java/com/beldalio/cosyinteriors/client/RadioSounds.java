/*
 * Keeps at most one looping station sound per radio position on the client, tracked in the static
 * PLAYING map. tick, which the client initializer installs as the radio callback, starts a
 * RadioTune or replaces it when the station differs, the tune has stopped, or a periodic check
 * finds the sound inactive. Each RadioTune checks its block on every sound tick and stops and
 * unregisters itself when the radio is gone or retuned, or the client level has changed. isPlaying
 * reads the same map.
 */
package com.beldalio.cosyinteriors.client;

import com.beldalio.cosyinteriors.CosyInteriors;
import com.beldalio.cosyinteriors.RadioBlock;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Client-side looping station sounds, one per radio position.
 */
public final class RadioSounds {
    /**
     * Keys are immutable positions. Entries are replaced by put in tick and removed only by a tune
     * removing itself.
     */
    private static final Map<BlockPos, RadioTune> PLAYING = new HashMap<>();

    private RadioSounds() {
    }

    /**
     * Whether the radio at the given position has a tune that is still playing.
     */
    public static boolean isPlaying(BlockPos pos) {
        RadioTune playing = PLAYING.get(pos);
        // A stopped tune can remain in the map, so both isStopped and the sound manager's activity
        // are checked.
        return playing != null && !playing.isStopped() && Minecraft.getInstance().getSoundManager().isActive(playing);
    }

    /**
     * Starts the radio's station, or restarts it when the station changed, the
     * tune stopped, or (checked once every 20 ticks) the sound is no longer active.
     */
    public static void tick(Level level, BlockPos pos, BlockState state) {
        int station = state.getValue(RadioBlock.STATION);
        SoundManager sounds = Minecraft.getInstance().getSoundManager();
        RadioTune playing = PLAYING.get(pos);
        // When the sound is inactive, a restart waits for a game time divisible by 20. For
        // example, an inactive tune at time 41 is kept, and at time 60 it is replaced.
        if (playing != null && playing.station == station && !playing.isStopped()
                && (sounds.isActive(playing) || level.getGameTime() % 20L != 0L)) {
            return;
        }
        if (playing != null) {
            // Stopping the old instance before adding a new one keeps two tunes from sounding at
            // the same position.
            sounds.stop(playing);
        }
        // immutable() guards against the caller later changing a mutable position that is stored
        // as a key or as the tune's location.
        RadioTune tune = new RadioTune(level, pos.immutable(), station);
        PLAYING.put(pos.immutable(), tune);
        sounds.play(tune);
    }

    static final class RadioTune extends AbstractTickableSoundInstance {
        private final Level level;
        private final BlockPos pos;
        final int station;

        RadioTune(Level level, BlockPos pos, int station) {
            // Stations are numbered from 1; each has its own sound event.
            super(CosyInteriors.RADIO_TUNES[station - 1], SoundSource.RECORDS, SoundInstance.createUnseededRandom());
            this.level = level;
            this.pos = pos;
            this.station = station;
            this.looping = true;
            this.delay = 0;
            this.volume = 1.0F;
            this.attenuation = Attenuation.LINEAR;
            // Adding 0.5 to each coordinate centres the sound in the block rather than at its
            // corner.
            this.x = pos.getX() + 0.5d;
            this.y = pos.getY() + 0.5d;
            this.z = pos.getZ() + 0.5d;
        }

        // Start playing even while the player is out of earshot.
        @Override
        public boolean canStartSilent() {
            return true;
        }

        @Override
        public void tick() {
            // Stop once the level changed, the radio is gone, or it was retuned.
            BlockState state = this.level.getBlockState(this.pos);
            // The instanceof check comes before getValue, so reading STATION never hits a block
            // that lacks that property.
            if (Minecraft.getInstance().level != this.level
                    || !(state.getBlock() instanceof RadioBlock)
                    || state.getValue(RadioBlock.STATION) != this.station) {
                this.stop();
                // Two-argument remove deletes the entry only while it still maps to this tune, so
                // a newer tune at the same position stays registered.
                PLAYING.remove(this.pos, this);
            }
        }
    }
}
