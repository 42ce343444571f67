// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level World;
    private float YRot;
    private double X, Y, Z;
    /**
     * Unlike the real Entity, no entity type is passed in.
     */
    protected Entity(Level World) { this.World = World; }
    public Level level() { return World; }

    public void setPos(double X, double Y, double Z) {
        this.X = X;
        this.Y = Y;
        this.Z = Z;
    }

    public double distanceToSqr(double OtherX, double OtherY, double OtherZ) { return (X - OtherX) * (X - OtherX) + (Y - OtherY) * (Y - OtherY) + (Z - OtherZ) * (Z - OtherZ); }
    public void setYRot(float YRot) { this.YRot = YRot; }
    public Direction getDirection() { return Direction.fromYRot(YRot); }
}
