/*
 * Counts a wash cycle down in washLeft and turns the block from WASHING to CLEAN when it reaches
 * zero. startWash sets the count and the block state together. While washing, serverTick runs once
 * per server tick. The count is saved and loaded, so a cycle carries on after a reload.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Runs {@link DishwasherBlock} wash cycles: timed down in the server tick, with bubbles and
 * chimes. A cycle is {@value WASH_TICKS} ticks (10 seconds). */
public class DishwasherBlockEntity extends StorageBlockEntity {
    public static final int WASH_TICKS = 200;

    /**
     * Ticks left in the current cycle; 0 when idle.
     */
    private int washLeft;

    public DishwasherBlockEntity(BlockPos pos, BlockState state) {
        super(CosyInteriors.DISHWASHER_BE, pos, state);
    }

    public int washLeft() {
        return washLeft;
    }

    public void startWash(ServerLevel level) {
        washLeft = WASH_TICKS;
        // Marks the entity dirty so the new count is saved.
        setChanged();
        BlockState state = level.getBlockState(worldPosition);
        level.setBlock(worldPosition, state
                .setValue(DishwasherBlock.WASHING, true)
                .setValue(DishwasherBlock.CLEAN, false), Block.UPDATE_ALL);
        level.playSound(null, worldPosition, CosyInteriors.DISHWASHER_START, SoundSource.BLOCKS, 0.7f, 1f);
    }

    public void serverTick(ServerLevel level) {
        if (washLeft > 0) {
            washLeft--;
            // Saves the count every 20 ticks instead of each tick.
            if (washLeft % 20 == 0) setChanged();
            // Bubbles appear when the count is 195, 165 and so on down to 15: seven bursts in a
            // 200-tick cycle.
            if (washLeft % 30 == 15)
                level.sendParticles(ParticleTypes.BUBBLE_POP,
                        worldPosition.getX() + 0.5, worldPosition.getY() + 1.02, worldPosition.getZ() + 0.5,
                        3, 0.25, 0, 0.25, 0.01);
        }
        // Runs in the tick that takes the count from 1 to 0, or at once if a WASHING block loads
        // with a count of 0. The block check stops it writing dishwasher states onto another
        // block.
        if (washLeft <= 0 && level.getBlockState(worldPosition).getBlock() instanceof DishwasherBlock) {
            BlockState state = level.getBlockState(worldPosition);
            level.setBlock(worldPosition, state
                    .setValue(DishwasherBlock.WASHING, false)
                    .setValue(DishwasherBlock.CLEAN, true), Block.UPDATE_ALL);
            level.playSound(null, worldPosition, CosyInteriors.DISHWASHER_DING, SoundSource.BLOCKS, 0.8f, 1f);
            level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    worldPosition.getX() + 0.5, worldPosition.getY() + 0.8, worldPosition.getZ() + 0.5,
                    8, 0.3, 0.2, 0.3, 0);
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Missing data reads as 0.
        washLeft = input.getIntOr("WashLeft", 0);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("WashLeft", washLeft);
    }
}
