// Stand-in for Minecraft 1.21.1's SimpleContainerData.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] Values;

    public SimpleContainerData(int Count) { Values = new int[Count]; }

    @Override
    public int get(int Index) { return Values[Index]; }

    @Override
    public void set(int Index, int Value) { Values[Index] = Value; }

    @Override
    public int getCount() { return Values.length; }
}
