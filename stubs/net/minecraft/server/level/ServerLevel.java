/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The server's world: it runs scheduled ticks and sends block changes to the client's world. */
public class ServerLevel extends Level {
    private final Level clientLevel;
    private final RecipeManager recipes = new RecipeManager();
    private final List<Scheduled> scheduled = new ArrayList<>();

    private record Scheduled(BlockPos pos, Block block, long due) {}

    public ServerLevel(List<String> log, Level clientLevel) {
        super(false, log);
        this.clientLevel = clientLevel;
    }

    public RecipeManager recipeAccess() { return recipes; }

    @Override
    protected void sent(BlockPos pos, BlockState state, int flags) {
        // Block changes flagged UPDATE_CLIENTS are written straight into the client level, with
        // UPDATE_KNOWN_SHAPE added; the game sends them to tracking players instead.
        if ((flags & Block.UPDATE_CLIENTS) != 0) clientLevel.setBlock(pos, state, flags | Block.UPDATE_KNOWN_SHAPE);
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        // Duplicates are added here, unlike the game, which ignores a tick already scheduled for
        // that block and position.
        scheduled.add(new Scheduled(pos, block, gameTime + delay));
    }

    @Override
    protected void runScheduledTicks() {
        for (Scheduled tick : new ArrayList<>(scheduled)) {
            if (tick.due() > gameTime) continue;
            scheduled.remove(tick);
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.block())) state.tick(this, tick.pos(), getRandom());
        }
    }

    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        // Only logs; the game returns how many players were sent the particles, not the count.
        log("particle " + particle.name() + " x" + count);
        return count;
    }
}
