/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;

/**
 * A small world, y 0 to 31 inside a 64-block border: block states, block entities with their
 * tickers, neighbour shape updates and entities. What it plays and shows goes to the log.
 */
public class Level implements LevelReader, ScheduledTickAccess {
    private static final int MAX_Y = 31;
    private static final int UPDATE_DEPTH = 512;

    private final boolean client;
    private final List<String> log;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private final Set<BlockPos> changed = new LinkedHashSet<>();
    protected final List<Entity> entities = new ArrayList<>();
    /**
     * Seeded with a fixed value, so runs repeat the same random draws, unlike a game level's
     * random.
     */
    private final RandomSource random = RandomSource.create(20261224L);
    private final WorldBorder border = new WorldBorder(32);
    protected long gameTime;

    public Level(boolean client, List<String> log) {
        this.client = client;
        this.log = log;
    }

    public boolean isClientSide() { return client; }

    /** Records what a player would see or hear. */
    public void log(String line) { log.add(line); }

    public RandomSource getRandom() { return random; }

    public long getGameTime() { return gameTime; }

    public int getMaxY() { return MAX_Y; }

    public WorldBorder getWorldBorder() { return border; }

    public boolean isInWorld(BlockPos pos) { return pos.getY() >= 0 && pos.getY() <= MAX_Y && border.isWithinBounds(pos); }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, UPDATE_DEPTH);
    }

    /**
     * Stores the state, keeps the block entity in step with it and asks for its ticker again, then
     * (unless UPDATE_KNOWN_SHAPE) lets the six neighbours update their shapes against it.
     */
    protected boolean setBlock(BlockPos pos, BlockState state, int flags, int depth) {
        // A position outside the world border is refused here too, where the game's setBlock
        // checks only the build height.
        if (!isInWorld(pos)) return false;
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        changed.add(pos);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old.getBlock() != state.getBlock()) {
            be.setRemoved();
            blockEntities.remove(pos);
            be = null;
        }
        if (be == null && state.getBlock() instanceof EntityBlock entityBlock) {
            be = entityBlock.newBlockEntity(pos, state);
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        } else if (be != null) {
            be.setBlockState(state);
        }
        refreshTicker(pos);
        sent(pos, state, flags);
        // Only shape updates run here: no onPlace or neighborChanged call is made, so the
        // UPDATE_NEIGHBORS flag is only cleared for the recursion, while the game runs both.
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && depth > 0) {
            for (Direction dir : Direction.values()) {
                BlockPos next = pos.relative(dir);
                BlockState neighbour = getBlockState(next);
                BlockState updated = neighbour.updateShape(this, this, next, dir.getOpposite(), pos, state, random);
                if (updated != neighbour) setBlock(next, updated, flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS), depth - 1);
            }
        }
        return true;
    }

    /** Where a server would send the change to clients. */
    protected void sent(BlockPos pos, BlockState state, int flags) {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void refreshTicker(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        BlockEntityTicker<BlockEntity> ticker = null;
        if (be != null && be.getBlockState().getBlock() instanceof EntityBlock entityBlock) {
            ticker = entityBlock.getTicker(this, be.getBlockState(), (BlockEntityType) be.getType());
        }
        if (ticker == null) tickers.remove(pos);
        else tickers.put(pos, ticker);
    }

    /** Positions whose state changed since the last call. */
    public List<BlockPos> drainChanges() {
        List<BlockPos> out = new ArrayList<>(changed);
        changed.clear();
        return out;
    }

    /** Replaces every block entity with a fresh one loaded from what the old one saved. */
    public int reloadBlockEntities() {
        int n = 0;
        for (BlockPos pos : new ArrayList<>(blockEntities.keySet())) {
            BlockEntity old = blockEntities.get(pos);
            BlockEntity fresh = ((EntityBlock) old.getBlockState().getBlock()).newBlockEntity(pos, old.getBlockState());
            fresh.setLevel(this);
            fresh.loadWithComponents(old.saveWithoutMetadata().toInput());
            old.setRemoved();
            blockEntities.put(pos, fresh);
            refreshTicker(pos);
            n++;
        }
        return n;
    }

    /**
     * Ignores the request: nothing is queued, so no scheduled block tick runs through this method,
     * unlike the game.
     */
    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {}

    /** Scheduled block ticks that are due; only the server has them. */
    protected void runScheduledTicks() {}

    /** One game tick: scheduled ticks, block entity tickers, entities, then (client) block animations. */
    public void tick() {
        gameTime++;
        runScheduledTicks();
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> entry : new ArrayList<>(tickers.entrySet())) {
            BlockEntity be = blockEntities.get(entry.getKey());
            if (be != null && !be.isRemoved() && tickers.get(entry.getKey()) == entry.getValue()) {
                entry.getValue().tick(this, entry.getKey(), be.getBlockState(), be);
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.isRemoved()) continue;
            entity.tick();
            for (Entity passenger : entity.getPassengers()) entity.positionRider(passenger);
        }
        entities.removeIf(Entity::isRemoved);
        if (client) {
            for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(blocks.entrySet())) {
                entry.getValue().getBlock().animateTick(entry.getValue(), this, entry.getKey(), random);
            }
        }
    }

    /**
     * Always adds and returns true with no duplicate check, where the game's server level refuses
     * an entity whose UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(box))
                .map(type::cast).toList();
    }

    /** The height a standing entity's feet would have in this cell: its own collision top, or the top of the block below. */
    public double getBlockFloorHeight(BlockPos pos) {
        double own = getBlockState(pos).getCollisionShape(this, pos).max(Direction.Axis.Y);
        if (own != Double.NEGATIVE_INFINITY) return own;
        double below = getBlockState(pos.below()).getCollisionShape(this, pos.below()).max(Direction.Axis.Y);
        return below >= 1 ? below - 1 : Double.NEGATIVE_INFINITY;
    }

    /**
     * Only logs the sound name; position, source, volume, pitch and the excluded entity are
     * ignored.
     */
    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log("sound " + sound);
    }

    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) {
        log("sound " + sound);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        log("particle " + particle.name());
    }

    /**
     * Only logs the event number and position; the source and data are ignored.
     */
    public void levelEvent(Entity source, int event, BlockPos pos, int data) {
        log("event " + event + " at " + pos);
    }
}
