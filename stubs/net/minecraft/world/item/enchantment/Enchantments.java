// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> EFFICIENCY = Register("efficiency");

    private static ResourceKey<Enchantment> Register(String Id) {
        ResourceKey<Enchantment> Key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(Id));
        // Registers into a built-in registry, whereas Minecraft loads enchantments from data.
        Registry.register(BuiltInRegistries.ENCHANTMENT, Key.location(), new Enchantment());
        return Key;
    }
}
