/*
 * Makes a TV whose CHANNEL cycles from off through four channels on each use, changed only on the
 * server, with a click every step and a chime on reaching channel 1. WALL is fixed at placement
 * from the clicked face; it drives hangs for FacingBlock and switches getShape from the
 * stand-and-screen shapes to a thin wall panel.
 */
package com.beldalio.cosyinteriors;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A TV on a stand, or hung on a wall when placed against one. Using it steps through the
 * channels and back to off, with a click and a chime on the first channel.
 */
public class TvBlock extends FacingBlock {

    /** 0 = off, 1–4 = channels. */
    public static final IntegerProperty CHANNEL = IntegerProperty.create("channel", 0, TvBlock.CHANNELS);
    /**
     * True when the TV was placed against the side of a block rather than on top or underneath.
     */
    public static final BooleanProperty WALL = BooleanProperty.create("wall");

    /**
     * CHANNEL's upper bound, so the cycle wraps modulo CHANNELS + 1.
     */
    public static final int CHANNELS = 4;

    /**
     * A thin panel spanning z 14 to 16 for the base facing, rotated for each horizontal direction.
     */
    private static final Map<Direction, VoxelShape> WALL_SHAPES = Shapes.rotateHorizontal(
            Block.box(0, 3, 14, 16, 14, 16));

    public TvBlock(BlockBehaviour.Properties props) {
        super(props, Shapes.or(
                Block.box(5, 0, 5, 11, 2, 11),     // stand
                Block.box(0, 3, 7, 16, 14, 9)      // screen
        ), true);
        registerDefaultState(defaultBlockState().setValue(CHANNEL, 0).setValue(WALL, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(CHANNEL, WALL);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // A horizontal clicked face means the player clicked a wall, so the TV hangs; clicking a
        // top or bottom face gives the stand version.
        return super.getStateForPlacement(ctx)
                .setValue(WALL, ctx.getClickedFace().getAxis().isHorizontal());
    }

    @Override
    protected boolean hangs(BlockState state) {
        return state.getValue(WALL);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (level instanceof ServerLevel sl) {
            // Example: 0 becomes 1, and 4 becomes 5 % 5 = 0, which is off.
            int next = (state.getValue(CHANNEL) + 1) % (CHANNELS + 1);
            sl.setBlock(pos, state.setValue(CHANNEL, next), Block.UPDATE_ALL);
            sl.playSound(null, pos, CosyInteriors.TV_CLICK, SoundSource.BLOCKS, 0.6F, 1.0F);
            if (next == 1) sl.playSound(null, pos, CosyInteriors.TV_CHIME, SoundSource.BLOCKS, 0.5F, 1.0F);
            // Switching off sends no message; otherwise the key runs from tv_channel_1 to
            // tv_channel_4.
            if (next > 0) Interiors.tell(player, "tv_channel_" + next);
        }
        // SUCCESS on the client too, so the hand swings and no other use is tried.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return (state.getValue(WALL) ? WALL_SHAPES : shapes).get(state.getValue(FACING));
    }
}
