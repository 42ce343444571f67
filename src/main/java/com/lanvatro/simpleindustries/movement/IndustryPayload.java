/*
 * Lets a moving piston block carry a detached IronMine's saved NBT, which may be null.
 */
package com.lanvatro.simpleindustries.movement;

import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.Nullable;

public interface IndustryPayload
{
    void simpleindustries$SetPayload(@Nullable CompoundTag Payload);

    @Nullable CompoundTag simpleindustries$GetPayload();
}
