// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;

import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> Field;
    public RecordCodecBuilder(MapCodec<F> Field) { this.Field = Field; }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> Builder) { return Builder.apply(new Instance<>()); }
    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> Builder) { return mapCodec(Builder).codec(); }
    private DataResult<F> Decode(JsonObject Json) { return Field.decode(Json); }

    /**
     * Only groups of two to four fields exist here, while DataFixerUpper offers groups of up to
     * sixteen.
     */
    public static final class Instance<O> {
        public <A, B> Product2<O, A, B> group(RecordCodecBuilder<O, A> First, RecordCodecBuilder<O, B> Second) { return new Product2<>(First, Second); }
        public <A, B, C> Product3<O, A, B, C> group(RecordCodecBuilder<O, A> First, RecordCodecBuilder<O, B> Second, RecordCodecBuilder<O, C> Third) { return new Product3<>(First, Second, Third); }
        public <A, B, C, D> Product4<O, A, B, C, D> group(RecordCodecBuilder<O, A> First, RecordCodecBuilder<O, B> Second,
                                                          RecordCodecBuilder<O, C> Third, RecordCodecBuilder<O, D> Fourth) {
            return new Product4<>(First, Second, Third, Fourth);
        }
    }

    public record Product2<O, A, B>(RecordCodecBuilder<O, A> First, RecordCodecBuilder<O, B> Second) {
        public MapCodec<O> apply(Instance<O> Instance, BiFunction<A, B, O> Factory) { return Json -> First.Decode(Json).flatMap(A -> Second.Decode(Json).map(B -> Factory.apply(A, B))); }
    }

    public record Product3<O, A, B, C>(RecordCodecBuilder<O, A> First, RecordCodecBuilder<O, B> Second, RecordCodecBuilder<O, C> Third) {
        public MapCodec<O> apply(Instance<O> Instance, Function3<A, B, C, O> Factory) { return Json -> First.Decode(Json).flatMap(A -> Second.Decode(Json).flatMap(B -> Third.Decode(Json).map(C -> Factory.apply(A, B, C)))); }
    }

    public record Product4<O, A, B, C, D>(RecordCodecBuilder<O, A> First, RecordCodecBuilder<O, B> Second,
                                          RecordCodecBuilder<O, C> Third, RecordCodecBuilder<O, D> Fourth) {
        public MapCodec<O> apply(Instance<O> Instance, Function4<A, B, C, D, O> Factory) {
            return Json -> First.Decode(Json).flatMap(A -> Second.Decode(Json).flatMap(B -> Third.Decode(Json)
                .flatMap(C -> Fourth.Decode(Json).map(D -> Factory.apply(A, B, C, D)))));
        }
    }

    @FunctionalInterface
    public interface Function3<A, B, C, R> {
        R apply(A First, B Second, C Third);
    }

    @FunctionalInterface
    public interface Function4<A, B, C, D, R> {
        R apply(A First, B Second, C Third, D Fourth);
    }
}
