/*
 * Gives blocks a COLOR state and moves that colour between items and placed blocks. coloured
 * writes it into an item's block-state component, and colourOf and withItemColour read it back.
 * argb turns the state into an opaque tint, and dye repaints a placed block from a dye item.
 * withItemColour, colourOf and dye treat a block without COLOR, or an item without a stored
 * colour, as having nothing to change.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Recolourable interior parts via {@link DyeColor}. The colour is part of the block state and is
 * tinted with {@link #RGB}. Items carry their colour as block-state properties, which is carried
 * into the placed state; placed blocks can be repainted with a dye.
 */
public final class Dyeable {
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.create("color", DyeColor.class);

    /** Tint per dye colour, indexed by {@link DyeColor#getId()}. */
    public static final int[] RGB = {
            0xF2EEE6, 0xE8954A, 0xC468B8, 0x7DB6DE, 0xEFCB5A, 0x93C561, 0xEFA2BE, 0x74747C,
            0xB8B6B2, 0x4FA6A8, 0x8D66C0, 0x4A69B8, 0x93664A, 0x56844E, 0xC5484A, 0x34323A,
    };

    private Dyeable() {}

    public static int argb(BlockState state) {
        // Sets the top byte to 0xFF so the tint is fully opaque. The state must have COLOR, and
        // the sixteen entries cover every dye id.
        return 0xFF000000 | RGB[state.getValue(COLOR).getId()];
    }

    public static boolean has(BlockState state) {
        return state.hasProperty(COLOR);
    }

    /** Carries an item's stored colour (painted variant, see {@link #coloured}) into a placed state. */
    public static BlockState withItemColour(BlockState state, ItemStack stack) {
        // Null states and states without COLOR pass through unchanged.
        if (state == null || !has(state)) return state;
        BlockItemStateProperties props = stack.get(DataComponents.BLOCK_STATE);
        if (props != null) {
            DyeColor colour = props.get(COLOR);
            // Only the COLOR entry is used; an item with block-state data but no colour leaves the
            // state's default.
            if (colour != null) return state.setValue(COLOR, colour);
        }
        return state;
    }

    /** The colour stored on the item as block-state properties, or {@code fallback} if none. */
    public static DyeColor colourOf(ItemStack stack, DyeColor fallback) {
        BlockItemStateProperties props = stack.get(DataComponents.BLOCK_STATE);
        if (props != null) {
            DyeColor colour = props.get(COLOR);
            if (colour != null) return colour;
        }
        return fallback;
    }

    public static ItemStack coloured(ItemStack stack, DyeColor colour) {
        // Replaces any block-state data already on the item with just the colour, and changes the
        // given stack in place before returning it.
        stack.set(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY.with(COLOR, colour));
        return stack;
    }

    /**
     * Right-click dyeing: a dye of a colour the block doesn't have repaints it, using up one dye on
     * the server. Returns true when the dye applies.
     */
    public static boolean dye(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player) {
        DyeColor colour = stack.get(DataComponents.DYE);
        // An item that is not a dye, a block without COLOR, or the colour it already has returns
        // false, and nothing is used up.
        if (colour == null || !has(state) || state.getValue(COLOR) == colour) return false;
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.setBlock(pos, state.setValue(COLOR, colour), Block.UPDATE_ALL);
            stack.consume(1, player);
            serverLevel.playSound(null, pos, SoundEvents.DYE_USE, SoundSource.BLOCKS, 1f, 1f);
            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX() + 0.5, pos.getY() + 0.5,
                    pos.getZ() + 0.5, 6, 0.3, 0.2, 0.3, 0);
        }
        // The client also returns true without changing anything, so both sides agree the dye
        // applied.
        return true;
    }
}
