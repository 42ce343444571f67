// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

/**
 * Only set checks for null here; add accepts null.
 */
public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> create() { return new NonNullList<>(); }

    public static <E> NonNullList<E> withSize(int Size, E Value) {
        NonNullList<E> List = new NonNullList<>();
        for (int Index = 0; Index < Size; Index++)
            List.add(Objects.requireNonNull(Value));
        return List;
    }

    public E set(int Index, E Value) { return super.set(Index, Objects.requireNonNull(Value)); }
}
