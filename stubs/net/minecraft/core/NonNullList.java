/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) {
        this.list = list;
    }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(fill))));
    }

    @Override
    public E get(int i) { return list.get(i); }

    @Override
    public E set(int i, E value) { return list.set(i, Objects.requireNonNull(value)); }

    @Override
    public int size() { return list.size(); }
}
