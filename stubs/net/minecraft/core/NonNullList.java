// Stand-in for Minecraft 1.21.1's NonNullList.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> create() { return new NonNullList<>(); }

    @SafeVarargs
    public static <E> NonNullList<E> of(E... Values) {
        NonNullList<E> List = new NonNullList<>();
        List.addAll(Arrays.asList(Values));
        return List;
    }

    public static <E> NonNullList<E> withSize(int Size, E Value) {
        NonNullList<E> List = new NonNullList<>();
        for (int Index = 0; Index < Size; Index++)
            List.add(Objects.requireNonNull(Value));
        return List;
    }

    @Override
    public E set(int Index, E Value) { return super.set(Index, Objects.requireNonNull(Value)); }
}
