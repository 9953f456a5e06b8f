/*
 * Moves a dishwasher through block-state phases: idle, WASHING while a cycle runs, and CLEAN after
 * it ends until the next plain use. useWithoutItem refuses everything while washing. Shift-use
 * starts a cycle through the DishwasherBlockEntity if its door is shut; any other use clears CLEAN
 * and opens the storage. getTicker gives the server a tick only while WASHING is set, and
 * animateTick adds client sparkles and a hum from the same two flags.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;

import org.jspecify.annotations.Nullable;

/**
 * The dishwasher: a {@link StorageBlock} kitchen run. Put the dirty crockery in, shut the door and
 * shift right-click to run a wash cycle; comes {@link #CLEAN} afterwards.
 */
public class DishwasherBlock extends StorageBlock implements KitchenRun {
    /**
     * True from startWash until the entity's tick finishes the cycle; it controls both the ticker
     * and the busy message.
     */
    public static final BooleanProperty WASHING = BooleanProperty.create("washing");
    /** Set after a wash; cleared when the dishwasher is next opened. */
    public static final BooleanProperty CLEAN = BooleanProperty.create("clean");

    public DishwasherBlock(Properties props) {
        super(props, Shapes.block(), false, 1, false);
        registerDefaultState(defaultBlockState().setValue(WASHING, false).setValue(CLEAN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(WASHING, CLEAN);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Checked first, so neither shift-use nor opening works mid-cycle.
        if (state.getValue(WASHING)) {
            Interiors.tell(player, "dishwasher_busy");
            return InteractionResult.SUCCESS;
        }
        if (player.isShiftKeyDown()) {
            // Needs both the server side and the right entity type; otherwise shift-use still
            // returns SUCCESS without starting anything.
            if (level instanceof ServerLevel serverLevel && serverLevel.getBlockEntity(pos) instanceof DishwasherBlockEntity dw) {
                if (dw.isOpen())
                    Interiors.tell(player, "dishwasher_close_first");
                else {
                    dw.startWash(serverLevel);
                    Interiors.tell(player, "dishwasher_started");
                }
            }
            return InteractionResult.SUCCESS;
        }
        // CLEAN is cleared only on the server, before the storage opens; the client goes straight
        // to open.
        if (state.getValue(CLEAN) && !level.isClientSide()) {
            level.setBlock(pos, state.setValue(CLEAN, false), Block.UPDATE_ALL);
            Interiors.tell(player, "dishwasher_clean");
        }
        return open(state, level, pos, player);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // About one call in three while clean adds a sparkle in the upper part of the block; about
        // one in four while washing plays the hum at a pitch between 0.9 and 1.05.
        if (state.getValue(CLEAN) && random.nextInt(3) == 0)
            level.addParticle(ParticleTypes.HAPPY_VILLAGER,
                    pos.getX() + random.nextDouble(), pos.getY() + 0.4 + random.nextDouble() * 0.5,
                    pos.getZ() + random.nextDouble(), 0, 0.02, 0);
        if (state.getValue(WASHING) && random.nextInt(4) == 0)
            level.playLocalSound(pos, CosyInteriors.DISHWASHER_HUM, SoundSource.BLOCKS,
                    0.35f, 0.9f + random.nextFloat() * 0.15f, false);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DishwasherBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                            BlockEntityType<T> type) {
        // Returns no ticker on the client, when not washing, or for another entity type. Only the
        // dishwasher entity on the server gets the lambda with its casts.
        if (level.isClientSide() || !state.getValue(WASHING) || type != CosyInteriors.DISHWASHER_BE) return null;
        return (lvl, pos, st, be) -> ((DishwasherBlockEntity) be).serverTick((ServerLevel) lvl);
    }
}
