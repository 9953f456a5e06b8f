/*
 * Facing block with a LIT flag that each use flips on the server. The change is stored with a full
 * block update, and a click plays at a pitch chosen by the new state. clickSound() is the hook
 * subclasses use to change that sound.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A switch that toggles its `lit` flag and clicks when used.
 */
public class SwitchBlock extends FacingBlock {
    /**
     * Starts false; only useWithoutItem changes it.
     */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public SwitchBlock(BlockBehaviour.Properties props, VoxelShape shape, boolean wall) {
        super(props, shape, wall);
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(LIT);
    }

    /** Sound played when the switch is flipped; subclasses may override. */
    protected SoundEvent clickSound() { return CosyInteriors.SWITCH_CLICK; }

    @Override protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The state is read, flipped and written only on the server; the client just returns
        // SUCCESS.
        if (level instanceof ServerLevel server) {
            boolean lit = !state.getValue(LIT);
            server.setBlock(pos, state.setValue(LIT, lit), Block.UPDATE_ALL);
            // Pitch tells the two directions apart: 1.2 when switching on, 0.9 when switching off.
            server.playSound(null, pos, clickSound(), SoundSource.BLOCKS, 0.6f, lit ? 1.2f : 0.9f);
        }
        return InteractionResult.SUCCESS;
    }
}
