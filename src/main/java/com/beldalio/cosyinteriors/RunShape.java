/*
 * Works out which of five stair-like shapes a facing counter piece takes from the pieces directly
 * behind and in front of it. The piece behind is checked first: if it joins and faces across the
 * run, the result is an outer corner. Otherwise the piece in front is checked in the same way for
 * an inner corner, and anything else is straight. canTake blocks a corner when the side it would
 * turn toward already holds a joining piece facing the same way. The caller's predicate decides
 * what counts as part of the run.
 */
package com.beldalio.cosyinteriors;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

/** The corner shapes a counter run can take, like stair shapes. */
public enum RunShape implements StringRepresentable {
    STRAIGHT("straight"),
    INNER_LEFT("inner_left"),
    INNER_RIGHT("inner_right"),
    OUTER_LEFT("outer_left"),
    OUTER_RIGHT("outer_right");

    /**
     * Lower-case form returned as the serialized name.
     */
    private final String name;

    RunShape(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    public boolean isCorner() {
        return this != STRAIGHT;
    }

    /**
     * Any state that passes joins must have FACING, because that neighbour's facing is read right
     * after the test.
     */
    public static RunShape of(BlockState state, BlockGetter level, BlockPos pos,
                              Predicate<BlockState> joins) {
        Direction facing = state.getValue(HorizontalDirectionalBlock.FACING);

        // run ending against another piece's side turns outward
        BlockState behind = level.getBlockState(pos.relative(facing.getOpposite()));
        if (joins.test(behind)) {
            // Example: facing north with the piece behind facing east gives out = west; south
            // counter-clockwise is east, so the result is OUTER_RIGHT.
            Direction out = behind.getValue(HorizontalDirectionalBlock.FACING).getOpposite();
            // Neighbours on the same axis as this piece, meaning straight on or back to back,
            // never make a corner.
            if (out.getAxis() != facing.getAxis() && canTake(state, level, pos, out.getOpposite(), joins)) {
                return out == facing.getOpposite().getCounterClockWise() ? OUTER_LEFT : OUTER_RIGHT;
            }
        }
        // run starting against another piece tucks inward
        BlockState front = level.getBlockState(pos.relative(facing));
        if (joins.test(front)) {
            Direction in = front.getValue(HorizontalDirectionalBlock.FACING).getOpposite();
            if (in.getAxis() != facing.getAxis() && canTake(state, level, pos, in, joins)) {
                // Example: facing north with the front piece facing west gives in = east, which
                // equals south counter-clockwise, so the result is INNER_LEFT.
                return in == facing.getOpposite().getCounterClockWise() ? INNER_LEFT : INNER_RIGHT;
            }
        }
        // Also reached when neither neighbour joins, or a corner was refused by the axis or
        // canTake checks.
        return STRAIGHT;
    }

    /** The neighbour on this side must not be a joining piece facing the same way. */
    private static boolean canTake(BlockState state, BlockGetter level, BlockPos pos, Direction side,
                                   Predicate<BlockState> joins) {
        BlockState other = level.getBlockState(pos.relative(side));
        return !joins.test(other)
                || other.getValue(HorizontalDirectionalBlock.FACING) != state.getValue(HorizontalDirectionalBlock.FACING);
    }
}
