/*
 * Sofa whose seat-plus-backrest shape sits on FacingBlock, with a colour fixed per block instance
 * and joining state that connect() recomputes. The joining state is a run shape from RunShape plus
 * LEFT and RIGHT flags for sofas beside it. connect() runs at placement and again whenever a
 * horizontal neighbour changes, so a row of sofas re-forms as pieces are added or removed. Using
 * the sofa with an empty hand seats the player through Sittable.sit, on the server only.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;

/**
 * Dyeable sofa that joins up with neighbouring sofas and can be sat on.
 */
public class SofaBlock extends FacingBlock implements Sittable {
    public SofaBlock(BlockBehaviour.Properties props, DyeColor colour) {
        // Low seat plus a back rest along the rear edge.
        super(props, Shapes.or(Block.box(0, 0, 0, 16, 8, 16), Block.box(0, 8, 11, 16, 15, 16)));
        // A new sofa starts as a lone straight piece with no neighbours; only the colour differs
        // between registered sofa blocks.
        registerDefaultState(defaultBlockState()
                .setValue(Dyeable.COLOR, colour)
                .setValue(KitchenBenchBlock.SHAPE, RunShape.STRAIGHT)
                .setValue(KitchenBenchBlock.LEFT, false)
                .setValue(KitchenBenchBlock.RIGHT, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // These properties must be added here, or the setValue calls in the constructor throw,
        // since a state can only carry properties from its definition.
        builder.add(Dyeable.COLOR, KitchenBenchBlock.SHAPE, KitchenBenchBlock.LEFT, KitchenBenchBlock.RIGHT);
    }

    /**
     * The same height is returned for every state, whatever the sofa's shape or colour.
     */
    @Override public double seatHeight(BlockState state) { return 0.42; }

    public static boolean isSofa(BlockState state) {
        return state.getBlock() instanceof SofaBlock;
    }

    /**
     * Left and right are taken relative to facing: for a sofa facing north, LEFT checks the west
     * neighbour (counter-clockwise) and RIGHT the east one.
     */
    public static BlockState connect(BlockState state, BlockGetter level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        return state
                .setValue(KitchenBenchBlock.SHAPE, RunShape.of(state, level, pos, SofaBlock::isSofa))
                .setValue(KitchenBenchBlock.LEFT, isSofa(level.getBlockState(pos.relative(facing.getCounterClockWise()))))
                .setValue(KitchenBenchBlock.RIGHT, isSofa(level.getBlockState(pos.relative(facing.getClockWise()))));
    }

    @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return connect(super.getStateForPlacement(ctx), ctx.getLevel(), ctx.getClickedPos());
    }

    @Override protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
                                               Direction dir, BlockPos neighbourPos, BlockState neighbour, RandomSource random) {
        // Only side neighbours can change the joining, so updates from above or below leave the
        // state as it is.
        return dir.getAxis().isHorizontal() ? connect(state, level, pos) : state;
    }

    @Override protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Sneaking or already riding something passes, so the click falls through to other
        // handling instead of seating the player.
        if (player.isShiftKeyDown() || player.isPassenger()) return InteractionResult.PASS;
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        // The client reports success without acting; the server seats the player, and PASS if sit
        // refuses.
        return Sittable.sit(level, pos, player, state) ? InteractionResult.SUCCESS_SERVER : InteractionResult.PASS;
    }
}
