// Stand-in for Minecraft's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String Name) { super(Name, List.of(true, false)); }
    public static BooleanProperty create(String Name) { return new BooleanProperty(Name); }
}
