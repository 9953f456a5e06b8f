/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block.state.properties;

import java.util.stream.IntStream;

public final class IntegerProperty extends Property<Integer> {
    private IntegerProperty(String name, int min, int max) {
        super(name, IntStream.rangeClosed(min, max).boxed().toList());
    }

    public static IntegerProperty create(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public String getName(Integer value) { return value.toString(); }
}
