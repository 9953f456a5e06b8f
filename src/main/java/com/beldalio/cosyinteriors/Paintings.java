/*
 * Static helper for painting blocks whose scene is a SCENE block-state property. nextScene moves a
 * painting to the scene that Scene.next returns and plays a swap sound, on the server only.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Shared painting logic: the scene is a block state that cycles on use.
 */
public final class Paintings {
    public static final EnumProperty<Scene> SCENE = EnumProperty.create("scene", Scene.class);

    private Paintings() {}

    public static InteractionResult nextScene(BlockState state, Level level, BlockPos pos) {
        if (level instanceof ServerLevel server) {
            // Only the server writes the new scene.
            server.setBlock(pos, state.setValue(SCENE, state.getValue(SCENE).next()), Block.UPDATE_ALL);
            server.playSound(null, pos, CosyInteriors.PAINTING_SWAP, SoundSource.BLOCKS,
                    0.6f, 1.0f);
        }
        // SUCCESS is returned on both sides, so the client swings the hand even though it changes
        // nothing.
        return InteractionResult.SUCCESS;
    }
}
