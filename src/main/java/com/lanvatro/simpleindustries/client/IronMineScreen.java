/*
 * Draws the machine GUI on the client by reusing the vanilla furnace texture. The texture is split
 * after its first 76 rows, and a plain 24-pixel strip is inserted to make room for a food bar.
 * Every live value comes from the menu's synced data. Progress and operation ticks set the arrow
 * width and the progress tooltip, food points fill a row of ten hunger icons, and the status code
 * picks a translated label centred below the slots. After the standard item tooltips, extra hover
 * tooltips are drawn for the food row and the arrow.
 */
package com.lanvatro.simpleindustries.client;

import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;
import com.lanvatro.simpleindustries.menu.IronMineMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class IronMineScreen extends AbstractContainerScreen<IronMineMenu>
{
    private static final ResourceLocation FurnaceBackground = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/furnace.png");
    private static final ResourceLocation ProgressArrow = ResourceLocation.fromNamespaceAndPath("minecraft", "container/furnace/burn_progress");
    private static final ResourceLocation FoodEmpty = ResourceLocation.fromNamespaceAndPath("minecraft", "hud/food_empty");
    private static final ResourceLocation FoodFull = ResourceLocation.fromNamespaceAndPath("minecraft", "hud/food_full");
    private static final ResourceLocation FoodHalf = ResourceLocation.fromNamespaceAndPath("minecraft", "hud/food_half");

    public IronMineScreen(IronMineMenu Menu, Inventory PlayerInventory, Component Title)
    {
        super(Menu, PlayerInventory, Title);
        // The height is the texture's 76 + 90 drawn rows plus the 24-pixel strip (190). The
        // inventory label moves down to 96 to match the shifted layout.
        imageWidth = 176;
        imageHeight = 190;
        inventoryLabelY = 96;
    }

    @Override
    protected void renderBg(GuiGraphics Graphics, float PartialTick, int MouseX, int MouseY)
    {
        // The top 76 texture rows, holding the slots and arrow area, are drawn in place. The
        // remaining rows are drawn 24 pixels lower after the filler strip.
        Graphics.blit(FurnaceBackground, leftPos, topPos, 0, 0, imageWidth, 76);
        // The 24-pixel gap between y 76 and 100 is painted panel grey. The fills that follow
        // imitate the panel bevel: a black outline and white highlight on the left, a dark shade
        // and black outline on the right.
        Graphics.fill(leftPos, topPos + 76, leftPos + imageWidth, topPos + 100, 0xFFC6C6C6);
        Graphics.fill(leftPos, topPos + 76, leftPos + 1, topPos + 100, 0xFF000000);
        Graphics.fill(leftPos + 1, topPos + 76, leftPos + 3, topPos + 100, 0xFFFFFFFF);
        Graphics.fill(leftPos + 173, topPos + 76, leftPos + 175, topPos + 100, 0xFF555555);
        Graphics.fill(leftPos + 175, topPos + 76, leftPos + 176, topPos + 100, 0xFF000000);
        // The rest of the furnace texture starts at v 76 and is imageHeight - 100 = 90 rows tall,
        // placed just below the strip.
        Graphics.blit(FurnaceBackground, leftPos, topPos + 100, 0, 76, imageWidth, imageHeight - 100);
        // Paints a 14x14 area of the furnace texture at (56,36) over with panel grey.
        Graphics.fill(leftPos + 56, topPos + 36, leftPos + 70, topPos + 50, 0xFFC6C6C6);

        int Duration = menu.GetOperationTicks();
        // Progress is scaled to 24 pixels in long arithmetic and capped at 24. A zero or negative
        // duration gives width 0. Example: progress 30 of 80 ticks gives 30 * 24 / 80 = 9 pixels.
        int ArrowWidth = Duration > 0 ? (int) Math.min(24L, menu.GetProgress() * 24L / Duration) : 0;
        if (ArrowWidth > 0)
        {
            // Only the leftmost ArrowWidth columns of the 24x16 sprite are drawn, so the arrow
            // grows from left to right.
            Graphics.blitSprite(ProgressArrow, 24, 16, 0, 0, leftPos + 79, topPos + 34, ArrowWidth, 16);
        }

        // Food points are clamped to 0..HungerCapacity before the icons are chosen.
        int FilledPoints = Math.max(0, Math.min(IronMineBlockEntity.HungerCapacity, menu.GetFoodPoints()));
        for (int Index = 0; Index < 10; Index++)
        {
            // Icons run right to left from x 125, 9 pixels apart, so icon 0 is rightmost and icon
            // 9 sits at x 44. Each icon stands for two points.
            int X = leftPos + 125 - Index * 9;
            int Y = topPos + 80;
            Graphics.blitSprite(FoodEmpty, X, Y, 9, 9);
            // An icon is full when the points cover both of its halves, and half when they end on
            // its first half. Example: 7 points gives icons 0 to 2 full, icon 3 half and icons 4
            // to 9 empty.
            if (FilledPoints >= Index * 2 + 2)
            {
                Graphics.blitSprite(FoodFull, X, Y, 9, 9);
            }
            else if (FilledPoints == Index * 2 + 1)
            {
                Graphics.blitSprite(FoodHalf, X, Y, 9, 9);
            }
        }
    }

    @Override
    protected void renderLabels(GuiGraphics Graphics, int MouseX, int MouseY)
    {
        super.renderLabels(Graphics, MouseX, MouseY);
        Graphics.drawString(font, Component.translatable("gui.simpleindustries.pickaxe"), 8, 22, 0x404040, false);
        Graphics.drawString(font, Component.translatable("gui.simpleindustries.food"), 21, 58, 0x404040, false);
        Graphics.drawString(font, Component.translatable("gui.simpleindustries.output"), 106, 23, 0x404040, false);
        Graphics.drawString(font, Component.translatable("gui.simpleindustries.fuel"), 8, 80, 0x404040, false);

        // Each status code from the block entity maps to a translation key, and any unlisted code
        // shows as idle.
        String StatusKey =
                switch (menu.GetStatus())
                {
                    case IronMineBlockEntity.StatusNoTool -> "gui.simpleindustries.status.no_tool";
                    case IronMineBlockEntity.StatusNoFood -> "gui.simpleindustries.status.no_food";
                    case IronMineBlockEntity.StatusOutputFull -> "gui.simpleindustries.status.output_full";
                    case IronMineBlockEntity.StatusMending -> "gui.simpleindustries.status.mending";
                    case IronMineBlockEntity.StatusWorking -> "gui.simpleindustries.status.working";
                    case IronMineBlockEntity.StatusUnavailable -> "gui.simpleindustries.status.unavailable";
                    default -> "gui.simpleindustries.status.idle";
                };
        Component Status = Component.translatable(StatusKey);
        // Centres the status text across the full panel width.
        Graphics.drawString(font, Status, (imageWidth - font.width(Status)) / 2, 70, 0x404040, false);
    }

    @Override
    public void render(GuiGraphics Graphics, int MouseX, int MouseY, float PartialTick)
    {
        super.render(Graphics, MouseX, MouseY, PartialTick);
        // The base class draws tooltips for hovered slots. The checks below add tooltips for the
        // food row and the arrow, which are not slots.
        renderTooltip(Graphics, MouseX, MouseY);

        // This box covers all ten food icons: x from 44 up to 134, the right edge of icon 0, and y
        // from 80 to 88.
        if (MouseX >= leftPos + 44 && MouseX < leftPos + 134 && MouseY >= topPos + 80 && MouseY < topPos + 89)
        {
            Graphics.renderTooltip(
                    font,
                    Component.translatable(
                            "gui.simpleindustries.fuel_tooltip",
                            menu.GetFoodPoints(),
                            menu.GetFoodCost()
                    ),
                    MouseX,
                    MouseY
            );
            // Returning here means the progress tooltip is never drawn on top of the food tooltip.
            return;
        }

        if (MouseX >= leftPos + 79 && MouseX < leftPos + 103 && MouseY >= topPos + 34 && MouseY < topPos + 50)
        {
            int Duration = menu.GetOperationTicks();
            // Uses the same ratio as the arrow but out of 100, so the percentage agrees with the
            // drawn width. Example: 30 of 80 ticks gives 37.
            int Percent = Duration > 0 ? (int) Math.min(100L, menu.GetProgress() * 100L / Duration) : 0;
            Graphics.renderTooltip(font, Component.translatable("gui.simpleindustries.progress_tooltip", Percent), MouseX, MouseY);
        }
    }
}
