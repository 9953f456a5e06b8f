/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level level;
    protected final BlockPos worldPosition;
    protected boolean remove;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        if (!type.isValid(state)) throw new IllegalStateException("Invalid block entity state at " + pos + ", got " + state);
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }

    public BlockState getBlockState() { return blockState; }

    public void setBlockState(BlockState state) { blockState = state; }

    public void setLevel(Level level) { this.level = level; }

    public void setRemoved() { remove = true; }

    public boolean isRemoved() { return remove; }

    /** Marks the chunk for saving; nothing more is needed here. */
    public void setChanged() {}

    protected void loadAdditional(ValueInput input) {}

    protected void saveAdditional(ValueOutput output) {}

    public final ValueOutput saveWithoutMetadata() {
        ValueOutput output = new ValueOutput();
        saveAdditional(output);
        return output;
    }

    /**
     * Only loadAdditional runs here; the game's version also reads the stored data components.
     */
    public final void loadWithComponents(ValueInput input) { loadAdditional(input); }
}
