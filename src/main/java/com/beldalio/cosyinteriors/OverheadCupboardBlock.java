/*
 * Wall-hung storage cupboard whose hitbox follows a run shape (straight, or an inner or outer
 * corner) that it works out from the overhead cupboards beside it. The shape is set at placement
 * and worked out again whenever a horizontal neighbour changes, with only other overhead cupboards
 * counting as neighbours. It counts as supported either by the wall behind it or by a block above
 * whose bottom face is sturdy. Hitboxes are built once, north-facing, and rotated for each facing.
 */
package com.beldalio.cosyinteriors;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Overhead kitchen cupboard: storage that hangs against a wall or under a
 * sturdy block above, and bends into corners where it meets other overhead
 * cupboards.
 */
public class OverheadCupboardBlock extends StorageBlock {
    /** Hitbox per run shape, rotated for each facing. */
    private static final Map<RunShape, Map<Direction, VoxelShape>> SHAPES = new EnumMap<>(RunShape.class);

    static {
        // Back panel in pixels: full width, from 4 up to the top, filling the rear 10 pixels (z 6
        // to 16).
        VoxelShape back = Block.box(0, 4, 6, 16, 16, 16);
        SHAPES.put(RunShape.STRAIGHT, Shapes.rotateHorizontal(back));
        // Inner corners add a side piece in front of the back.
        SHAPES.put(RunShape.INNER_LEFT, Shapes.rotateHorizontal(
                Shapes.or(back, Block.box(6, 4, 0, 16, 16, 6))));
        // Inner corner pieces fill the front strip (z 0 to 6) on one side: x 6 to 16 for left, x 0
        // to 10 for right.
        SHAPES.put(RunShape.INNER_RIGHT, Shapes.rotateHorizontal(
                Shapes.or(back, Block.box(0, 4, 0, 10, 16, 6))));
        // Outer corners keep only one side of the back.
        SHAPES.put(RunShape.OUTER_LEFT, Shapes.rotateHorizontal(Block.box(6, 4, 6, 16, 16, 16)));
        // Each RunShape value a state can hold needs an entry in SHAPES, or the lookup in getShape
        // finds nothing.
        SHAPES.put(RunShape.OUTER_RIGHT, Shapes.rotateHorizontal(Block.box(0, 4, 6, 10, 16, 16)));
    }

    public OverheadCupboardBlock(BlockBehaviour.Properties props) {
        super(props, Block.box(0, 4, 6, 16, 16, 16), true, 1, false);
        // Each cupboard starts straight until connect looks at its neighbours.
        registerDefaultState(defaultBlockState().setValue(KitchenBenchBlock.SHAPE, RunShape.STRAIGHT));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Reuses the bench's SHAPE property, so cupboards and benches store the run shape in the
        // same way.
        builder.add(KitchenBenchBlock.SHAPE);
    }

    public static boolean isOverhead(BlockState s) {
        return s.getBlock() instanceof OverheadCupboardBlock;
    }

    /** Sets the run shape from the neighbouring overhead cupboards. */
    public static BlockState connect(BlockState state, BlockGetter level, BlockPos pos) {
        // The isOverhead predicate means only overhead cupboards shape the run; a kitchen bench
        // next to one does not bend it.
        return state.setValue(KitchenBenchBlock.SHAPE,
                RunShape.of(state, level, pos, OverheadCupboardBlock::isOverhead));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return connect(super.getStateForPlacement(ctx), ctx.getLevel(), ctx.getClickedPos());
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction dir, BlockPos neighbourPos,
                                     BlockState neighbour, RandomSource random) {
        // The super call runs first; if it returns a different block, the is(this) check leaves
        // that result alone and does not reconnect it.
        BlockState s = super.updateShape(state, level, ticks, pos, dir, neighbourPos, neighbour, random);
        // Neighbour changes above or below never change the run shape; only horizontal ones do.
        return s.is(this) && dir.getAxis().isHorizontal() ? connect(s, level, pos) : s;
    }

    @Override
    protected boolean supported(BlockState state, LevelReader level, BlockPos pos) {
        // Either support is enough: a wall behind, or a sturdy downward face on the block directly
        // above.
        return wallBehind(state, level, pos)
                || level.getBlockState(pos.above()).isFaceSturdy(level, pos.above(), Direction.DOWN);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // First the run shape is looked up, then the facing, so FACING must be one of the
        // horizontal directions that rotateHorizontal fills in.
        return SHAPES.get(state.getValue(KitchenBenchBlock.SHAPE)).get(state.getValue(FACING));
    }
}
