// Stand-in for Minecraft 1.21.1's Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    public static final ResourceKey<Enchantment> EFFICIENCY = Register("efficiency");

    private static ResourceKey<Enchantment> Register(String Id) {
        ResourceKey<Enchantment> Key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(Id));
        Registry.register(BuiltInRegistries.ENCHANTMENT, Key.location(), new Enchantment());
        return Key;
    }
}
