// Stand-in for FML's ModList.
package net.neoforged.fml;

import java.util.*;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> Containers = new LinkedHashMap<>();
    public static ModList get() { return INSTANCE; }
    public Optional<? extends ModContainer> getModContainerById(String ModId) { return Optional.ofNullable(Containers.get(ModId)); }
    /**
     * Filling by this package-private call is stub-only; a repeated id replaces the earlier
     * container.
     */
    void Add(ModContainer Container) {
        Containers.put(Container.getModId(), Container);
    }
}
