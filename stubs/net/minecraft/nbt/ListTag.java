// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * No element type is enforced here.
 */
public final class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag getCompound(int Index) { return get(Index) instanceof CompoundTag Compound ? Compound : new CompoundTag(); }

    public ListTag copy() {
        ListTag Copy = new ListTag();
        for (Tag Element : this)
            Copy.add(Element.copy());
        return Copy;
    }
}
