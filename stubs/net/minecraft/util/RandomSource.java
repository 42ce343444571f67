// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

/**
 * Only nextInt and nextDouble exist here; the real interface offers more draws.
 */
public final class RandomSource {
    private final Random Source;
    private RandomSource(long Seed) { Source = new Random(Seed); }
    public static RandomSource create(long Seed) { return new RandomSource(Seed); }
    public int nextInt(int Bound) { return Source.nextInt(Bound); }
    public double nextDouble() { return Source.nextDouble(); }
}
