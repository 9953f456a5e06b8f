/*
 * A two-block-tall shower whose state also records whether its tap is running. Using it flips
 * RUNNING on the clicked half on the server and plays a tap sound, pitched 1.0 when turning on and
 * 0.8 when turning off. On the client, a running lower half drops water from the height of the
 * upper half, splashes at the floor and sometimes plays a running sound.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A shower head: taps on/off, misting down from the upper half. */
public class ShowerBlock extends TallBlock {
    public ShowerBlock(Properties properties, VoxelShape lowerShape, VoxelShape upperShape) {
        super(properties, lowerShape, upperShape, false);
        // Builds on the parent's default state with the tap off.
        registerDefaultState(defaultBlockState().setValue(Tap.RUNNING, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's properties are added first, then RUNNING; without the super call the
        // inherited values would not exist in this state definition.
        super.createBlockStateDefinition(builder);
        builder.add(Tap.RUNNING);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (level instanceof ServerLevel serverLevel) {
            // The new value is the inverse of the clicked state's current value.
            boolean running = !state.getValue(Tap.RUNNING);
            serverLevel.setBlock(pos, state.setValue(Tap.RUNNING, running), Block.UPDATE_ALL);
            // A null player sends the sound to everyone nearby, including the one who clicked.
            serverLevel.playSound(null, pos, CosyInteriors.TAP, SoundSource.BLOCKS,
                    0.7f, running ? 1.0f : 0.8f);
        }
        // SUCCESS on both sides; the client changes nothing and only reports the use.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Only a running lower half emits, so the effects come from one place rather than both
        // halves.
        if (!state.getValue(Tap.RUNNING) || !Tall.isLower(state)) return;

        // The spout is shifted 0.15 opposite the facing; for example, facing north gives away =
        // south with step Z of +1, so originZ = z + 0.65.
        Direction away = state.getValue(FACING).getOpposite();
        double originX = pos.getX() + 0.5 + away.getStepX() * 0.15;
        double originZ = pos.getZ() + 0.5 + away.getStepZ() * 0.15;

        for (int i = 0; i < 3; i++) {
            // Three drops per tick, each spread ±0.2 around the origin and starting 1.75 above the
            // lower block, inside the upper half.
            level.addParticle(ParticleTypes.FALLING_WATER,
                    originX + random.nextDouble() * 0.4 - 0.2, pos.getY() + 1.75,
                    originZ + random.nextDouble() * 0.4 - 0.2, 0, 0, 0);
        }
        // On about half the ticks, a splash just above the floor with a slight upward speed.
        if (random.nextInt(2) == 0) {
            level.addParticle(ParticleTypes.SPLASH,
                    originX + random.nextDouble() * 0.4 - 0.2, pos.getY() + 0.1,
                    originZ + random.nextDouble() * 0.4 - 0.2, 0, 0.05, 0);
        }
        if (random.nextInt(3) == 0) {
            // On about one tick in three, a quiet running sound with pitch between 0.95 and 1.05.
            level.playLocalSound(pos, CosyInteriors.SHOWER_RUNNING, SoundSource.BLOCKS,
                    0.35F, 0.95F + random.nextFloat() * 0.1F, false);
        }
    }
}
