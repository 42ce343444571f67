// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected final Font font = new Font();
    public int width, height;
    protected Screen(Component Title) { this.title = Title; }

    public final void init(int Width, int Height) {
        width = Width;
        height = Height;
        init();
    }

    protected void init() {
    }

    /**
     * Draws nothing, unlike Minecraft's Screen, which renders its widgets.
     */
    public void render(GuiGraphics Graphics, int MouseX, int MouseY, float PartialTick) {
    }
}
