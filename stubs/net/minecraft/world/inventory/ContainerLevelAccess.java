// Stand-in for Minecraft's ContainerLevelAccess.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

// Where a menu's block is: nowhere for NULL (a client's menu).
public record ContainerLevelAccess(Level World, BlockPos Position) {
    public static final ContainerLevelAccess NULL = new ContainerLevelAccess(null, null);

    public static ContainerLevelAccess create(Level World, BlockPos Position) { return new ContainerLevelAccess(World, Position); }

    public <T> T evaluate(BiFunction<Level, BlockPos, T> Function, T Default) { return World == null ? Default : Function.apply(World, Position); }
}
