// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent.
package net.neoforged.neoforge.event;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * accept just appends a one-item stack, and no tab visibility is tracked.
 */
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final ResourceKey<CreativeModeTab> TabKey;
    private final List<ItemStack> Entries = new ArrayList<>();
    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> TabKey) { this.TabKey = TabKey; }
    public ResourceKey<CreativeModeTab> getTabKey() { return TabKey; }
    public void accept(ItemLike Item) { Entries.add(new ItemStack(Item)); }
    public List<ItemStack> getEntries() { return Entries; }
}
