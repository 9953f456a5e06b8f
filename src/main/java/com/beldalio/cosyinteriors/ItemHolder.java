/*
 * Lets interior blocks report how many items they can hold.
 */
package com.beldalio.cosyinteriors;

/** An interior block that holds items, up to {@link #capacity()}. */
public interface ItemHolder {
    int capacity();
}
