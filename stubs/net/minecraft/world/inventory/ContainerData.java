// Stand-in for Minecraft's ContainerData.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int Index);
    void set(int Index, int Value);
    int getCount();
}
