// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Compared by identity here, unlike Minecraft's name-based equality.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String Name;
    private final List<T> Values;

    protected Property(String Name, List<T> Values) {
        this.Name = Name;
        this.Values = Values;
    }

    public List<T> getPossibleValues() { return Values; }
    public String toString() { return Name; }
}
