// Stand-in for Minecraft 1.21.1's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public final class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String Name) { super(Name, List.of(true, false)); }

    public static BooleanProperty create(String Name) { return new BooleanProperty(Name); }
}
