/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Block.getId here finds a state's position in a list that each Block constructor fills, while the
 * game looks the state up in its global block state id map.
 */
public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;
    public static final int UPDATE_KNOWN_SHAPE = 16;
    public static final int UPDATE_SUPPRESS_DROPS = 32;
    private static final List<BlockState> STATE_IDS = new ArrayList<>();

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create(BlockState::new);
        STATE_IDS.addAll(stateDefinition.getPossibleStates());
        defaultState = stateDefinition.any();
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void registerDefaultState(BlockState state) { defaultState = state; }

    public final BlockState defaultBlockState() { return defaultState; }

    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }

    /** A box given in pixels, 0 to 16. */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.create(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public static int getId(BlockState state) { return STATE_IDS.indexOf(state); }

    /** Drops the stack into the world at the block. */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Unlike the game, which spawns an item entity at the block, this stub only logs the drop
        // through the level.
        if (!stack.isEmpty()) level.log("drop " + stack + " at " + pos);
    }

    public BlockState getStateForPlacement(BlockPlaceContext ctx) { return defaultBlockState(); }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    /**
     * Only the break level event is sent here; the game's version also emits a block-destroy game
     * event and can anger nearby piglins.
     */
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        level.levelEvent(player, 2001, pos, getId(state));
        return state;
    }

    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    @Override
    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    public String getDescriptionId() {
        return "block." + properties().id().location().getNamespace() + "." + properties().id().location().getPath();
    }

    public Component getName() { return Component.translatable(getDescriptionId()); }

    @Override
    public String toString() { return properties().id().location().toString(); }
}
