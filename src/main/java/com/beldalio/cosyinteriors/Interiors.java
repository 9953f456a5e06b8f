/*
 * Small helpers shared by the furniture blocks: messages shown to the player above the hotbar,
 * handing items back to the player, and keeping the two halves of a piece in step.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** Shared helpers; never instantiated. */
public final class Interiors {
    private Interiors() {}

    /** Shows the player the message "message.cosyinteriors." + key on the action bar. */
    public static void tell(Player player, String key) {
        player.displayClientMessage(Component.translatable("message." + CosyInteriors.MOD_ID + "." + key), true);
    }

    /** Into the player's inventory, or dropped at the block when it does not fit. */
    public static void give(Player player, ItemStack stack, ServerLevel level, BlockPos pos) {
        if (!player.getInventory().add(stack) && !stack.isEmpty()) Block.popResource(level, pos, stack);
    }

    /** {@code to} with every property but {@code keep} taken from {@code from}. */
    public static BlockState copyShared(BlockState from, BlockState to, Property<?> keep) {
        for (Property<?> property : from.getProperties()) {
            if (property != keep && to.hasProperty(property)) to = copy(from, to, property);
        }
        return to;
    }

    private static <T extends Comparable<T>> BlockState copy(BlockState from, BlockState to, Property<T> property) {
        return to.setValue(property, from.getValue(property));
    }
}
