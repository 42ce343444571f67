// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.util.*;

public class RegistryFriendlyByteBuf {
    /**
     * Values queue as objects, not encoded bytes.
     */
    private final Queue<Object> Written = new ArrayDeque<>();

    public RegistryFriendlyByteBuf writeVarInt(int Value) {
        Written.add(Value);
        return this;
    }

    public int readVarInt() { return (Integer) Written.remove(); }
    public String readUtf() { return (String) Written.remove(); }
    public RegistryFriendlyByteBuf writeEnum(Enum<?> Value) { return writeVarInt(Value.ordinal()); }
    public <T extends Enum<T>> T readEnum(Class<T> Type) { return Type.getEnumConstants()[readVarInt()]; }
}
