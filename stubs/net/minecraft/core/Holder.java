// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record Holder<T>(T value, ResourceKey<T> Key, Registry<T> Owner) {
    public static <T> Holder<T> direct(T Value) { return new Holder<>(Value, null, null); }
    public boolean is(TagKey<T> Tag) { return Owner != null && Owner.IsTagged(Tag, value); }
    public boolean is(ResourceKey<T> Other) { return Other.equals(Key); }
}
