// Stand-in for Minecraft 1.21.1's CreativeModeTab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public class CreativeModeTab {
    private final List<ItemStack> DisplayItems = new ArrayList<>();

    public List<ItemStack> getDisplayItems() { return DisplayItems; }
}
