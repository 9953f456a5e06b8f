/*
 * Shared helpers for tap blocks: toggle flips RUNNING on a block state, and fill turns an empty
 * bucket or glass bottle into a filled one. On the server, fill calls toggle first when hasWater
 * is false, so filling from a dry tap also switches it on. Any block passed to toggle must have
 * RUNNING; SinkModuleBlock.FILLED is set only where the state has it.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Shared tap mechanics: turn a tap on/off, and fill vessels from it. */
public final class Tap {

    /** True while the tap is running. */
    public static final BooleanProperty RUNNING = BooleanProperty.create("running");

    /**
     * Static helpers only; never instantiated.
     */
    private Tap() {}

    public static void toggle(BlockState state, Level level, BlockPos pos) {
        boolean on = !state.getValue(RUNNING);
        BlockState next = state.setValue(RUNNING, on);
        // Turning on also marks a sink as filled, but turning off leaves FILLED as it is, so a
        // basin keeps its water after the tap stops.
        if (on && next.hasProperty(SinkModuleBlock.FILLED)) next = next.setValue(SinkModuleBlock.FILLED, true);
        // Flag 3 notifies neighbours and sends the change to clients.
        level.setBlock(pos, next, Block.UPDATE_ALL);
        // A null player means everyone nearby hears it, the user included; pitch is 1.0 when
        // switching on and 0.8 when switching off.
        level.playSound(null, pos, CosyInteriors.TAP, SoundSource.BLOCKS, 0.7F, on ? 1.0F : 0.8F);
    }

    /**
     * Fill a bucket/bottle from the tap, switching the tap on first when there is no water yet.
     *
     * @return {@code false} if the stack is neither a bucket nor a glass bottle, else {@code true}.
     */
    public static boolean fill(ItemStack stack, boolean hasWater, Level level, BlockPos pos, Player player, InteractionHand hand) {
        ItemStack filled;
        if (stack.is(Items.BUCKET)) {
            filled = new ItemStack(Items.WATER_BUCKET);
        } else if (stack.is(Items.GLASS_BOTTLE)) {
            filled = PotionContents.createItemStack(Items.POTION, Potions.WATER);
        } else {
            return false;
        }

        // On the client nothing changes, but true is still returned so both sides agree that the
        // item was handled.
        if (level instanceof ServerLevel sl) {
            // The current state is read from the level, since fill is not given one.
            if (!hasWater) toggle(sl.getBlockState(pos), sl, pos);
            // The sound is picked before the vessel is used up.
            sl.playSound(null, pos, stack.is(Items.BUCKET) ? SoundEvents.BUCKET_FILL : SoundEvents.BOTTLE_FILL,
                    SoundSource.BLOCKS, 0.8F, 1.0F);
            // ItemUtils.createFilledResult takes one empty vessel and hands back the filled item,
            // merging it into the hand or inventory.
            player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, filled));
        }
        return true;
    }
}
