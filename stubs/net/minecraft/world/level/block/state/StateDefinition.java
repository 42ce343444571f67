// Stand-in for Minecraft 1.21.1's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private final O Owner;
    private final List<Property<?>> Properties;

    private StateDefinition(O Owner, List<Property<?>> Properties) {
        this.Owner = Owner;
        this.Properties = Properties;
    }

    // The state with each property at its first possible value.
    @SuppressWarnings("unchecked")
    public S any() {
        Map<Property<?>, Comparable<?>> Values = new LinkedHashMap<>();
        for (Property<?> Property : Properties)
            Values.put(Property, Property.getPossibleValues().get(0));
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
