/*
 * A full-cube kitchen sink piece whose state records a running tap and a filled basin separately.
 * A water bucket fills the basin when it is empty. Other items go to Tap.fill, which is told
 * through hasWater whether water is available. A successful draw from a still basin clears FILLED.
 * An empty-handed use toggles the tap on the server. The static running method draws client-side
 * water effects and is shared with fixtures whose spout sits at a different height.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;

/** Sink run piece: a bucket fills the basin, taps toggle water, and ambient splashes plink. */
public class SinkModuleBlock extends FacingBlock implements KitchenRun {
    /**
     * Whether the basin holds water, independent of whether the tap runs.
     */
    public static final BooleanProperty FILLED = BooleanProperty.create("filled");

    public SinkModuleBlock(Properties properties) {
        super(properties, Shapes.block());
        registerDefaultState(defaultBlockState().setValue(Tap.RUNNING, false).setValue(FILLED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(Tap.RUNNING, FILLED);
    }

    /**
     * Water counts as available if the tap runs or the basin is filled; passed to Tap.fill.
     */
    public static boolean hasWater(BlockState state) {
        return state.getValue(Tap.RUNNING) || state.getValue(FILLED);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // A water bucket on a basin that is already filled skips this branch and goes to Tap.fill
        // like any other item.
        if (stack.is(Items.WATER_BUCKET) && !state.getValue(FILLED)) {
            if (level instanceof ServerLevel serverLevel) {
                // createFilledResult gives the stack to hold after trading the water bucket for an
                // empty bucket.
                player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.BUCKET)));
                serverLevel.setBlock(pos, state.setValue(FILLED, true), Block.UPDATE_ALL);
                serverLevel.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 0.8f, 1.0f);
            }
            return InteractionResult.SUCCESS;
        }

        // Taken from the original state before Tap.fill runs: a running tap supplies the water, so
        // only a still, filled basin is emptied by a draw.
        boolean wasFilled = state.getValue(FILLED) && !state.getValue(Tap.RUNNING);
        if (Tap.fill(stack, hasWater(state), level, pos, player, hand)) {
            // Only the server clears FILLED, and it starts from the original state, so RUNNING
            // stays as it was.
            if (!level.isClientSide() && wasFilled) {
                level.setBlock(pos, state.setValue(FILLED, false), Block.UPDATE_ALL);
            }
            return InteractionResult.SUCCESS;
        }
        // Neither branch used the item, so vanilla falls back to the empty-hand use, which toggles
        // the tap.
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client just reports success; Tap.toggle runs on the server only.
        if (level instanceof ServerLevel serverLevel) Tap.toggle(state, serverLevel, pos);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.getValue(Tap.RUNNING)) {
            // The spout sits 1.12 above the block position and splashes land at 0.92, at basin
            // height.
            running(state.getValue(FACING), level, pos, random, 1.12, 0.92);
        }
    }

    /** Shared running-water ambience, offset from the spout as each fixture's tap is placed. */
    public static void running(Direction facing, Level level, BlockPos pos, RandomSource random,
                               double spoutY, double splashY) {
        double x = pos.getX() + 0.5;
        double z = pos.getZ() + 0.5;
        // The drop shifts 0.12 against the facing; facing east gives toward = west with step X of
        // -1, so x = pos.x + 0.38.
        Direction toward = facing.getOpposite();

        // One drop per tick, at a fixed point below the spout.
        level.addParticle(ParticleTypes.FALLING_WATER, x + toward.getStepX() * 0.12, pos.getY() + spoutY,
                z + toward.getStepZ() * 0.12, 0, 0, 0);
        // On about half the ticks, a splash spread ±0.2 around the centre at splashY.
        if (random.nextInt(2) == 0) {
            level.addParticle(ParticleTypes.SPLASH, x + random.nextDouble() * 0.4 - 0.2, pos.getY() + splashY,
                    z + random.nextDouble() * 0.4 - 0.2, 0, 0.05, 0);
        }
        // On about one tick in five, a quiet splash sound with pitch between 0.9 and 1.1.
        if (random.nextInt(5) == 0) {
            level.playLocalSound(pos, CosyInteriors.WATER_SPLASH, SoundSource.BLOCKS, 0.3F,
                    0.9F + random.nextFloat() * 0.2F, false);
        }
    }
}
