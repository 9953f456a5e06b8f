/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** One combination of a block's property values. States are shared, so == compares them. */
public final class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block getBlock() { return owner; }

    public boolean is(Block block) { return owner == block; }

    /**
     * Only the AIR block counts as air in this stub; in the game the air flag in a block's
     * properties decides, so cave air and void air are air too.
     */
    public boolean isAir() { return owner == net.minecraft.world.level.block.Blocks.AIR; }

    public Collection<Property<?>> getProperties() { return values.keySet(); }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return owner.getStateDefinition().lookup(changed);
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction dir,
                                  BlockPos neighbourPos, BlockState neighbour, RandomSource random) {
        return owner.updateShape(this, level, ticks, pos, dir, neighbourPos, neighbour, random);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return owner.canSurvive(this, level, pos);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
        owner.tick(this, level, pos, random);
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return owner.getShape(this, level, pos, CollisionContext.empty());
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return owner.properties().hasCollision ? getShape(level, pos) : Shapes.empty();
    }

    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction side) {
        return getCollisionShape(level, pos).coversFace(side);
    }

    public boolean canBeReplaced() { return owner.properties().replaceable; }

    /**
     * The context is ignored here; in the game a replaceable block still refuses replacement when
     * the item in hand is that block's own item.
     */
    public boolean canBeReplaced(BlockPlaceContext ctx) { return canBeReplaced(); }

    public int getLightEmission() { return owner.properties().lightEmission.applyAsInt(this); }

    @Override
    public String toString() {
        StringJoiner props = new StringJoiner(",", "[", "]").setEmptyValue("");
        values.forEach((p, v) -> props.add(p.getName() + "=" + name(p, v)));
        return owner + props.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }
}
