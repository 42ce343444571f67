// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;

public class CreativeModeTab {
    private final List<ItemStack> DisplayItems = new ArrayList<>();
    public List<ItemStack> getDisplayItems() { return DisplayItems; }
}
