/*
 * Six painting scenes with their serialized names; next() steps through them in declaration order
 * and wraps from the last back to the first.
 */
package com.beldalio.cosyinteriors;

import net.minecraft.util.StringRepresentable;

/** The scenes a painting can show, cycled in order. */
public enum Scene implements StringRepresentable {
    COTTAGE_GARDEN("cottage_garden"),
    MOUNTAIN_SUNSET("mountain_sunset"),
    COASTAL_LIGHTHOUSE("coastal_lighthouse"),
    SUNFLOWER_VASE("sunflower_vase"),
    STARRY_PINES("starry_pines"),
    SLEEPY_CAT("sleepy_cat");

    private final String name;

    Scene(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    public Scene next() {
        // Example: SLEEPY_CAT has ordinal 5, and (5 + 1) % 6 = 0 gives COTTAGE_GARDEN; reordering
        // the constants reorders the cycle.
        return values()[(ordinal() + 1) % values().length];
    }
}
