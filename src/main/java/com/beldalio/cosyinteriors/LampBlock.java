/*
 * Dyeable lamp that toggles between lit and unlit, with both the lit flag and the colour held in
 * block state. Placement takes its colour from the placed item. A right-click with an item first
 * tries to dye the lamp, and any other click toggles it on the server. switchLamp is public and
 * static, so other code can switch a lamp given only its state and position.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Table/floor/shade lamps: right-click switches them on and off. These lamps
 * are dyeable — the colour is kept in the block state.
 */
public class LampBlock extends Block {
    /**
     * The one hitbox this lamp uses for every state; neither colour nor lit changes it.
     */
    private final VoxelShape shape;

    public LampBlock(BlockBehaviour.Properties props, VoxelShape shape, DyeColor defaultColor) {
        super(props);
        this.shape = shape;
        // New lamps start unlit in the colour given to the constructor; placement may override the
        // colour.
        this.registerDefaultState(stateDefinition.any()
                .setValue(SwitchBlock.LIT, false)
                .setValue(Dyeable.COLOR, defaultColor));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // LIT is shared with SwitchBlock and COLOR with Dyeable, so helpers written against those
        // properties work on lamps too.
        builder.add(SwitchBlock.LIT, Dyeable.COLOR);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return Dyeable.withItemColour(defaultBlockState(), ctx.getItemInHand());
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
                                          BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When the stack does not dye the lamp, TRY_WITH_EMPTY_HAND makes the game retry the click
        // as useWithoutItem, so holding a non-dye item still switches the lamp.
        return Dyeable.dye(stack, state, level, pos, player)
                ? InteractionResult.SUCCESS
                : InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Only the server changes the block, and the client still reports SUCCESS so the hand
        // swings.
        if (level instanceof ServerLevel server) switchLamp(state, server, pos);
        return InteractionResult.SUCCESS;
    }

    public static void switchLamp(BlockState state, Level level, BlockPos pos) {
        // The new value is the inverse of the state passed in, so callers must pass the lamp's
        // current state or the toggle goes the wrong way.
        boolean on = !state.getValue(SwitchBlock.LIT);
        level.setBlock(pos, state.setValue(SwitchBlock.LIT, on), Block.UPDATE_ALL);
        // The null player sends the click to every nearby player, the user included; pitch is 1.2
        // when switching on and 0.9 when switching off.
        level.playSound(null, pos, CosyInteriors.SWITCH_CLICK, SoundSource.BLOCKS,
                0.6f, on ? 1.2f : 0.9f);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos,
                                  CollisionContext ctx) {
        return shape;
    }
}
