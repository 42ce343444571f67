// Stand-in for Minecraft's DirectionProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public final class DirectionProperty extends Property<Direction> {
    private DirectionProperty(String Name, List<Direction> Values) { super(Name, Values); }
    public static DirectionProperty create(String Name, Direction... Values) { return new DirectionProperty(Name, List.of(Values)); }
}
