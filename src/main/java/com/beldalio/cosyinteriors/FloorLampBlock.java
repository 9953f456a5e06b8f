/*
 * A two-part standing lamp that keeps an on/off LIT flag and a dye colour in its state, with the
 * switching done by LampBlock.switchLamp.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Dyeable, floor-standing switchable lamp ({@link TallBlock} with the {@link SwitchBlock#LIT}
 * state). Right-click toggles it.
 */
public class FloorLampBlock extends TallBlock {
    public FloorLampBlock(Properties props, VoxelShape bodyShape, VoxelShape headShape, DyeColor defaultColour) {
        super(props, bodyShape, headShape, false);
        // Starts switched off, in the colour passed in when the block is created.
        registerDefaultState(defaultBlockState().setValue(SwitchBlock.LIT, false).setValue(Dyeable.COLOR, defaultColour));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Both properties must be added here for the constructor's default state to accept them.
        builder.add(SwitchBlock.LIT, Dyeable.COLOR);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Only the server switches the lamp; the client returns SUCCESS as well, so the use counts
        // on both sides.
        if (level instanceof ServerLevel serverLevel) LampBlock.switchLamp(state, serverLevel, pos);
        return InteractionResult.SUCCESS;
    }
}
