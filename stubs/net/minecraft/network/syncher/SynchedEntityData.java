/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.network.syncher;

/** No data is synchronised here: there is no network. */
public final class SynchedEntityData {
    private SynchedEntityData() {}

    public static final class Builder {
    }
}
