/*
 * Keeps each bench's state in step with its horizontal neighbours. connect takes SHAPE from
 * adjoining benches, and LEFT and RIGHT from whether the side blocks are kitchen-run blocks of any
 * kind. It runs at placement and again whenever a horizontal neighbour changes, so a bench that
 * gains or loses a neighbour updates itself.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.Shapes;

/**
 * A kitchen bench: a full block with two rows of storage that joins neighbouring benches into
 * straight or corner runs, and records kitchen-run blocks on its left and right.
 */
public class KitchenBenchBlock extends StorageBlock implements KitchenRun {
    /**
     * Run form worked out by RunShape.of, counting only benches as neighbours.
     */
    public static final EnumProperty<RunShape> SHAPE = EnumProperty.create("shape", RunShape.class);
    public static final BooleanProperty LEFT = BooleanProperty.create("left");
    public static final BooleanProperty RIGHT = BooleanProperty.create("right");

    public KitchenBenchBlock(Properties props) {
        super(props, Shapes.block(), false, 2, true);
        registerDefaultState(defaultBlockState().setValue(SHAPE, RunShape.STRAIGHT)
                .setValue(LEFT, false).setValue(RIGHT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(SHAPE, LEFT, RIGHT);
    }

    public static boolean isBench(BlockState s) {
        return s.getBlock() instanceof KitchenBenchBlock;
    }
    /**
     * True for benches too, since they implement KitchenRun, and for other run blocks such as the
     * dishwasher.
     */
    public static boolean isRun(BlockState s) {
        return s.getBlock() instanceof KitchenRun;
    }

    /** Sets the run shape from neighbouring benches and the left/right flags from adjacent kitchen-run blocks. */
    public static BlockState connect(BlockState state, BlockGetter level, BlockPos pos) {
        // Sides are seen from FACING: for a bench facing north, LEFT checks west via
        // getCounterClockWise and RIGHT checks east.
        Direction f = state.getValue(FACING);
        return state
                .setValue(SHAPE, RunShape.of(state, level, pos, KitchenBenchBlock::isBench))
                .setValue(LEFT, isRun(level.getBlockState(pos.relative(f.getCounterClockWise()))))
                .setValue(RIGHT, isRun(level.getBlockState(pos.relative(f.getClockWise()))));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return connect(super.getStateForPlacement(ctx), ctx.getLevel(), ctx.getClickedPos());
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction dir, BlockPos neighbourPos,
                                     BlockState neighbour, RandomSource random) {
        // Vertical changes are ignored; any horizontal change recomputes all three properties, not
        // just the side that changed.
        return dir.getAxis().isHorizontal() ? connect(state, level, pos) : state;
    }
}
