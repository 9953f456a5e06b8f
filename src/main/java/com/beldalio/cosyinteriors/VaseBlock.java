/*
 * Makes a vase holding at most one flower, recorded in FLOWER, with the vase colour taken from the
 * placing item through Dyeable. A held flower fills the vase or swaps with its flower, and any
 * other item is offered to dyeing before falling through to the empty-hand use, which gives back
 * the current flower. World changes happen only on the server; the client returns the same result
 * without acting.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A small vase for one flower. An empty vase takes the flower you hold, and using it with a
 * different flower swaps them (the old one returns). Right-clicking with nothing takes it back.
 */
public class VaseBlock extends Block {

    /**
     * VaseFlower.NONE marks an empty vase.
     */
    public static final EnumProperty<VaseFlower> FLOWER = EnumProperty.create("flower", VaseFlower.class);

    /**
     * One shape for every state; neither the flower nor the colour changes it.
     */
    private final VoxelShape shape;

    public VaseBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        super(props);
        this.shape = shape;
        registerDefaultState(stateDefinition.any().setValue(FLOWER, VaseFlower.NONE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FLOWER);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The vase is placed empty; only the colour from the held item is applied.
        return Dyeable.withItemColour(defaultBlockState(), ctx.getItemInHand());
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // VaseFlower.of returns NONE for any stack that is not a vase flower.
        VaseFlower flower = VaseFlower.of(stack);
        if (flower == VaseFlower.NONE) {
            // Not a flower: try dyeing the vase, otherwise fall through to the empty-hand use
            if (Dyeable.has(state) && Dyeable.dye(stack, state, level, pos, player)) {
                return InteractionResult.SUCCESS;
            }
            // TRY_WITH_EMPTY_HAND makes the game run useWithoutItem next, so clicking with, say, a
            // stick still takes the flower out.
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        // The same flower again gives PASS and consumes nothing.
        if (flower == state.getValue(FLOWER)) return InteractionResult.PASS;
        if (level instanceof ServerLevel sl) {
            // The old flower is read before setBlock replaces it, so it can be handed back.
            VaseFlower old = state.getValue(FLOWER);
            stack.consume(1, player);
            // An empty vase just takes the new flower; only a swap returns one.
            if (old != VaseFlower.NONE) Interiors.give(player, new ItemStack(old.item()), sl, pos);
            sl.setBlock(pos, state.setValue(FLOWER, flower), Block.UPDATE_ALL);
            sl.playSound(null, pos, SoundEvents.DECORATED_POT_INSERT, SoundSource.BLOCKS, 0.8F, 1.1F);
            // Four particles spread 0.2 around a point near the vase's rim.
            sl.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX() + 0.5, pos.getY() + 0.9, pos.getZ() + 0.5,
                    4, 0.2, 0.2, 0.2, 0.0);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        VaseFlower flower = state.getValue(FLOWER);
        // PASS on an empty vase lets the click carry on to other handlers.
        if (flower == VaseFlower.NONE) return InteractionResult.PASS;
        if (level instanceof ServerLevel sl) {
            Interiors.give(player, new ItemStack(flower.item()), sl, pos);
            sl.setBlock(pos, state.setValue(FLOWER, VaseFlower.NONE), Block.UPDATE_ALL);
            // The insertion sound at pitch 0.9 instead of the 1.1 used when a flower goes in.
            sl.playSound(null, pos, SoundEvents.DECORATED_POT_INSERT, SoundSource.BLOCKS, 0.8F, 0.9F);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return shape;
    }
}
