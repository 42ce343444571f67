// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public final class CompoundTag implements Tag {
    private final Map<String, Object> Values = new LinkedHashMap<>();
    public void put(String Key, Tag Value) { Values.put(Key, Value); }
    public void putInt(String Key, int Value) { Values.put(Key, Value); }
    public void putLong(String Key, long Value) { Values.put(Key, Value); }
    public void putString(String Key, String Value) { Values.put(Key, Value); }
    public boolean contains(String Key) { return Values.containsKey(Key); }

    /**
     * Other codes, the any-number code included, give false here.
     */
    public boolean contains(String Key, int Type) {
        Object Value = Values.get(Key);
        return switch (Type) {
            case TAG_INT -> Value instanceof Integer;
            case TAG_LONG -> Value instanceof Long;
            case TAG_STRING -> Value instanceof String;
            case TAG_LIST -> Value instanceof ListTag;
            case TAG_COMPOUND -> Value instanceof CompoundTag;
            default -> false;
        };
    }

    public int getInt(String Key) { return Values.get(Key) instanceof Number Value ? Value.intValue() : 0; }
    public long getLong(String Key) { return Values.get(Key) instanceof Number Value ? Value.longValue() : 0L; }
    public String getString(String Key) { return Values.get(Key) instanceof String Value ? Value : ""; }
    public CompoundTag getCompound(String Key) { return Values.get(Key) instanceof CompoundTag Value ? Value : new CompoundTag(); }
    /**
     * The type argument is ignored, whereas Minecraft returns an empty list for a list of another
     * element type.
     */
    public ListTag getList(String Key, int Type) { return Values.get(Key) instanceof ListTag Value ? Value : new ListTag(); }
    public java.util.Set<String> getAllKeys() { return Values.keySet(); }

    public CompoundTag copy() {
        CompoundTag Copy = new CompoundTag();
        Values.forEach((Key, Value) -> Copy.Values.put(Key, Value instanceof Tag Nested ? Nested.copy() : Value));
        return Copy;
    }
}
