/*
 * Names which half of a two-block piece a block is; each serialized name is the value written for
 * the part property.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.util.StringRepresentable;

/** Footprint half of a piece that is two blocks wide. */
public enum PairPart implements StringRepresentable {
    MAIN("main"),
    SIDE("side");

    private final String name;

    PairPart(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
