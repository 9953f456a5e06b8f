/*
 * The wood and paint finishes that each furniture family is made in. id() gives the lower-case
 * name that ends each registry name, such as kitchen_bench_oak or wardrobe_dark_oak.
 */
package com.beldalio.cosyinteriors;

import java.util.Locale;

/** A furniture finish. */
public enum Finish {
    OAK, SPRUCE, BIRCH, DARK_OAK, CREAM, SAGE;

    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }
}
