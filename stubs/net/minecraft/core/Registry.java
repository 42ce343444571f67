// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    public static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<T>> Key;
    private final ResourceLocation DefaultId;
    private final Map<ResourceLocation, T> ById = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> Ids = new HashMap<>();
    private final Map<ResourceLocation, Set<T>> Tags = new HashMap<>();

    /**
     * Each new registry adds itself to ALL here, replacing any earlier entry under the same key;
     * Minecraft's Registry is an interface.
     */
    public Registry(ResourceKey<? extends Registry<T>> Key, String DefaultId) {
        this.Key = Key;
        this.DefaultId = DefaultId == null ? null : ResourceLocation.parse(DefaultId);
        ALL.put(Key, this);
    }

    public static <T, V extends T> V register(Registry<T> Registry, ResourceLocation Id, V Value) {
        if (Registry.ById.putIfAbsent(Id, Value) != null)
            throw new IllegalStateException("Duplicate registration " + Id);
        Registry.Ids.put(Value, Id);
        return Value;
    }

    public ResourceKey<? extends Registry<T>> key() { return Key; }

    public T get(ResourceLocation Id) {
        T Value = ById.get(Id);
        return Value != null || DefaultId == null ? Value : ById.get(DefaultId);
    }

    public ResourceLocation getKey(T Value) {
        ResourceLocation Id = Ids.get(Value);
        return Id != null || DefaultId == null ? Id : DefaultId;
    }

    public boolean containsKey(ResourceLocation Id) { return ById.containsKey(Id); }
    public Set<ResourceLocation> keySet() { return ById.keySet(); }

    public Holder<T> getHolderOrThrow(ResourceKey<T> Id) {
        T Value = ById.get(Id.location());
        if (Value == null)
            throw new IllegalStateException("Missing key in " + Key.location() + ": " + Id.location());
        return new Holder<>(Value, Id, this);
    }

    public Holder<T> wrapAsHolder(T Value) { return new Holder<>(Value, ResourceKey.create(Key, getKey(Value)), this); }

    /**
     * A list of holders is returned here in place of Minecraft's named holder set.
     */
    public Optional<List<Holder<T>>> getTag(TagKey<T> Tag) {
        Set<T> Members = Tags.get(Tag.location());
        if (Members == null)
            return Optional.empty();
        List<Holder<T>> Result = new ArrayList<>();
        for (T Value : Members)
            Result.add(wrapAsHolder(Value));
        return Optional.of(Result);
    }

    public boolean IsTagged(TagKey<T> Tag, T Value) { return Tags.getOrDefault(Tag.location(), Set.of()).contains(Value); }
    /**
     * Tags are filled by direct calls here, not loaded from data packs.
     */
    @SafeVarargs
    public final void AddToTag(TagKey<T> Tag, T... Values) { Tags.computeIfAbsent(Tag.location(), Id -> new LinkedHashSet<>()).addAll(List.of(Values)); }
    public Set<T> TagMembers(ResourceLocation Tag) { return Tags.computeIfAbsent(Tag, Id -> new LinkedHashSet<>()); }
}
