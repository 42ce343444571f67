// Stand-in for Minecraft 1.21.1's StreamCodec.
package net.minecraft.network.codec;

import java.util.function.Function;

public interface StreamCodec<B, V> {
    V decode(B Buffer);

    void encode(B Buffer, V Value);

    default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> To, Function<? super O, ? extends V> From) {
        StreamCodec<B, V> Base = this;
        return new StreamCodec<>() {
            @Override
            public O decode(B Buffer) { return To.apply(Base.decode(Buffer)); }

            @Override
            public void encode(B Buffer, O Value) { Base.encode(Buffer, From.apply(Value)); }
        };
    }
}
