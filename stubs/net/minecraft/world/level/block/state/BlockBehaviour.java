/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.sounds.BlockSoundSet;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The behaviour every block has unless it overrides it. */
public abstract class BlockBehaviour {
    private final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
                                     Direction dir, BlockPos neighbourPos, BlockState neighbour, RandomSource random) {
        return state;
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.block();
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    public static class Properties {
        ResourceKey<Block> id;
        boolean hasCollision = true;
        boolean replaceable;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        MapColor mapColor = MapColor.NONE;
        PushReaction pushReaction = PushReaction.NORMAL;
        float strength;
        ResourceKey<BlockSoundSet> sound;
        boolean occludes = true;
        boolean ignitedByLava;

        public static Properties of() { return new Properties(); }

        public Properties mapColor(MapColor colour) { mapColor = colour; return this; }

        /**
         * In the game strength(value) sets both destroy time and explosion resistance to value;
         * this stub keeps a single number.
         */
        public Properties strength(float value) { strength = value; return this; }

        public Properties sound(ResourceKey<BlockSoundSet> set) { sound = set; return this; }

        public Properties noOcclusion() { occludes = false; return this; }

        public Properties ignitedByLava() { ignitedByLava = true; return this; }

        public Properties lightLevel(ToIntFunction<BlockState> light) { lightEmission = light; return this; }

        public Properties pushReaction(PushReaction reaction) { pushReaction = reaction; return this; }

        /**
         * In the game noCollision also turns occlusion off, but here occludes stays true unless
         * noOcclusion is called.
         */
        public Properties noCollision() { hasCollision = false; return this; }

        public Properties replaceable() { replaceable = true; return this; }

        public Properties setId(ResourceKey<Block> key) { id = key; return this; }

        public ResourceKey<Block> id() { return id; }
    }
}
