// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> Key;
    private T Value;
    protected DeferredHolder(ResourceKey<R> Key) { this.Key = Key; }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> Registry, ResourceLocation Id) { return new DeferredHolder<>(ResourceKey.create(Registry, Id)); }

    /**
     * Returns only what Bind stored; NeoForge instead looks the key up in its registry.
     */
    public T get() {
        if (Value == null)
            throw new NullPointerException("Trying to access unbound value: " + Key.location());
        return Value;
    }

    public ResourceLocation getId() { return Key.location(); }
    void Bind(T Value) {
        this.Value = Value;
    }
}
