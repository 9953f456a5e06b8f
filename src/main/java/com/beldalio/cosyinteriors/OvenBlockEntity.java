/*
 * Oven storage with four racks, each a slot holding one item with its own countdown in the cooking
 * array. put checks for a smoking recipe, falling back to campfire cooking, stores one item and
 * starts that rack's timer. serverTick counts each loaded rack down and, at zero, looks up the
 * recipe again and swaps the raw item for its result. takeOne prefers finished racks, and changed
 * keeps a wall oven's LOADED block state in step with whether any rack holds an item. The
 * countdowns are saved under "Cooking" alongside the items.
 */
package com.beldalio.cosyinteriors;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Oven innards, shared by freestanding and wall ovens: four racks, each a
 * cooking slot. Items cook by the world's smoking or campfire recipe and
 * resolve to its output after a shortened cook time.
 */
public class OvenBlockEntity extends HolderBlockEntity {
    public static final int RACKS = 4;

    /**
     * Ticks left per rack, indexed like the item slots; zero means the rack is idle or its item is
     * done.
     */
    private int[] cooking = new int[RACKS];

    public OvenBlockEntity(BlockPos pos, BlockState state) {
        super(CosyInteriors.OVEN_BE, pos, state);
    }

    /** Half the recipe's cook time, but at least 40 ticks. */
    public static int ovenTime(int recipeTime) {
        // Worked numbers: a 100-tick smoking recipe gives 50, a 600-tick campfire recipe gives
        // 300, and a 60-tick recipe gives 30, which is raised to 40.
        return Math.max(40, recipeTime / 2);
    }

    public record Cooked(ItemStack result, int ticks) {}

    /** The oven's recipe for a raw item — smoking where one exists,
     *  campfire cooking otherwise, empty where neither applies. */
    public static Optional<Cooked> recipeFor(ServerLevel level, ItemStack stack) {
        // The input holds the whole stack, but a lookup only depends on which item it is, so put
        // and serverTick get the same answer for one raw item.
        SingleRecipeInput input = new SingleRecipeInput(stack);
        Optional<? extends RecipeHolder<? extends AbstractCookingRecipe>> r =
                level.recipeAccess().getRecipeFor(RecipeType.SMOKING, input, level);
        if (r.isEmpty()) {
            r = level.recipeAccess().getRecipeFor(RecipeType.CAMPFIRE_COOKING, input, level);
        }
        // The output is assembled here for the lookup, but put only uses the ticks; serverTick
        // calls this again for the actual result.
        return r.map(h -> new Cooked(h.value().assemble(input),
                ovenTime(h.value().cookingTime())));
    }

    /** Rack is mid-bake. */
    public boolean isCooking(int slot) {
        // A rack holding a finished item reads false here, just like an empty rack.
        return cooking[slot] > 0;
    }

    /** Start cooking into the first empty rack; false when there's no recipe
     *  or the oven is full. */
    public boolean put(ServerLevel level, ItemStack stack) {
        Optional<Cooked> c = recipeFor(level, stack);
        // Items with no recipe are refused before any rack is looked at, so they never take up a
        // rack.
        if (c.isEmpty()) return false;
        for (int i = 0; i < RACKS; i++) {
            if (items.get(i).isEmpty()) {
                // Only one item is stored per rack; this method does not shrink the caller's
                // stack, so the caller must do that.
                cooking[i] = c.get().ticks();
                set(i, stack.copyWithCount(1));
                return true;
            }
        }
        return false;
    }

    /** The first cooked rack (fallback: whatever's in one, last rack first). */
    public ItemStack takeOne() {
        // Finished racks come first, lowest index first.
        for (int i = 0; i < RACKS; i++) {
            if (!items.get(i).isEmpty() && cooking[i] == 0) return take(i);
        }
        for (int i = RACKS - 1; i >= 0; i--) {
            if (!items.get(i).isEmpty()) {
                // Taking a raw item mid-bake drops its countdown, so the emptied rack does not
                // keep a stale timer.
                cooking[i] = 0;
                return take(i);
            }
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void changed() {
        super.changed();
        if (level == null || level.isClientSide()) return;
        // Wall ovens mirror load state onto the blockstate.
        BlockState state = level.getBlockState(worldPosition);
        // Whether any rack holds an item.
        boolean loaded = !isEmpty();
        // Only changes the state when LOADED differs, which avoids a block update on every slot
        // change.
        if (state.getBlock() instanceof WallOvenBlock
                && state.getValue(WallOvenBlock.LOADED) != loaded) {
            level.setBlock(worldPosition, state.setValue(WallOvenBlock.LOADED, loaded), Block.UPDATE_ALL);
        }
    }

    public void serverTick(ServerLevel level) {
        boolean any = false;
        for (int slot = 0; slot < RACKS; slot++) {
            // A countdown on an empty rack is skipped and does not count toward any.
            if (cooking[slot] > 0 && !items.get(slot).isEmpty()) {
                any = true;
                if (--cooking[slot] == 0) {
                    ItemStack raw = items.get(slot);
                    set(slot, recipeFor(level, raw).map(Cooked::result).orElse(raw));
                    level.playSound(null, worldPosition, CosyInteriors.OVEN_DING,
                            SoundSource.BLOCKS, 0.7f, 1.0f);
                    level.sendParticles(ParticleTypes.POOF,
                            worldPosition.getX() + 0.5, worldPosition.getY() + 0.6, worldPosition.getZ() + 0.5,
                            3, 0.2, 0.1, 0.2, 0.01);
                }
            }
        }
        // While anything is cooking, the block entity is marked dirty once every 20 game ticks
        // rather than every tick, so saved countdowns lag by at most that much.
        if (any && level.getGameTime() % 20 == 0) setChanged();
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing tag reads as an empty array, which leaves every rack at zero.
        int[] saved = input.getIntArray("Cooking").orElse(new int[0]);
        cooking = new int[RACKS];
        // A shorter saved array leaves the rest of the racks at zero, and a longer one is cut to
        // RACKS entries.
        System.arraycopy(saved, 0, cooking, 0, Math.min(RACKS, saved.length));
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putIntArray("Cooking", cooking);
    }
}
