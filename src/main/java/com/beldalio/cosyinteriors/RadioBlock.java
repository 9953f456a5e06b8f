/*
 * Radio block with a STATION state, where 0 is off and 1 to 3 are stations. A right-click on the
 * server moves to the next station, wrapping back to off, plays a click and tells the player the
 * new station. On the client, while a station is on, notes float up and a ticker passes each tick
 * to CosyInteriors.radioClient for playback. The radio block entity exists so the ticker has
 * something to run on.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * Radio: right-click flips the dial through stations. While a station is on,
 * the client ticker handles playback and notes drift out. Off is silent.
 */
public class RadioBlock extends FacingBlock implements EntityBlock {
    /**
     * Off plus the STATIONS stations, the range that the cycling in useWithoutItem stays inside.
     */
    public static final IntegerProperty STATION = IntegerProperty.create("station", 0, RadioBlock.STATIONS);

    /** Number of broadcast stations; 0 is tuned off. */
    public static final int STATIONS = 3;

    public RadioBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        super(props, shape);
        registerDefaultState(defaultBlockState().setValue(STATION, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(STATION);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (level instanceof ServerLevel server) {
            // Wraps modulo STATIONS + 1: 0 goes to 1, 1 to 2, 2 to 3, and 3 back to 0 (off).
            int next = (state.getValue(STATION) + 1) % (STATIONS + 1);
            server.setBlock(pos, state.setValue(STATION, next), Block.UPDATE_ALL);
            server.playSound(null, pos, CosyInteriors.RADIO_CLICK, SoundSource.BLOCKS, 0.6f, 1.0f);
            // The message key is made from the new station number, from radio_station_0 up to
            // radio_station_3.
            Interiors.tell(player, "radio_station_" + next);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Soft notes only while something's actually on.
        if (state.getValue(STATION) > 0 && random.nextInt(2) == 0) {
            // The note particle reads its x speed as a colour, so nextInt(25)/24.0 picks one of 25
            // colours from 0 to 1.
            level.addParticle(ParticleTypes.NOTE,
                    pos.getX() + 0.5, pos.getY() + 0.9, pos.getZ() + 0.5,
                    random.nextInt(25) / 24.0, 0, 0);
        }
    }

    /** Client-side radio playback, ticked while a station is on. */
    public interface ClientTicker {
        /**
         * Called every client tick for a radio whose station is not 0.
         */
        void tick(Level level, BlockPos pos, BlockState state);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each radio gets a block entity whatever its station, so a ticker can attach once it is
        // switched on.
        return new RadioBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker on the server, while switched off or for any other block entity type; the
        // ticker is looked up again when the state changes, so switching off stops playback.
        if (!level.isClientSide() || state.getValue(STATION) == 0 || type != CosyInteriors.RADIO_BE) return null;
        // The ticker ignores the block entity and hands the level, position and state to
        // radioClient.
        return (lvl, pos, st, be) -> CosyInteriors.radioClient.tick(lvl, pos, st);
    }

}
