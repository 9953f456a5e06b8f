/*
 * Base for furniture that turns to face the player who places it. The hitbox is given once for a
 * north-facing piece and rotated for the other three facings. A wall-hung piece needs support,
 * by default a sturdy face on the block behind it: without it the piece cannot be placed, and it
 * turns to air as soon as that support goes.
 */
package com.beldalio.cosyinteriors;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block that faces the player who placed it, optionally hung on a wall. */
public class FacingBlock extends Block {
    /**
     * The same property as HorizontalDirectionalBlock.FACING, so RunShape and Sittable can read
     * it on any piece.
     */
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

    /** Hitbox per facing, rotated from the north-facing shape. */
    protected final Map<Direction, VoxelShape> shapes;
    /** Whether the piece hangs and so needs support. */
    private final boolean wall;

    public FacingBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        this(props, shape, false);
    }

    public FacingBlock(BlockBehaviour.Properties props, VoxelShape shape, boolean wall) {
        super(props);
        this.shapes = Shapes.rotateHorizontal(shape);
        this.wall = wall;
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /** Whether this state hangs; the wall flag by default. */
    protected boolean hangs(BlockState state) {
        return wall;
    }

    /** Whether a hanging piece at pos is held up; by default by the wall behind it. */
    protected boolean supported(BlockState state, LevelReader level, BlockPos pos) {
        return wallBehind(state, level, pos);
    }

    /** The block behind the piece offers a sturdy face toward it. */
    protected boolean wallBehind(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        BlockPos back = pos.relative(facing.getOpposite());
        return level.getBlockState(back).isFaceSturdy(level, back, facing);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The front turns toward the player, so the piece faces against the way they look.
        return defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Checked on the state a subclass places, so a hanging piece without support is refused.
        return !hangs(state) || supported(state, level, pos);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction dir, BlockPos neighbourPos,
                                     BlockState neighbour, RandomSource random) {
        // A hanging piece whose support is gone falls away.
        return canSurvive(state, level, pos) ? state : Blocks.AIR.defaultBlockState();
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return shapes.get(state.getValue(FACING));
    }
}
