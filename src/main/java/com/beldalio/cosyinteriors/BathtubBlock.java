/*
 * Stores whether the tub holds water in the FILLED state and changes it through setFilled, which
 * writes the state and plays the sound together. useItemOn covers filling and draining with
 * buckets and passes every other case on to useWithoutItem. There, shift-use toggles the water and
 * a plain use seats the player through Sittable. animateTick shows bubbles only while the flag is
 * set.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A paired, sittable bathtub. Right-click with a water bucket to fill it (the bucket returns
 * empty); right-click with an empty bucket to drain it; shift right-click toggles the water;
 * right-click with an empty hand to sit in it.
 */
public class BathtubBlock extends PairBlock implements Sittable {
    /**
     * Reuses the sink's property instance rather than creating a new one, so code reading
     * SinkModuleBlock.FILLED also works on bathtub states.
     */
    public static final BooleanProperty FILLED = SinkModuleBlock.FILLED;

    public BathtubBlock(Properties props, VoxelShape mainShape, VoxelShape bridgeShape) {
        super(props, mainShape, bridgeShape, false);
        registerDefaultState(defaultBlockState().setValue(FILLED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FILLED);
    }

    @Override
    public double seatHeight(BlockState state) {
        return 0.20;
    }

    /**
     * UPDATE_ALL lets neighbours and clients see the change. Filling plays the fill sound at pitch
     * 1 and draining plays the bucket-empty sound at pitch 0.8; a null player plays it to everyone
     * nearby.
     */
    public static void setFilled(BlockState state, Level level, BlockPos pos, boolean filled) {
        level.setBlock(pos, state.setValue(FILLED, filled), Block.UPDATE_ALL);
        level.playSound(null, pos, filled ? CosyInteriors.BATH_FILL : SoundEvents.BUCKET_EMPTY,
                SoundSource.BLOCKS, 0.7f, filled ? 1f : 0.8f);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // A water bucket only counts while the tub is empty; on a full tub it falls through to the
        // empty-bucket check below.
        if (stack.is(Items.WATER_BUCKET) && !state.getValue(FILLED)) {
            // Only the server swaps the bucket and changes the block; the client just reports
            // SUCCESS.
            if (level instanceof ServerLevel serverLevel) {
                player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.BUCKET)));
                setFilled(state, serverLevel, pos, true);
            }
            return InteractionResult.SUCCESS;
        }
        if (stack.is(Items.BUCKET) && state.getValue(FILLED)) {
            if (level instanceof ServerLevel serverLevel) {
                player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.WATER_BUCKET)));
                setFilled(state, serverLevel, pos, false);
            }
            return InteractionResult.SUCCESS;
        }
        // Any other item, or a bucket that doesn't fit the current fill, lets the game go on to
        // useWithoutItem.
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Checked before sitting, so a sneaking player toggles the water and is never seated here.
        if (player.isShiftKeyDown()) {
            if (level instanceof ServerLevel serverLevel) setFilled(state, serverLevel, pos, !state.getValue(FILLED));
            return InteractionResult.SUCCESS;
        }
        // A player already riding something isn't seated again.
        if (player.isPassenger()) return InteractionResult.PASS;
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        // SUCCESS_SERVER only when Sittable.sit reports that it seated the player; otherwise PASS.
        return Sittable.sit(level, pos, player, state) ? InteractionResult.SUCCESS_SERVER : InteractionResult.PASS;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // About one call in four makes a bubble at a random spot 0.2 to 0.8 across in x and z,
        // 0.62 up, drifting upward.
        if (state.getValue(FILLED) && random.nextInt(4) == 0) {
            level.addParticle(ParticleTypes.BUBBLE_POP,
                    pos.getX() + 0.2 + random.nextDouble() * 0.6, pos.getY() + 0.62,
                    pos.getZ() + 0.2 + random.nextDouble() * 0.6, 0, 0.02, 0);
        }
    }
}
