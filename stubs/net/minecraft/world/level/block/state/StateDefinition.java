// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private final O Owner;
    private final List<Property<?>> Properties;

    private StateDefinition(O Owner, List<Property<?>> Properties) {
        this.Owner = Owner;
        this.Properties = Properties;
    }

    @SuppressWarnings("unchecked")
    public S any() {
        Map<Property<?>, Comparable<?>> Values = new LinkedHashMap<>();
        for (Property<?> Property : Properties)
            Values.put(Property, Property.getPossibleValues().get(0));
        // A new state is built on each call, where the real class returns one of its prebuilt
        // states.
        return (S) new BlockState((Block) Owner, Values);
    }

    public static final class Builder<O, S> {
        private final O Owner;
        private final List<Property<?>> Properties = new ArrayList<>();
        public Builder(O Owner) { this.Owner = Owner; }
        public Builder<O, S> add(Property<?>... Added) {
            Properties.addAll(List.of(Added));
            return this;
        }
        public StateDefinition<O, S> create() { return new StateDefinition<>(Owner, List.copyOf(Properties)); }
    }
}
