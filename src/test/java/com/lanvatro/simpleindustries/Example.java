/*
 * Prints, for every industry type, the mod id, the block's registry id and its translated name,
 * then the display items of the functional-blocks creative tab. After that a fresh level gets an
 * iron mine whose tool and food arrive through the item-handler capability on two faces. The level
 * is then ticked until the first ore appears. The final report lists every slot and reads the
 * block entity's data slots 2, 3 and 4 together with the block's lit property.
 */
package com.lanvatro.simpleindustries;

import com.lanvatro.simpleindustries.block.IronMineBlock;
import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;

// The start: loads the mod, then runs an iron mine fed through its capability, as a hopper would.
public final class Example {
    /**
     * Indexed by data slot 4, so the order has to match the status codes the block entity reports;
     * a code outside 0 to 6 would throw here.
     */
    private static final String[] Statuses = {"idle", "no_tool", "no_food", "output_full", "mending", "working", "unavailable"};

    public static void main(String[] Args) {
        var Mod = ModLoader.load();
        for (IndustryType Type : IndustryType.values())
            System.out.println(Mod.getModId() + " mine: " + BuiltInRegistries.BLOCK.getKey(Type.GetBlock()) + " (" + Component.translatable(Type.GetTranslationKey()) + ")");
        System.out.println("Functional Blocks tab: " + BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.FUNCTIONAL_BLOCKS.location()).getDisplayItems());

        ServerLevel World = new ServerLevel();
        BlockPos Position = new BlockPos(0, 64, 0);
        World.setBlock(Position, ModBlocks.IronMine.get().defaultBlockState(), Block.UPDATE_ALL);
        // A side face takes the tool and the top face takes the food; each face exposes its own
        // slot as index 0 of its handler.
        World.getCapability(Capabilities.ItemHandler.BLOCK, Position, Direction.NORTH).insertItem(0, new ItemStack(Items.IRON_PICKAXE), false);
        World.getCapability(Capabilities.ItemHandler.BLOCK, Position, Direction.UP).insertItem(0, new ItemStack(Items.BREAD, 8), false);
        var Machine = (IronMineBlockEntity) World.getBlockEntity(Position);
        int Ticks = 0;
        // Stops at the first item in the output slot; the 100,000-tick cap keeps the loop finite
        // if the machine stalls, for instance with no usable tool.
        for (; Machine.GetInventory().getStackInSlot(IronMineBlockEntity.OutputSlot).isEmpty() && Ticks < 100_000; Ticks++)
            World.tick();
        System.out.println("Iron mine after " + Ticks + " ticks:");
        for (int Slot = 0; Slot < IronMineBlockEntity.SlotCount; Slot++)
            System.out.println("  slot " + Slot + ": " + Machine.GetInventory().getStackInSlot(Slot));
        System.out.println("  hunger " + Machine.GetData().get(2) + "/" + Machine.GetData().get(3) + ", status "
            + Statuses[Machine.GetData().get(4)] + ", lit " + World.getBlockState(Position).getValue(IronMineBlock.Lit));
    }
}
