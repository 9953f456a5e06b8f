/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final ResourceKey<EntityType<?>> key;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, ResourceKey<EntityType<?>> key) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.key = key;
    }

    public EntityDimensions getDimensions() { return dimensions; }

    public T create(Level level) { return factory.create(this, level); }

    @Override
    public String toString() { return key.toString(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = new EntityDimensions(0.6f, 1.8f);

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here, while the game's EntityType keeps it.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            dimensions = new EntityDimensions(width, height);
            return this;
        }

        /**
         * This and clientTrackingRange are ignored here, unlike the game, which stores both
         * settings on the built type.
         */
        public Builder<T> noSummon() { return this; }

        public Builder<T> clientTrackingRange(int range) { return this; }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(factory, dimensions, key);
        }
    }
}
