// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.function.*;

public final class DataResult<R> {
    private final R Value;
    private final Supplier<String> Message;

    private DataResult(R Value, Supplier<String> Message) {
        this.Value = Value;
        this.Message = Message;
    }

    public static <R> DataResult<R> success(R Value) { return new DataResult<>(Value, null); }
    /**
     * Errors here never carry a partial result, unlike DataFixerUpper's.
     */
    public static <R> DataResult<R> error(Supplier<String> Message) { return new DataResult<>(null, Message); }
    public boolean isError() { return Message != null; }
    public <T> DataResult<T> map(Function<? super R, ? extends T> Mapper) { return isError() ? error(Message) : success(Mapper.apply(Value)); }
    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> Mapper) { return isError() ? error(Message) : Mapper.apply(Value); }

    public R getOrThrow() {
        if (isError())
            throw new IllegalStateException(Message.get());
        return Value;
    }
}
