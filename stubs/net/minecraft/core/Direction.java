// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private final int StepX, StepY, StepZ;
    Direction(int StepX, int StepY, int StepZ) {
        this.StepX = StepX;
        this.StepY = StepY;
        this.StepZ = StepZ;
    }

    public int getStepX() { return StepX; }
    public int getStepY() { return StepY; }
    public int getStepZ() { return StepZ; }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    /**
     * Up and down return themselves here, while Minecraft throws for vertical directions.
     */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> this;
        };
    }

    public static Direction fromYRot(double YRot) {
        Direction[] Horizontal = {SOUTH, WEST, NORTH, EAST};
        return Horizontal[(int) Math.floor(YRot / 90.0 + 0.5) & 3];
    }
}
