// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.*;

public final class Component {
    /**
     * Only one translation key is known in this stub; the real game loads every key from its
     * language files.
     */
    public static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("container.inventory", "Inventory"));
    private final String Key;
    private final Object[] Args;

    private Component(String Key, Object[] Args) {
        this.Key = Key;
        this.Args = Args;
    }

    public static Component translatable(String Key, Object... Args) { return new Component(Key, Args); }

    public String getString() {
        Object[] Resolved = Arrays.stream(Args).map(Arg -> Arg instanceof Component Nested ? Nested.getString() : Arg).toArray();
        return String.format(LANGUAGE.getOrDefault(Key, Key), Resolved);
    }

    public String toString() { return getString(); }
}
