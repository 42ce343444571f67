// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth = 176, imageHeight = 166;
    protected int titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY;
    protected int leftPos, topPos;
    protected Slot hoveredSlot;

    protected AbstractContainerScreen(T Menu, Inventory PlayerInventory, Component Title) {
        super(Title);
        this.menu = Menu;
        this.playerInventoryTitle = Component.translatable("container.inventory");
        inventoryLabelY = imageHeight - 94;
    }

    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    protected abstract void renderBg(GuiGraphics Graphics, float PartialTick, int MouseX, int MouseY);

    protected void renderLabels(GuiGraphics Graphics, int MouseX, int MouseY) {
        Graphics.drawString(font, title, titleLabelX, titleLabelY, 0x404040, false);
        Graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }

    /**
     * Only the background and labels are drawn here, with no slots, items or hover highlight,
     * unlike Minecraft.
     */
    public void render(GuiGraphics Graphics, int MouseX, int MouseY, float PartialTick) {
        renderBg(Graphics, PartialTick, MouseX, MouseY);
        hoveredSlot = null;
        for (Slot Slot : menu.slots)
            if (MouseX >= leftPos + Slot.x && MouseX < leftPos + Slot.x + 16 && MouseY >= topPos + Slot.y && MouseY < topPos + Slot.y + 16)
                hoveredSlot = Slot;
        renderLabels(Graphics, MouseX, MouseY);
    }

    protected void renderTooltip(GuiGraphics Graphics, int X, int Y) {
        if (hoveredSlot != null && hoveredSlot.hasItem())
            Graphics.renderTooltip(font, hoveredSlot.getItem(), X, Y);
    }
}
