// Stand-in for Minecraft's Mirror.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation getRotation(Direction Facing) {
        boolean NorthSouth = Facing == Direction.NORTH || Facing == Direction.SOUTH;
        return this == LEFT_RIGHT && NorthSouth || this == FRONT_BACK && !NorthSouth && Facing.getStepY() == 0
            ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
