/*
 * Makes a seat that flushes on sneak-use: flush sets FLUSHING, plays the flush sound and schedules
 * a block tick FLUSH_TICKS later, and tick clears FLUSHING. While FLUSHING is true, animateTick
 * spawns a ring of splash particles on the client. Use without sneaking goes to SeatBlock.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A toilet: a seat that flushes on sneak-use. */
public class ToiletBlock extends SeatBlock {

    /** True while a flush runs — drives the swirl particles. */
    public static final BooleanProperty FLUSHING = BooleanProperty.create("flushing");

    /**
     * Flush length in game ticks; 40 ticks is two seconds at the standard 20 ticks per second.
     */
    public static final int FLUSH_TICKS = 40;

    public ToiletBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        super(props, shape, 0.4); // seat height
        // New toilets start idle.
        registerDefaultState(defaultBlockState().setValue(FLUSHING, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FLUSHING);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Sneak-use returns SUCCESS on both sides, so the client never goes on to the seat's own
        // use.
        if (player.isShiftKeyDown()) {
            if (level instanceof ServerLevel sl) flush(state, sl, pos);
            return InteractionResult.SUCCESS;
        }
        return super.useWithoutItem(state, level, pos, player, hit);
    }

    /** Flush: swirl and whoosh, then settle after {@link #FLUSH_TICKS} ticks. */
    public static void flush(BlockState state, ServerLevel level, BlockPos pos) {
        // A flush already running is not restarted, so repeated sneak-use adds no extra sounds or
        // scheduled ticks.
        if (state.getValue(FLUSHING)) return;
        level.setBlock(pos, state.setValue(FLUSHING, true), Block.UPDATE_ALL);
        level.playSound(null, pos, CosyInteriors.TOILET_FLUSH, SoundSource.BLOCKS, 0.8F, 1.0F);
        level.scheduleTick(pos, state.getBlock(), FLUSH_TICKS);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The check leaves the state alone if FLUSHING is already false when the scheduled tick
        // fires.
        if (state.getValue(FLUSHING)) level.setBlock(pos, state.setValue(FLUSHING, false), Block.UPDATE_ALL);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.getValue(FLUSHING)) {
            for (int i = 0; i < 3; i++) {
                // A random angle from 0 to 2π puts each splash on a circle of radius 0.18 around
                // (0.5, 0.45) at height 0.42; for an angle of 0, that is x + 0.68 and z + 0.45.
                double a = random.nextDouble() * Math.PI * 2.0;
                level.addParticle(ParticleTypes.SPLASH,
                        pos.getX() + 0.5 + Math.cos(a) * 0.18, pos.getY() + 0.42, pos.getZ() + 0.45 + Math.sin(a) * 0.18,
                        0.0, 0.03, 0.0);
            }
        }
    }
}
