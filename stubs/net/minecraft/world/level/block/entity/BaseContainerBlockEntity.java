/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract Component getDefaultName();

    protected abstract NonNullList<ItemStack> getItems();

    protected abstract void setItems(NonNullList<ItemStack> items);

    protected abstract AbstractContainerMenu createMenu(int id, Inventory inventory);

    /**
     * Only the default name is returned; the game returns a custom name first when the block
     * entity has one.
     */
    @Override
    public Component getDisplayName() { return getDefaultName(); }

    /**
     * The game's version returns null when the player cannot open a locked container; this stub
     * always builds the menu.
     */
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return createMenu(id, inventory); }

    public ItemStack getItem(int slot) { return getItems().get(slot); }

    public void setItem(int slot, ItemStack stack) {
        getItems().set(slot, stack);
        setChanged();
    }
}
