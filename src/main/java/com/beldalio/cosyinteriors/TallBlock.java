/*
 * Facing block split into a lower and an upper cell, using Tall for placement, pairing and
 * creative breaks. Placement puts the lower half through the normal path and adds the upper half
 * in setPlacedBy. A hanging piece also needs support for its upper cell. Neighbour updates let the
 * halves adopt each other's state or vanish together, and each half has its own shape set, rotated
 * from the north-facing shape.
 */
package com.beldalio.cosyinteriors;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * Two stacked halves that present as one object. Each half has its own shape per facing.
 */
public class TallBlock extends FacingBlock {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    /**
     * One upper shape per horizontal facing, rotated from the north shape; the lower shapes live
     * in the inherited shapes map.
     */
    private final Map<Direction, VoxelShape> upperShapes;

    public TallBlock(BlockBehaviour.Properties props, VoxelShape lowerNorth, VoxelShape upperNorth, boolean canAttachToWall) {
        super(props, lowerNorth, canAttachToWall);
        this.upperShapes = Shapes.rotateHorizontal(upperNorth);
        // Every placement starts as the lower half; the upper one is set only by Tall.placeUpper.
        registerDefaultState(defaultBlockState().setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(HALF);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Returning null cancels placement when the cell above is out of range or occupied.
        if (!Tall.canPlace(ctx)) return null;
        BlockState state = super.getStateForPlacement(ctx);
        // A hanging piece also needs support for its upper half.
        if (state != null && hangs(state)
                && !supported(state.setValue(HALF, DoubleBlockHalf.UPPER), ctx.getLevel(), ctx.getClickedPos().above())) return null;
        return state;
    }

    @Override public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Runs after the lower half is in the world and fills the cell above with the same state
        // as UPPER.
        Tall.placeUpper(level, pos, state);
    }

    @Override protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
                                               Direction dir, BlockPos neighborPos, BlockState neighbor, RandomSource random) {
        BlockState updated = Tall.update(this, state, dir, neighbor);
        // Tall.update answers only for the partner's direction; every other direction goes to
        // FacingBlock's own handling.
        return updated != null ? updated : super.updateShape(state, level, ticks, pos, dir, neighborPos, neighbor, random);
    }

    @Override public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // The lower half must be cleared before the usual break handling of the clicked half runs.
        Tall.creativeBreak(this, level, pos, state, player);
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // HALF picks the shape set, then FACING picks the rotation from it.
        Map<Direction, VoxelShape> shapes = state.getValue(HALF) == DoubleBlockHalf.LOWER ? this.shapes : upperShapes;
        return shapes.get(state.getValue(FACING));
    }
}
