/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;

public interface ScheduledTickAccess {
    void scheduleTick(BlockPos pos, Block block, int delay);
}
