/*
 * Static helpers behind two-block furniture, whose states carry TallBlock.HALF. The steps are:
 * check that the cell above is free, place the upper half after the lower, keep both halves in
 * step or remove one when its partner is gone, and clear the lower half silently on creative
 * breaks. Callers pass their own block so partner checks match only the same block.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.jspecify.annotations.Nullable;

/**
 * Lower/upper halves for tall furniture: two blocks that present as one object. Shared so every
 * big piece places and breaks the same way.
 */
public final class Tall {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private Tall() {}

    /** Can this item context place a two-block piece with its base at the clicked spot? */
    public static boolean canPlace(BlockPlaceContext ctx) {
        BlockPos pos = ctx.getClickedPos();
        Level level = ctx.getLevel();
        // The base must be below the world's top Y so that the cell above exists, and that cell
        // must be replaceable by this placement.
        return pos.getY() < level.getMaxY() && level.getBlockState(pos.above()).canBeReplaced(ctx);
    }

    /** Fill the upper half with the same state at {@code base.above()}. */
    public static void placeUpper(Level level, BlockPos base, BlockState placed) {
        // The upper half copies every property of the placed state except HALF.
        level.setBlock(base.above(), placed.setValue(TallBlock.HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
    }

    /** Places the lower half at the base, then the upper half above it. */
    public static void placeBoth(Level level, BlockPos base, BlockState placed) {
        level.setBlock(base, placed.setValue(TallBlock.HALF, DoubleBlockHalf.LOWER), Block.UPDATE_ALL);
        placeUpper(level, base, placed);
    }

    public static boolean isLower(BlockState state) {
        return state.getValue(TallBlock.HALF) == DoubleBlockHalf.LOWER;
    }

    /** Position of the lower half, whichever half was clicked. */
    public static BlockPos lowerPos(BlockState state, BlockPos clicked) {
        // For example, an upper half clicked at y=65 gives the lower half at y=64; a lower half
        // returns its own position.
        return isLower(state) ? clicked : clicked.below();
    }

    /** Keep the pair together on neighbour updates: attach, or dissolve on the air side. */
    public static @Nullable BlockState update(Block own, BlockState state, Direction dir, BlockState neighbour) {
        DoubleBlockHalf half = state.getValue(TallBlock.HALF);
        // Only the partner's side matters: the lower half checks upward, the upper half downward.
        // Any other direction returns null so the caller falls back to its usual handling.
        if (dir != (half == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN)) return null;
        // A matching partner must be the same block with the opposite half; a copy of the same
        // half does not count.
        if (neighbour.is(own) && neighbour.getValue(TallBlock.HALF) != half) {
            // Adopt the other half's shared state, keeping this half's HALF value.
            return Interiors.copyShared(neighbour, state, TallBlock.HALF);
        }
        // A partner that is missing or wrong turns this half into air, so neither half is left on
        // its own.
        return Blocks.AIR.defaultBlockState();
    }

    /** Creative breaks shouldn't drop things: clear the other half quietly. */
    public static void creativeBreak(Block own, Level level, BlockPos pos, BlockState state, Player player) {
        // Acts only on the server and only for players whose breaks give no drops.
        if (level.isClientSide() || !player.preventsBlockDrops()) return;
        // Only an upper-half break clears the lower one here; a lower-half break is left to the
        // normal update path.
        if (state.getValue(TallBlock.HALF) != DoubleBlockHalf.UPPER) return;
        BlockPos below = pos.below();
        if (level.getBlockState(below).is(own)) {
            // UPDATE_SUPPRESS_DROPS keeps the cleared lower half from dropping an item.
            level.setBlock(below, Blocks.AIR.defaultBlockState(), Block.UPDATE_SUPPRESS_DROPS | Block.UPDATE_ALL);
            // Sends a level event at the cleared cell, carrying this state's id.
            level.levelEvent(player, 2001, below, Block.getId(state));
        }
    }
}
