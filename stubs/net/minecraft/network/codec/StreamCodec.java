// Stand-in for Minecraft's StreamCodec (decoding only).
package net.minecraft.network.codec;

import java.util.function.Function;

@FunctionalInterface
public interface StreamCodec<B, V> {
    V decode(B Buffer);
    /**
     * The From function is ignored here; the real codec uses it to encode.
     */
    default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> To, Function<? super O, ? extends V> From) { return Buffer -> To.apply(decode(Buffer)); }
}
