/*
 * Cooktop bench: a full-block switch piece that stands in a kitchen run, so benches beside it
 * show it as a neighbour. Its light comes from SwitchBlock.LIT.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;

/** A switchable cooktop in a kitchen run. */
public class CooktopBlock extends SwitchBlock implements KitchenRun {
    public CooktopBlock(BlockBehaviour.Properties props) {
        super(props, Shapes.block(), false);
    }
}
