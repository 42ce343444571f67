/*
 * Opens a gold mine's menu by using the block, then checks which item may enter each machine slot
 * and where shift-clicks send stacks. It also checks that the menu stops being valid once the
 * block is gone, and what the screen draws mid-operation. Move ticks the player so the client-side
 * menu catches up before its occupied slots are listed.
 */
package com.lanvatro.simpleindustries.menu;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lanvatro.simpleindustries.ModBlocks;
import java.util.List;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class MenuScreenTest {
    ServerLevel World;
    ServerPlayer Player;
    IronMineMenu Menu;
    BlockPos Pos = new BlockPos(2, 0, 0);

    void Open() {
        ModLoader.load();
        World = new ServerLevel();
        World.setBlock(Pos, ModBlocks.GoldMine.get().defaultBlockState(), Block.UPDATE_ALL);
        Player = new ServerPlayer(World);
        World.getBlockState(Pos).useWithoutItem(World, Player, new BlockHitResult(Direction.UP, Pos));
        Menu = (IronMineMenu) Player.containerMenu;
    }

    String Move(int... Indexes) {
        for (int Index : Indexes)
            Menu.quickMoveStack(Player, Index);
        Player.tick();
        var Out = "";
        for (var Slot : Player.ClientMenu.slots)
            Out += Slot.hasItem() ? Slot.index + "=" + Slot.getItem() + " " : "";
        return Out.replace("minecraft:", "");
    }

    @Test
    void MenuAndShiftClick() {
        Open();
        var May = "";
        // Slot 0 takes only the iron pickaxe, slot 1 only bread and slot 2 nothing, so a golden
        // pickaxe is refused; each item also goes into the player's inventory, landing in hotbar
        // slots 30 to 34.
        for (var Item : List.of(IRON_PICKAXE, GOLDEN_PICKAXE, BREAD, COBBLESTONE, IRON_PICKAXE)) {
            for (int Index = 0; Index < 3; Index++)
                May += Player.ClientMenu.getSlot(Index).mayPlace(new ItemStack(Item)) ? Index : "-";
            Player.getInventory().add(new ItemStack(Item));
        }
        assertEquals("0------1----0--", May);
        // Shift-clicking from the hotbar fills machine slots where allowed and otherwise sends the
        // stack to the main inventory from slot 3 upward; the second iron pickaxe goes to 5
        // because the tool slot is full.
        assertEquals("0=1 iron_pickaxe 1=1 bread 3=1 golden_pickaxe 4=1 cobblestone 5=1 iron_pickaxe ", Move(30, 31, 32, 33, 34));
        // Machine slots empty into the hotbar from its far end, 38 then 37, while a main-inventory
        // stack moves to the hotbar's first slot, 30.
        assertEquals("3=1 golden_pickaxe 5=1 iron_pickaxe 30=1 cobblestone 37=1 bread 38=1 iron_pickaxe ", Move(0, 1, 4));
        assertTrue(Menu.stillValid(Player));
        World.setBlock(Pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        assertFalse(Menu.stillValid(Player));
    }

    @Test
    void ScreenRender() {
        Open();
        Menu.getSlot(0).set(new ItemStack(IRON_PICKAXE));
        Menu.getSlot(1).set(new ItemStack(BREAD));
        // 75 ticks put the operation at 50%, which the screen text checks.
        for (int Tick = 0; Tick < 75; Tick++)
            World.tick();
        Player.tick();
        var Graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(Graphics, 210, 65, 0);
        var Drawn = String.join("\n", Graphics.Drawn);
        for (var Line : List.of("Gold Mine\" at 8,6", "Working", "food_half at 232,", "burn_progress at 204,59 size 12x", "Progress: 50%"))
            assertTrue(Drawn.contains(Line), Drawn);
        assertEquals(11, Drawn.split("food_empty").length);
    }
}
