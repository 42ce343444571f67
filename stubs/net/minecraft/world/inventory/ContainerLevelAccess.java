// Stand-in for Minecraft's ContainerLevelAccess.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = new ContainerLevelAccess() {
        public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> Function) { return Optional.empty(); }
    };
    static ContainerLevelAccess create(Level World, BlockPos Position) {
        return new ContainerLevelAccess() {
            public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> Function) { return Optional.ofNullable(Function.apply(World, Position)); }
        };
    }
    <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> Function);
    default <T> T evaluate(BiFunction<Level, BlockPos, T> Function, T Default) { return evaluate(Function).orElse(Default); }
}
