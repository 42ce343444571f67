// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /**
     * Draw calls are recorded as text here rather than rendered, unlike Minecraft.
     */
    public final List<String> Drawn = new ArrayList<>();
    public void blit(ResourceLocation Texture, int X, int Y, int U, int V, int Width, int Height) { Drawn.add("blit " + Texture + " at " + X + "," + Y + " uv " + U + "," + V + " size " + Width + "x" + Height); }
    public void fill(int MinX, int MinY, int MaxX, int MaxY, int Color) { Drawn.add("fill " + MinX + "," + MinY + " to " + MaxX + "," + MaxY + " color " + Integer.toHexString(Color)); }
    public void blitSprite(ResourceLocation Sprite, int X, int Y, int Width, int Height) { Drawn.add("sprite " + Sprite + " at " + X + "," + Y + " size " + Width + "x" + Height); }
    /**
     * Texture size and UV offsets are ignored here.
     */
    public void blitSprite(ResourceLocation Sprite, int TextureWidth, int TextureHeight, int U, int V, int X, int Y, int Width, int Height) { Drawn.add("sprite " + Sprite + " at " + X + "," + Y + " size " + Width + "x" + Height); }

    public int drawString(Font Font, Component Text, int X, int Y, int Color, boolean Shadow) {
        Drawn.add("text \"" + Text.getString() + "\" at " + X + "," + Y);
        return X + Font.width(Text);
    }

    public void renderTooltip(Font Font, Component Text, int X, int Y) { Drawn.add("tooltip \"" + Text.getString() + "\" at " + X + "," + Y); }
    public void renderTooltip(Font Font, ItemStack Stack, int X, int Y) { Drawn.add("tooltip \"" + Stack + "\" at " + X + "," + Y); }
}
