// Stand-in for Minecraft's QuartPos.
package net.minecraft.core;

public final class QuartPos {
    public static int fromBlock(int Block) { return Block >> 2; }
}
