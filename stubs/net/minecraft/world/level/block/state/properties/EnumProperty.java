/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.util.StringRepresentable;

public final class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private EnumProperty(String name, List<T> values) {
        super(name, values);
    }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> type) {
        return new EnumProperty<>(name, List.of(type.getEnumConstants()));
    }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, List<T> values) {
        return new EnumProperty<>(name, values);
    }

    @Override
    public String getName(T value) { return value.getSerializedName(); }
}
