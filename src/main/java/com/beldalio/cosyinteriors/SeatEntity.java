/*
 * An invisible mount without physics, spawned by Sittable.sit to hold one rider at a block. On
 * each server tick it ejects its riders and removes itself once it is empty or the block at its
 * position stops being Sittable. It saves no extra data, ignores all damage and keeps the rider at
 * its own position. On dismount it searches for a standable spot on the sides of its block, trying
 * the front first.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Invisible one-slot mount. Removes itself once it has no passenger or the
 * block at its position no longer implements {@link Sittable}.
 */
public class SeatEntity extends Entity {
    public SeatEntity(EntityType<? extends SeatEntity> type, Level level) {
        super(type, level);
        // Without physics the seat does not fall or get pushed out of the block it sits inside.
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    public void tick() {
        super.tick();

        // Only the server decides removal.
        if (level().isClientSide()) return;

        boolean stillSeating = level().getBlockState(blockPosition()).getBlock() instanceof Sittable;
        // Also covers a seat whose startRiding failed in Sittable.sit: it has no passenger and is
        // removed on its first tick.
        if (getPassengers().isEmpty() || !stillSeating) {
            ejectPassengers();
            discard();
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {}

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {}

    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource source, float damage) {
        // Returning false means attacks never hurt or remove the seat.
        return false;
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        // The rider sits exactly at the entity position, so the seat height comes only from where
        // Sittable.sit placed it.
        return Vec3.ZERO;
    }

    @Override
    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
        // The yaw was set from the block's facing in Sittable.sit, so that side is tried first.
        Direction facing = Direction.fromYRot(getYRot());
        BlockPos base = blockPosition();
        // Tried in order front, right, left, back, each at seat level before one block up, for
        // every dismount pose in turn.
        Direction[] offsets = {facing, facing.getClockWise(), facing.getCounterClockWise(), facing.getOpposite()};
        for (Pose pose : passenger.getDismountPoses()) {
            AABB box = passenger.getDimensions(pose).makeBoundingBox(Vec3.ZERO);
            for (Direction sidestep : offsets) {
                for (int rise = 0; rise <= 1; rise++) {
                    BlockPos spot = base.relative(sidestep).above(rise);
                    double floor = level().getBlockFloorHeight(spot);
                    // Skips spots where getBlockFloorHeight gives a floor DismountHelper rejects.
                    if (!DismountHelper.isBlockFloorValid(floor)) continue;

                    Vec3 position = Vec3.upFromBottomCenterOf(spot, floor);
                    if (DismountHelper.canDismountTo(level(), passenger, box.move(position))) {
                        passenger.setPose(pose);
                        return position;
                    }
                }
            }
        }
        // Used when no pose fits any of the eight spots: one block above the bottom centre of the
        // seat block.
        return Vec3.upFromBottomCenterOf(base, 1.0);
    }
}
