/*
 * Blocks that supply a seat height, plus a static helper that spawns a SeatEntity at such a block
 * and puts the player on it.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** A block that holds a player in a one-slot {@link SeatEntity}. */
public interface Sittable {
    /** How far above the block's position the seat is, chair-specific. */
    double seatHeight(BlockState state);

    /** Spawns a seat at the block and mounts the player. */
    static boolean sit(Level level, BlockPos pos, Player player, BlockState state) {
        // The height comes from the block itself, so states whose block is not Sittable are
        // refused.
        if (!(state.getBlock() instanceof Sittable sittable)) return false;
        if (player.isPassenger()) return false;
        // One seat per block: any SeatEntity inside the block's cube counts as occupied.
        if (!level.getEntitiesOfClass(SeatEntity.class, new AABB(pos)).isEmpty()) return false;

        SeatEntity seat = new SeatEntity(CosyInteriors.SEAT, level);
        // Centred on the block horizontally; for example, a seat height of 0.5 at y = 64 puts the
        // seat at 64.5.
        seat.setPos(pos.getX() + 0.5, pos.getY() + sittable.seatHeight(state), pos.getZ() + 0.5);
        // Blocks without FACING leave the seat at its default yaw.
        if (state.hasProperty(HorizontalDirectionalBlock.FACING)) {
            seat.setYRot(state.getValue(HorizontalDirectionalBlock.FACING).toYRot());
        }
        level.addFreshEntity(seat);
        // If riding fails, the seat stays empty and removes itself on its next server tick.
        return player.startRiding(seat);
    }
}
