/*
 * Seat with a COLOR state (armchair, swivel chair), tinted by the client. A dye repaints it;
 * anything else falls through to the empty-hand use, which seats the player.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A dyeable seat. */
public class ColourSeatBlock extends SeatBlock {
    public ColourSeatBlock(Properties props, VoxelShape shape, double height, DyeColor colour) {
        super(props, shape, height);
        registerDefaultState(defaultBlockState().setValue(Dyeable.COLOR, colour));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(Dyeable.COLOR);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        return Dyeable.dye(stack, state, level, pos, player) ? InteractionResult.SUCCESS : InteractionResult.TRY_WITH_EMPTY_HAND;
    }
}
