/*
 * A facing block that seats a player at a fixed height. An empty-handed use hands the work to
 * Sittable.sit, which the server alone runs.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A sittable block: right-click to perch. */
public class SeatBlock extends FacingBlock implements Sittable {
    /**
     * Distance above the block position where the seat entity is placed; it is the same for every
     * state of this block.
     */
    private final double height;

    public SeatBlock(Properties properties, VoxelShape shape, double height) {
        super(properties, shape);
        this.height = height;
    }

    @Override
    public double seatHeight(BlockState state) {
        return height;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Sneaking or already riding returns PASS, so the click is not taken as an attempt to sit.
        if (player.isShiftKeyDown() || player.isPassenger()) return InteractionResult.PASS;
        // The client reports success without spawning anything; only the server creates the seat.
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        // PASS when sit refuses, for example when a seat entity already occupies this block.
        return Sittable.sit(level, pos, player, state) ? InteractionResult.SUCCESS_SERVER : InteractionResult.PASS;
    }
}
