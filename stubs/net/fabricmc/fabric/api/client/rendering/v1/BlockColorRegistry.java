/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.world.level.block.Block;

/** Records the tint sources per block; the renderer that would use them is not rebuilt. */
public final class BlockColorRegistry {
    private static final Map<Block, List<BlockTintSource>> SOURCES = new LinkedHashMap<>();

    private BlockColorRegistry() {}

    public static void register(List<BlockTintSource> sources, Block... blocks) {
        for (Block block : blocks) SOURCES.put(block, List.copyOf(sources));
    }

    public static List<BlockTintSource> get(Block block) {
        return SOURCES.getOrDefault(block, List.of());
    }

    public static int size() {
        return SOURCES.size();
    }
}
