/*
 * Builds a two-block-tall storage block by layering the Tall helper's placement, neighbour-update,
 * break and half-lookup logic over StorageBlock. Every state carries a HALF property, and getShape
 * uses it to choose between the inherited lower shapes and the rotated upper shapes. Only the
 * lower half gets a StorageBlockEntity, and storagePos maps any position through Tall.lowerPos, so
 * interactions on either half aim at that one container.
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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * A storage block two blocks tall: a {@link StorageBlock} carrying a second, upper shape.
 * Placing it puts both halves; the storage lives on the lower half.
 */
public class TallStorageBlock extends StorageBlock {

    /**
     * Upper-half shapes keyed by facing, made by rotating the single upper shape to each
     * horizontal direction; the lower-half shapes are the inherited shapes map.
     */
    private final Map<Direction, VoxelShape> upperShapes;

    public TallStorageBlock(BlockBehaviour.Properties props, VoxelShape lower, VoxelShape upper, int rows, boolean drawers) {
        super(props, lower, false, rows, drawers);
        this.upperShapes = Shapes.rotateHorizontal(upper);
        // HALF defaults to LOWER, so the state returned by the inherited getStateForPlacement
        // describes the lower half.
        registerDefaultState(defaultBlockState().setValue(TallBlock.HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // HALF is added after the parent's properties, so FACING and the other inherited
        // properties stay in the definition.
        builder.add(TallBlock.HALF);
    }

    // --- Tall ---

    @Override
    public BlockPos storagePos(BlockState state, BlockPos pos) {
        return Tall.lowerPos(state, pos);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Returning null cancels the placement when Tall.canPlace rejects the spot.
        return Tall.canPlace(ctx) ? super.getStateForPlacement(ctx) : null;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Once the lower half is in the world, Tall.placeUpper adds the matching upper half; the
        // parent's setPlacedBy is not called.
        Tall.placeUpper(level, pos, state);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction dir, BlockPos neighbourPos, BlockState neighbour,
                                     RandomSource random) {
        // A non-null result from Tall.update replaces the state outright; null means the tall
        // logic has no say and the parent's update runs.
        BlockState t = Tall.update(this, state, dir, neighbour);
        return t != null ? t : super.updateShape(state, level, ticks, pos, dir, neighbourPos, neighbour, random);
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Tall.creativeBreak runs before the parent's handling, which still runs and supplies the
        // returned state.
        Tall.creativeBreak(this, level, pos, state, player);
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return (Tall.isLower(state) ? shapes : upperShapes).get(state.getValue(FACING));
    }

    // --- StorageBlock ---

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The upper half gets no block entity, so the stored items exist once, at the lower
        // position.
        return Tall.isLower(state) ? new StorageBlockEntity(pos, state) : null;
    }
}
