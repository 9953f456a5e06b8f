/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.OptionalInt;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.ContainerUser;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity implements ContainerUser {
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>of((type, level) -> new Player(level), MobCategory.MISC)
            .sized(0.6f, 1.8f).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace("player")));

    private final Inventory inventory = new Inventory(this);
    /**
     * Null when no menu is open, unlike the game, where containerMenu falls back to the player's
     * own inventory menu.
     */
    public AbstractContainerMenu containerMenu;
    private boolean shiftKeyDown;
    private boolean creative;
    private int menuIds;

    public Player(Level level) {
        super(TYPE, level);
    }

    public Inventory getInventory() { return inventory; }

    @Override
    public LivingEntity getLivingEntity() { return this; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    public boolean isCreative() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    /** Creative players break blocks without drops. */
    public boolean preventsBlockDrops() { return creative; }

    @Override
    public boolean hasInfiniteMaterials() { return creative; }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : inventory.getOffhand();
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setSelectedItem(stack);
        else inventory.setOffhand(stack);
    }

    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        // Ids count up without limit here; the game's ServerPlayer wraps them from 1 to 100, and
        // the base Player returns an empty result.
        containerMenu = provider.createMenu(++menuIds, inventory, this);
        level().log("menu " + provider.getDisplayName().getString() + " open"
                + (containerMenu instanceof ChestMenu chest ? ", rows " + chest.getRowCount() : ""));
        return OptionalInt.of(menuIds);
    }

    public void closeContainer() {
        if (containerMenu == null) return;
        AbstractContainerMenu menu = containerMenu;
        containerMenu = null;
        menu.removed(this);
        level().log("menu closed");
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        level().log("say " + message.getString());
    }

    /** Throws the stack into the world. */
    public void drop(ItemStack stack) {
        // Only logs; no item entity is spawned, whereas the game throws the stack into the world
        // as an item entity.
        level().log("drop " + stack + " at " + blockPosition());
    }

    @Override
    public List<Pose> getDismountPoses() { return List.of(Pose.STANDING, Pose.CROUCHING); }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        return pose == Pose.CROUCHING ? new EntityDimensions(0.6f, 1.5f) : super.getDimensions(pose);
    }
}
