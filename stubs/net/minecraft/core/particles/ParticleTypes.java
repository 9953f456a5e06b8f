/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType BUBBLE_POP = new SimpleParticleType("bubble_pop");
    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType("happy_villager");
    public static final SimpleParticleType POOF = new SimpleParticleType("poof");
    public static final SimpleParticleType FALLING_WATER = new SimpleParticleType("falling_water");
    public static final SimpleParticleType SPLASH = new SimpleParticleType("splash");
    public static final SimpleParticleType NOTE = new SimpleParticleType("note");
    public static final SimpleParticleType WHITE_SMOKE = new SimpleParticleType("white_smoke");

    private ParticleTypes() {}
}
