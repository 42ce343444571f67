// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/**
 * A class with one instance; Minecraft's RegistryAccess is an interface.
 */
public final class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> Key) {
        Registry<T> Found = (Registry<T>) Registry.ALL.get(Key);
        if (Found == null)
            throw new IllegalStateException("Missing registry: " + Key.location());
        return Found;
    }
}
