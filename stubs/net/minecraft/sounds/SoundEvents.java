/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent BUCKET_FILL = event("item.bucket.fill");
    public static final SoundEvent BUCKET_EMPTY = event("item.bucket.empty");
    public static final SoundEvent BOTTLE_FILL = event("item.bottle.fill");
    public static final SoundEvent DYE_USE = event("item.dye.use");
    public static final SoundEvent DECORATED_POT_INSERT = event("block.decorated_pot.insert");

    private SoundEvents() {}

    private static SoundEvent event(String name) {
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name));
    }
}
