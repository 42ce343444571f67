// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = Register("building_blocks");
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = Register("functional_blocks");

    private static ResourceKey<CreativeModeTab> Register(String Id) {
        ResourceKey<CreativeModeTab> Key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(Id));
        // Tabs are registered empty here; the real ones are built with titles, icons and item
        // lists.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, Key.location(), new CreativeModeTab());
        return Key;
    }
}
