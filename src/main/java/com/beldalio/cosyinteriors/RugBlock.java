/*
 * Defines a rug one pixel thick whose state holds a colour and four horizontal side flags. On
 * placement the colour comes from the held item, and then each side flag is set by testing the
 * neighbour on that side. When a neighbour changes, only the side facing it is rechecked. After a
 * successful dye on the server, all four sides are rechecked. A side is set only when the
 * neighbour is this same block with an equal colour, so rugs of another colour or another rug
 * block stay unconnected.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A flat rug. Tap with a dye to recolour; it joins neighbouring rugs
 *  of the same block and the same colour. */
public class RugBlock extends Block {
    /**
     * The full 16 by 16 footprint, one pixel high, is returned for every state whatever the colour
     * or connections.
     */
    private static final VoxelShape SHAPE = box(0, 0, 0, 16, 1, 16);

    public RugBlock(Properties properties, DyeColor defaultColor) {
        super(properties);
        // Starts unconnected on all four sides with the colour passed in; placement and neighbour
        // updates set the real flags later.
        registerDefaultState(stateDefinition.any()
                .setValue(Dyeable.COLOR, defaultColor)
                .setValue(TableBlock.NORTH, false).setValue(TableBlock.EAST, false)
                .setValue(TableBlock.SOUTH, false).setValue(TableBlock.WEST, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(Dyeable.COLOR, TableBlock.NORTH, TableBlock.EAST,
                TableBlock.SOUTH, TableBlock.WEST);
    }

    /**
     * Air, any other block, or this block in a different colour all give false.
     */
    private boolean joins(BlockState self, BlockState other) {
        return other.is(this) && other.getValue(Dyeable.COLOR) == self.getValue(Dyeable.COLOR);
    }

    /**
     * Rewrites all four horizontal flags from the current neighbours, so the colour in the passed
     * state must already be final, since every join test compares against it.
     */
    private BlockState connect(BlockState state, BlockGetter level, BlockPos pos) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            state = state.setValue(TableBlock.side(direction),
                    joins(state, level.getBlockState(pos.relative(direction))));
        }
        return state;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The item colour is applied before connecting so the neighbours are compared with the
        // placed colour, not the default.
        return connect(Dyeable.withItemColour(defaultBlockState(), context.getItemInHand()),
                context.getLevel(), context.getClickedPos());
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction direction, BlockPos neighbourPos,
                                     BlockState neighbourState, RandomSource random) {
        // Up and down changes return the state unchanged because only horizontal neighbours affect
        // the flags; a horizontal change recomputes just that one side.
        return direction.getAxis().isHorizontal()
                ? state.setValue(TableBlock.side(direction), joins(state, neighbourState))
                : state;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // When Dyeable.dye returns false the item is not used here, and vanilla falls back to the
        // empty-hand interaction.
        if (!Dyeable.dye(stack, state, level, pos, player)) return InteractionResult.TRY_WITH_EMPTY_HAND;
        if (!level.isClientSide()) {
            // Reads the state back from the level instead of using the state argument, so the
            // sides are rejoined against whatever colour the dye call left; UPDATE_ALL also lets
            // neighbouring rugs recheck their side facing this one.
            level.setBlock(pos, connect(level.getBlockState(pos), level, pos), Block.UPDATE_ALL);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
