/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private Vec3 position = Vec3.ZERO;
    private float yRot;
    private boolean removed;
    public boolean noPhysics;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        defineSynchedData(new SynchedEntityData.Builder());
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(ValueInput input);

    protected abstract void addAdditionalSaveData(ValueOutput output);

    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float damage);

    /**
     * Does nothing here, whereas the game's Entity.tick runs baseTick, which handles things such
     * as fire and portal timers.
     */
    public void tick() {}

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public Vec3 position() { return position; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(position.x(), position.y(), position.z()); }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }

    public AABB getBoundingBox() { return getDimensions(Pose.STANDING).makeBoundingBox(position); }

    public boolean isSpectator() { return false; }

    public boolean isRemoved() { return removed; }

    public void discard() {
        ejectPassengers();
        removed = true;
    }

    public List<Entity> getPassengers() { return List.copyOf(passengers); }

    public Entity getVehicle() { return vehicle; }

    public boolean isPassenger() { return vehicle != null; }

    public boolean startRiding(Entity ride) {
        // Refuses while already riding, whereas the game first dismounts from the current vehicle;
        // the game's checks such as canAddPassenger are not made here.
        if (vehicle != null || ride == this || ride.removed) return false;
        vehicle = ride;
        ride.passengers.add(this);
        ride.positionRider(this);
        return true;
    }

    /** Gets off the vehicle, at the spot the vehicle offers. */
    public void stopRiding() {
        Entity ride = vehicle;
        if (ride == null) return;
        vehicle = null;
        ride.passengers.remove(this);
        if (this instanceof LivingEntity living && !ride.removed) {
            Vec3 spot = ride.getDismountLocationForPassenger(living);
            setPos(spot.x(), spot.y(), spot.z());
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : getPassengers()) passenger.stopRiding();
    }

    /** Moves a rider to where this vehicle holds it. */
    public void positionRider(Entity passenger) {
        // The passenger's own vehicle attachment offset is not subtracted here, as the game
        // subtracts it.
        Vec3 at = position.add(getPassengerAttachmentPoint(passenger, getDimensions(Pose.STANDING), 1f));
        passenger.setPos(at.x(), at.y(), at.z());
    }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vec3(0, dimensions.height(), 0);
    }

    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
        return position.add(new Vec3(0, getDimensions(Pose.STANDING).height(), 0));
    }

    @Override
    public String toString() { return type + " at " + String.format("%.2f %.2f %.2f", position.x(), position.y(), position.z()); }
}
