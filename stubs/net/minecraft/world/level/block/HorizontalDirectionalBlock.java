/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class HorizontalDirectionalBlock extends Block {
    public static final EnumProperty<Direction> FACING =
            EnumProperty.create("facing", List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));

    protected HorizontalDirectionalBlock(Properties properties) {
        super(properties);
    }
}
