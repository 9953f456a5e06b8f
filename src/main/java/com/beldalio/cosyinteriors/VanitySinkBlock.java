/*
 * Bathroom vanity: a one-row cupboard with a tap on top. A bucket or bottle is filled through
 * Tap.fill, a sneaking empty-handed use switches the tap, and any other use opens the cupboard.
 * While the tap runs the client shows water falling from the vanity's lower spout.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A vanity sink: storage with a tap. */
public class VanitySinkBlock extends StorageBlock {
    public VanitySinkBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        super(props, shape, false, 1, false);
        registerDefaultState(defaultBlockState().setValue(Tap.RUNNING, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(Tap.RUNNING);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        return Tap.fill(stack, state.getValue(Tap.RUNNING), level, pos, player, hand)
                ? InteractionResult.SUCCESS : InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!player.isShiftKeyDown()) return open(state, level, pos, player);
        if (level instanceof ServerLevel serverLevel) Tap.toggle(state, serverLevel, pos);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // The vanity stands 14 pixels high, so its spout and basin sit lower than a sink's.
        if (state.getValue(Tap.RUNNING)) SinkModuleBlock.running(state.getValue(FACING), level, pos, random, 1.0, 0.8);
    }
}
