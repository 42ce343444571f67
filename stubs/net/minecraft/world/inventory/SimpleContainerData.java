// Stand-in for Minecraft's SimpleContainerData.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] Values;
    public SimpleContainerData(int Count) { Values = new int[Count]; }
    public int get(int Index) { return Values[Index]; }
    public void set(int Index, int Value) { Values[Index] = Value; }
    public int getCount() { return Values.length; }
}
