// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    private static final Map<ResourceKey<?>, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> Intern(ResourceLocation Registry, ResourceLocation Location) { return (ResourceKey<T>) VALUES.computeIfAbsent(new ResourceKey<>(Registry, Location), Key -> Key); }
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> Registry, ResourceLocation Location) { return Intern(Registry.location(), Location); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation Location) { return Intern(ResourceLocation.withDefaultNamespace("root"), Location); }
}
