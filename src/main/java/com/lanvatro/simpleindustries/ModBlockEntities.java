/*
 * Registers a single block entity type shared by all thirteen mine blocks, so every industry uses
 * IronMineBlockEntity, and capability code can target this one type. The supplier runs when the
 * registry is filled, after the blocks in ModBlocks exist, which is why their get() calls are
 * valid here.
 */
package com.lanvatro.simpleindustries;

import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> Types =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "simpleindustries");

    /**
     * A mine block left out of this list would not be a valid block for this type. build(null)
     * passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<IronMineBlockEntity>> IronMine =
        Types.register("iron_mine", () -> BlockEntityType.Builder.of(
            IronMineBlockEntity::new,
            ModBlocks.IronMine.get(),
            ModBlocks.GoldMine.get(),
            ModBlocks.CopperMine.get(),
            ModBlocks.CoalMine.get(),
            ModBlocks.QuartzMine.get(),
            ModBlocks.AndesiteMine.get(),
            ModBlocks.ZincMine.get(),
            ModBlocks.LeadMine.get(),
            ModBlocks.RedstoneMine.get(),
            ModBlocks.LapisMine.get(),
            ModBlocks.DiamondMine.get(),
            ModBlocks.EmeraldMine.get(),
            ModBlocks.NetheriteMine.get()
        ).build(null));

    private ModBlockEntities() {
    }
}
