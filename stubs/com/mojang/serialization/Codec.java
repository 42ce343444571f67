// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.*;
import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
    Codec<String> STRING = Json -> Json.isJsonPrimitive() && Json.getAsJsonPrimitive().isString()
        ? DataResult.success(Json.getAsString()) : DataResult.error(() -> "Not a string: " + Json);
    Codec<Boolean> BOOL = Json -> Json.isJsonPrimitive() && Json.getAsJsonPrimitive().isBoolean()
        ? DataResult.success(Json.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + Json);
    Codec<Double> DOUBLE = Json -> Json.isJsonPrimitive() && Json.getAsJsonPrimitive().isNumber()
        ? DataResult.success(Json.getAsDouble()) : DataResult.error(() -> "Not a number: " + Json);
    /**
     * Parsing takes a Gson element directly, while DataFixerUpper's codecs decode through a
     * DynamicOps argument.
     */
    DataResult<A> parse(JsonElement Json);

    static Codec<Double> doubleRange(double Min, double Max) {
        return DOUBLE.validate(Value -> Value >= Min && Value <= Max
            ? DataResult.success(Value) : DataResult.error(() -> "Value " + Value + " outside of range [" + Min + ":" + Max + "]"));
    }

    /**
     * The From function is ignored here, unlike DataFixerUpper, where it is used for encoding.
     */
    default <B> Codec<B> xmap(Function<? super A, ? extends B> To, Function<? super B, ? extends A> From) { return Json -> parse(Json).map(To); }
    default Codec<A> validate(Function<A, DataResult<A>> Check) { return Json -> parse(Json).flatMap(Check); }

    default Codec<List<A>> listOf() {
        return Json -> {
            if (!Json.isJsonArray())
                return DataResult.error(() -> "Not a list: " + Json);
            List<A> Values = new ArrayList<>();
            for (JsonElement Element : Json.getAsJsonArray()) {
                DataResult<A> Value = parse(Element);
                if (Value.isError())
                    return Value.map(Failed -> null);
                Values.add(Value.getOrThrow());
            }
            return DataResult.success(List.copyOf(Values));
        };
    }

    default MapCodec<A> fieldOf(String Name) { return Object -> Object.has(Name) ? parse(Object.get(Name)) : DataResult.error(() -> "No key " + Name + " in " + Object); }
}
