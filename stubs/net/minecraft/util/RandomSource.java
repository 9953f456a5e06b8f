/* Stand-in for the host (Minecraft with the Fabric loader and Fabric API): only what the mod calls. */
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int nextInt(int bound) { return random.nextInt(bound); }
            @Override public float nextFloat() { return random.nextFloat(); }
            @Override public double nextDouble() { return random.nextDouble(); }
        };
    }
}
