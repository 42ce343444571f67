// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.*;

/**
 * Values only ever hold builder defaults: acceptConfig resets each one rather than reading a
 * loaded config file as NeoForge does.
 */
public final class ModConfigSpec {
    private final Map<String, ConfigValue<?>> Values;
    private boolean Loaded;
    private ModConfigSpec(Map<String, ConfigValue<?>> Values) { this.Values = Values; }
    public boolean isLoaded() { return Loaded; }

    public void acceptConfig() {
        Values.values().forEach(ConfigValue::Reset);
        Loaded = true;
    }

    public Map<String, ConfigValue<?>> getValues() { return Values; }

    public static class Builder {
        private final List<String> Path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> Values = new LinkedHashMap<>();
        private final List<ConfigValue<?>> Created = new ArrayList<>();
        public Builder push(String Section) {
            Path.add(Section);
            return this;
        }
        public Builder pop() {
            Path.remove(Path.size() - 1);
            return this;
        }
        /**
         * The lines are dropped here, whereas NeoForge stores them as the entry's comment.
         */
        public Builder comment(String... Lines) { return this; }
        public BooleanValue define(String Name, boolean Default) { return Add(Name, new BooleanValue(Default)); }
        /**
         * Min and Max are ignored here, while NeoForge rejects and corrects values outside the
         * range.
         */
        public IntValue defineInRange(String Name, int Default, int Min, int Max) { return Add(Name, new IntValue(Default)); }
        public DoubleValue defineInRange(String Name, double Default, double Min, double Max) { return Add(Name, new DoubleValue(Default)); }
        private <V extends ConfigValue<?>> V Add(String Name, V Value) {
            List<String> Full = new ArrayList<>(Path);
            Full.add(Name);
            Value.Path = List.copyOf(Full);
            Values.put(String.join(".", Full), Value);
            Created.add(Value);
            return Value;
        }
        public ModConfigSpec build() {
            ModConfigSpec Spec = new ModConfigSpec(Values);
            Created.forEach(Value -> Value.Spec = Spec);
            return Spec;
        }
    }

    public static class ConfigValue<T> {
        private final T Default;
        private T Value;
        List<String> Path;
        ModConfigSpec Spec;
        ConfigValue(T Default) {
            this.Default = Default;
        }
        public T get() {
            if (Spec == null || !Spec.isLoaded())
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            return Value;
        }
        public void set(T Value) { this.Value = Value; }
        public List<String> getPath() { return Path; }
        void Reset() {
            Value = Default;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Boolean Default) {
            super(Default);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Integer Default) {
            super(Default);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Double Default) {
            super(Default);
        }
    }
}
