/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class LivingEntity extends Entity {
    private Pose pose = Pose.STANDING;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    protected void readAdditionalSaveData(ValueInput input) {}

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {}

    /**
     * Always returns true and changes nothing, whereas the game's LivingEntity applies the damage
     * to health and can refuse it with false.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) { return true; }

    public List<Pose> getDismountPoses() { return List.of(Pose.STANDING); }

    public Pose getPose() { return pose; }

    public void setPose(Pose pose) { this.pose = pose; }

    public boolean hasInfiniteMaterials() { return false; }
}
