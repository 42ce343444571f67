// Stand-in for NeoForge 21.1's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> Key;
    private T Value;

    protected DeferredHolder(ResourceKey<R> Key) { this.Key = Key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> Registry, ResourceLocation Id) { return new DeferredHolder<>(ResourceKey.create(Registry, Id)); }

    @Override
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
