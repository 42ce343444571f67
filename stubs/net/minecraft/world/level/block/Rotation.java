// Stand-in for Minecraft's Rotation.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction rotate(Direction Facing) {
        if (Facing.getStepY() != 0)
            return Facing;
        for (int Turn = 0; Turn < ordinal(); Turn++)
            Facing = Facing.getClockWise();
        return Facing;
    }

    public static Rotation getRandom(RandomSource Random) { return values()[Random.nextInt(values().length)]; }
}
