/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() { return block; }

    public void registerBlocks(Map<Block, Item> byBlock, Item item) { byBlock.put(block, item); }

    /**
     * Places the block: the cell must be replaceable, getStateForPlacement must give a state that
     * can survive there, the item's block-state properties are applied, then setPlacedBy runs and one item is used.
     */
    public InteractionResult place(BlockPlaceContext ctx) {
        if (!ctx.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(ctx);
        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        if (state == null || !state.canSurvive(level, pos)) return InteractionResult.FAIL;
        if (!level.setBlock(pos, state, 11)) return InteractionResult.FAIL;
        ItemStack stack = ctx.getItemInHand();
        BlockItemStateProperties props = stack.get(DataComponents.BLOCK_STATE);
        if (props != null) {
            BlockState coloured = props.apply(state);
            if (coloured != state && level.setBlock(pos, coloured, 2)) state = coloured;
        }
        block.setPlacedBy(level, pos, state, ctx.getPlayer(), stack);
        stack.consume(1, ctx.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
