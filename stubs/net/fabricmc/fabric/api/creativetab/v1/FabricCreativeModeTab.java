/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.CreativeModeTab;

public final class FabricCreativeModeTab {
    private FabricCreativeModeTab() {}

    public static CreativeModeTab.Builder builder() {
        return new CreativeModeTab.Builder();
    }
}
