// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class LootTable {
    public static final Map<ResourceLocation, LootTable> LOADED = new HashMap<>();
    private final List<ItemStack> Drops = new ArrayList<>();

    public static LootTable Parse(JsonObject Json) {
        LootTable Table = new LootTable();
        for (JsonElement Pool : Json.getAsJsonArray("pools"))
            for (int Roll = 0; Roll < Pool.getAsJsonObject().get("rolls").getAsInt(); Roll++)
                for (JsonElement Entry : Pool.getAsJsonObject().getAsJsonArray("entries"))
                    Table.Drops.add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(Entry.getAsJsonObject().get("name").getAsString()))));
        return Table;
    }

    /**
     * Returns every entry for every roll, without the randomness, weights, conditions or functions
     * that Minecraft applies.
     */
    public List<ItemStack> getRandomItems() { return Drops.stream().map(ItemStack::copy).toList(); }
}
