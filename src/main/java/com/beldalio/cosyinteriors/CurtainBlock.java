/*
 * Opens and closes wall curtains as a group. One use flips the clicked curtain's OPEN flag and
 * copies that new value to the nearest matching curtains straight above and below. The state
 * changes, the walk and the sound all happen on the server only.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Dyeable curtains facing one way. Right-click opens or closes them, together with up to four
 * same-facing curtains above and below ({@link Storage#OPEN}). Only stays where the block behind
 * isn't replaceable.
 */
public class CurtainBlock extends FacingBlock {

    public CurtainBlock(Properties props, VoxelShape shape, DyeColor defaultColour) {
        super(props, shape, true);
        registerDefaultState(defaultBlockState().setValue(Dyeable.COLOR, defaultColour).setValue(Storage.OPEN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(Dyeable.COLOR, Storage.OPEN);
    }

    @Override
    protected boolean supported(BlockState state, LevelReader level, BlockPos pos) {
        // Behind means opposite to FACING: a curtain facing north checks the block to its south,
        // and air or any other replaceable block gives no support.
        return !level.getBlockState(pos.relative(state.getValue(FACING).getOpposite())).canBeReplaced();
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (level instanceof ServerLevel serverLevel) {
            // Neighbours get this same value rather than each being flipped, so a mixed stack of
            // open and closed curtains ends up in one state.
            boolean open = !state.getValue(Storage.OPEN);
            serverLevel.setBlock(pos, state.setValue(Storage.OPEN, open), Block.UPDATE_ALL);
            // toggle up to four same-facing curtains above and below together
            for (Direction dir : new Direction[]{Direction.UP, Direction.DOWN}) {
                BlockPos p = pos.relative(dir);
                // Each direction visits at most four blocks. With six same-facing curtains clicked
                // at the bottom, the four above change and the sixth stays as it was.
                for (int i = 0; i < 4; i++) {
                    BlockState s = serverLevel.getBlockState(p);
                    // Stops at the first block that isn't this same block or faces another way, so
                    // a gap ends the group; colour doesn't matter because it is only state.
                    if (!s.is(this) || s.getValue(FACING) != state.getValue(FACING)) break;
                    serverLevel.setBlock(p, s.setValue(Storage.OPEN, open), Block.UPDATE_ALL);
                    p = p.relative(dir);
                }
            }
            serverLevel.playSound(null, pos, CosyInteriors.CURTAIN_SWISH, SoundSource.BLOCKS, 0.6f, open ? 1.1f : 0.95f);
        }
        return InteractionResult.SUCCESS;
    }

}
