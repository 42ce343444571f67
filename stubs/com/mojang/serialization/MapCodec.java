// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

@FunctionalInterface
public interface MapCodec<A> {
    DataResult<A> decode(JsonObject Json);
    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> To, Function<? super B, ? extends A> From) { return Json -> decode(Json).map(To); }
    /**
     * The getter is ignored, as this stub only decodes.
     */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> Getter) { return new RecordCodecBuilder<>(this); }
    default Codec<A> codec() { return Json -> Json.isJsonObject() ? decode(Json.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + Json); }
}
