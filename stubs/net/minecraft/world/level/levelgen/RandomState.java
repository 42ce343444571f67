// Stand-in for Minecraft's RandomState.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;

public final class RandomState {
    private final Climate.Sampler Sampler = new Climate.Sampler();
    public Climate.Sampler sampler() { return Sampler; }
}
