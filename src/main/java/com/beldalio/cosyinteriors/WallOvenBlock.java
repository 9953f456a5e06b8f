/*
 * Makes a two-block wall oven on TallBlock in which only the lower half has an OvenBlockEntity.
 * Clicking the lower half with food or an oven extra passes the stack to the oven's put; anything
 * else falls through to useWithoutItem, which takes out one item or, when there is nothing to
 * take, flips LIT on the lower half. LIT controls whether getTicker returns a server ticker;
 * because the game asks for the ticker again when a block entity's state changes, switching the
 * oven on or off starts or stops serverTick. animateTick reads LOADED to show steam while a lit
 * oven holds food.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;

import org.jspecify.annotations.Nullable;

/**
 * A wall oven, two blocks tall; the lower half holds the {@link OvenBlockEntity}.
 * Right-click the lower half with food to load it; right-click empty-handed to take one item
 * out, or to switch the oven on and off when there is nothing to take.
 */
public class WallOvenBlock extends TallBlock implements EntityBlock, ItemHolder, KitchenRun {

    /** On. Only a lit oven ticks its block entity. */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    /** Tray not empty — drives the steam particles. */
    public static final BooleanProperty LOADED = BooleanProperty.create("loaded");

    public WallOvenBlock(BlockBehaviour.Properties props) {
        // Both halves are full blocks
        super(props, Shapes.block(), Shapes.block(), false);
        // New ovens start unlit and empty.
        registerDefaultState(defaultBlockState().setValue(LIT, false).setValue(LOADED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(LIT, LOADED);
    }

    @Override
    public int capacity() {
        return OvenBlockEntity.RACKS;
    }

    /** Food, or an item tagged as an oven extra. */
    private static boolean looksCookable(ItemStack stack) {
        // Only stacks with a food component, or tagged as oven extras, are offered to the oven.
        return stack.has(DataComponents.FOOD)
                || stack.is(CosyInteriors.OVEN_EXTRAS);
    }

    /** Flip lit on the lower half. */
    public static void toggle(BlockState state, Level level, BlockPos pos) {
        // Either half may call this; the lower position is found and its state read from the
        // level, because LIT only counts on the lower half.
        BlockPos lower = Tall.lowerPos(state, pos);
        BlockState ls = level.getBlockState(lower);
        boolean on = !ls.getValue(LIT);
        // Only the lower state changes; the upper half's LIT is left untouched.
        level.setBlock(lower, ls.setValue(LIT, on), Block.UPDATE_ALL);
        // Pitch 1.2 when switching on, 0.9 when switching off.
        level.playSound(null, lower, CosyInteriors.OVEN_CLICK, SoundSource.BLOCKS, 0.8F, on ? 1.2F : 0.9F);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hit) {
        // Food clicked on the upper half skips this branch, so it falls through and toggles the
        // oven.
        if (Tall.isLower(state) && looksCookable(stack)) {
            if (level instanceof ServerLevel sl && sl.getBlockEntity(pos) instanceof OvenBlockEntity oven) {
                // A rejected put keeps the player's stack, shows a message and still returns
                // SUCCESS so no other use runs.
                if (!oven.put(sl, stack)) {
                    Interiors.tell(player, "oven_full_or_raw");
                    return InteractionResult.SUCCESS;
                }
                // One item is consumed only after put accepted the stack.
                stack.consume(1, player);
                sl.playSound(null, pos, CosyInteriors.OVEN_SIZZLE, SoundSource.BLOCKS, 0.5F, 1.0F);
                // Food is still accepted while the oven is off; the player is just told it is
                // unlit.
                if (!state.getValue(LIT)) Interiors.tell(player, "oven_off");
            }
            // SUCCESS on the client as well, to match the server.
            return InteractionResult.SUCCESS;
        }
        // Anything else falls through to the empty-hand use
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (level instanceof ServerLevel sl) {
            // Take one item out first
            if (Tall.isLower(state) && sl.getBlockEntity(pos) instanceof OvenBlockEntity oven) {
                ItemStack food = oven.takeOne();
                // An empty result means the tray had nothing to give.
                if (!food.isEmpty()) {
                    Interiors.give(player, food, sl, pos);
                    return InteractionResult.SUCCESS;
                }
            }
            // Nothing to take: switch the oven
            toggle(state, sl, pos);
            return InteractionResult.SUCCESS;
        }
        // The client reports SUCCESS without acting; the server does the work.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Only a lit lower half animates, so the effects appear once per oven.
        if (!state.getValue(LIT) || !Tall.isLower(state)) return;
        // Steam rises above the top of the oven while it cooks
        if (state.getValue(LOADED)) {
            // In about 1 of 3 calls, smoke rises from just below the top of the upper block (y +
            // 1.95), from x and z between 0.3 and 0.7.
            if (random.nextInt(3) == 0) {
                level.addParticle(ParticleTypes.WHITE_SMOKE,
                        pos.getX() + 0.3 + random.nextDouble() * 0.4, pos.getY() + 1.95,
                        pos.getZ() + 0.3 + random.nextDouble() * 0.4, 0.0, 0.02, 0.0);
            }
            // In about 1 of 8 calls, a client-only sizzle plays with a pitch between 0.9 and 1.1.
            if (random.nextInt(8) == 0) {
                level.playLocalSound(pos, CosyInteriors.OVEN_SIZZLE, SoundSource.BLOCKS, 0.3F,
                        0.9F + random.nextFloat() * 0.2F, false);
            }
        }
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The upper half has no block entity, so the oven's contents exist once.
        return Tall.isLower(state) ? new OvenBlockEntity(pos, state) : null;
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned only on the server, for a lit lower half, and for the oven's own
        // type; that type check is what makes the cast in the lambda match.
        if (!level.isClientSide() && state.getValue(LIT) && Tall.isLower(state)
                && type == CosyInteriors.OVEN_BE) {
            return (lvl, p, st, be) -> ((OvenBlockEntity) be).serverTick((ServerLevel) lvl);
        }
        return null;
    }
}
