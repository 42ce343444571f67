// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;
    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen Shown) {
        screen = Shown;
        // The screen size is fixed here, not taken from a window.
        if (Shown != null)
            Shown.init(427, 240);
    }
}
