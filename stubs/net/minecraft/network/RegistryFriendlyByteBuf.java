// Stand-in for Minecraft 1.21.1's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

// The values written, read back in the same order, as the game's byte buffer carries them.
public class RegistryFriendlyByteBuf {
    private final Queue<Object> Written = new ArrayDeque<>();

    public RegistryFriendlyByteBuf writeVarInt(int Value) {
        Written.add(Value);
        return this;
    }

    public int readVarInt() { return (Integer) Written.remove(); }

    public RegistryFriendlyByteBuf writeUtf(String Text) {
        Written.add(Text);
        return this;
    }

    public String readUtf() { return (String) Written.remove(); }

    public RegistryFriendlyByteBuf writeEnum(Enum<?> Value) { return writeVarInt(Value.ordinal()); }

    public <T extends Enum<T>> T readEnum(Class<T> Type) { return Type.getEnumConstants()[readVarInt()]; }
}
