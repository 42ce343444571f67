// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

/**
 * Adds no config widgets, unlike NeoForge's screen.
 */
public class ConfigurationScreen extends Screen {
    public final ModContainer Mod;
    public final Screen Parent;

    public ConfigurationScreen(ModContainer Mod, Screen Parent) {
        super(Component.translatable("neoforge.configuration.uitext.title", Mod.getModId()));
        this.Mod = Mod;
        this.Parent = Parent;
    }
}
