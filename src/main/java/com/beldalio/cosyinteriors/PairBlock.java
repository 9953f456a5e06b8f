/*
 * Furniture that takes up two blocks side by side: the MAIN half sits where it is placed, and the
 * SIDE half sits one block clockwise from its facing. Placement is refused unless the side spot
 * can be replaced, lies within the world border and, for hanging pieces, is supported; setPlacedBy
 * or placeBoth then writes the halves. Each half watches its neighbour in the direction of the
 * other half and turns to air once that sibling no longer matches, so removing one half removes
 * both. Each half gets its own hitbox.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/** A piece whose footprint is two blocks side by side — the MAIN block is
 *  the one placed; setPlacedBy lays the SIDE half next to it. */
public class PairBlock extends FacingBlock {
    /**
     * Tells the two halves apart; all other properties, FACING included, are the same on both.
     */
    public static final EnumProperty<PairPart> PART = EnumProperty.create("part", PairPart.class);

    /** Side-block hitboxes, rotated per facing like the mains. */
    private final Map<Direction, VoxelShape> sideShapes;

    public PairBlock(BlockBehaviour.Properties props, VoxelShape mainNorth, VoxelShape sideNorth, boolean wall) {
        super(props, mainNorth, wall);
        this.sideShapes = Shapes.rotateHorizontal(sideNorth);
        registerDefaultState(defaultBlockState().setValue(PART, PairPart.MAIN));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(PART);
    }

    /** The horizontal direction from the MAIN block toward its SIDE half. */
    public static Direction sideDir(BlockState state) {
        // Example: a piece facing north puts its SIDE half to the east of the MAIN half.
        return state.getValue(FACING).getClockWise();
    }

    /** Main-half position from either half of the piece. */
    public static BlockPos mainPos(BlockState state, BlockPos pos) {
        // A SIDE half steps back the opposite way; for a north-facing piece that is one block
        // west.
        return state.getValue(PART) == PairPart.MAIN ? pos : pos.relative(sideDir(state).getOpposite());
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockState state = super.getStateForPlacement(ctx);
        // Refuse the place when the side block is crowded out.
        BlockPos side = ctx.getClickedPos().relative(sideDir(state));
        // Both checks look at the side spot: it must be replaceable for this placement and inside
        // the world border.
        if (!ctx.getLevel().getBlockState(side).canBeReplaced(ctx)
                || !ctx.getLevel().getWorldBorder().isWithinBounds(side)) return null;
        // Hanging pieces also need the side half to be supported.
        if (hangs(state) && !supported(state.setValue(PART, PairPart.SIDE), ctx.getLevel(), side)) {
            return null;
        }
        return state;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Only the side half is written here; the game has already placed the main block.
        level.setBlock(pos.relative(sideDir(state)), state.setValue(PART, PairPart.SIDE), Block.UPDATE_ALL);
    }

    /** Places both halves from the MAIN position. */
    public static void placeBoth(Level level, BlockPos main, BlockState state) {
        // The main half is written first, so when the side half goes in its neighbour is already
        // the matching MAIN.
        level.setBlock(main, state.setValue(PART, PairPart.MAIN), Block.UPDATE_ALL);
        level.setBlock(main.relative(sideDir(state)), state.setValue(PART, PairPart.SIDE), Block.UPDATE_ALL);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction dir, BlockPos neighbourPos,
                                     BlockState neighbour, RandomSource random) {
        PairPart part = state.getValue(PART);
        // The way to the sibling: toward the side for MAIN, and back toward the main for SIDE.
        Direction toOther = part == PairPart.MAIN ? sideDir(state) : sideDir(state).getOpposite();
        if (dir == toOther) {
            // The sibling is gone — leave no orphan half behind.
            return neighbour.is(this) && neighbour.getValue(PART) != part && neighbour.getValue(FACING) == state.getValue(FACING)
                    ? Interiors.copyShared(neighbour, state, PART)
                    : Blocks.AIR.defaultBlockState();
        }
        // Changes from any other direction go through the inherited rules.
        return super.updateShape(state, level, ticks, pos, dir, neighbourPos, neighbour, random);
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // When drops are prevented, breaking the side half clears the main
        // half without drops.
        if (!level.isClientSide() && player.preventsBlockDrops() && state.getValue(PART) == PairPart.SIDE) {
            BlockPos main = mainPos(state, pos);
            // Checks that the main half is still this block before clearing it, so an unrelated
            // block there is left alone.
            if (level.getBlockState(main).is(this)) {
                level.setBlock(main, Blocks.AIR.defaultBlockState(), Block.UPDATE_SUPPRESS_DROPS | Block.UPDATE_ALL);
                level.levelEvent(player, 2001, main, Block.getId(state));
            }
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // MAIN uses the inherited shapes map and SIDE uses sideShapes, both picked by facing.
        return (state.getValue(PART) == PairPart.MAIN ? shapes : sideShapes).get(state.getValue(FACING));
    }
}
