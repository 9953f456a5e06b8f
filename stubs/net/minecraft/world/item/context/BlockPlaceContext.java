/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** A click that places a block: into the clicked cell when it is replaceable, else beside it. */
public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final ItemStack stack;
    private final BlockHitResult hit;
    private final boolean replaceClicked;

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
        this.replaceClicked = level.getBlockState(hit.getBlockPos()).canBeReplaced(this);
    }

    public Level getLevel() { return level; }

    public Player getPlayer() { return player; }

    public ItemStack getItemInHand() { return stack; }

    public Direction getClickedFace() { return hit.getDirection(); }

    public BlockPos getClickedPos() {
        return replaceClicked ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
    }

    public boolean canPlace() { return replaceClicked || level.getBlockState(getClickedPos()).canBeReplaced(this); }

    public Direction getHorizontalDirection() { return player == null ? Direction.NORTH : player.getDirection(); }
}
