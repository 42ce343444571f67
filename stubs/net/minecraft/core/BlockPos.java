// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    public BlockPos offset(int X, int Y, int Z) { return new BlockPos(getX + X, getY + Y, getZ + Z); }
    public BlockPos relative(Direction Side) { return offset(Side.getStepX(), Side.getStepY(), Side.getStepZ()); }
    public BlockPos above() { return offset(0, 1, 0); }
    public BlockPos below(int Distance) { return offset(0, -Distance, 0); }
    public BlockPos atY(int Y) { return new BlockPos(getX, Y, getZ); }
    public BlockPos immutable() { return this; }

    public double distSqr(BlockPos Other) {
        double X = getX - Other.getX, Y = getY - Other.getY, Z = getZ - Other.getZ;
        return X * X + Y * Y + Z * Z;
    }
}
