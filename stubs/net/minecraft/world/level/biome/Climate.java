// Stand-in for Minecraft 1.21.1's Climate.
package net.minecraft.world.level.biome;

public final class Climate {
    public static final class Sampler {
    }
}
