// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String ModId;
    private final IEventBus Bus;
    private final Map<ModConfig.Type, ModConfigSpec> Configs = new HashMap<>();
    private final Map<Class<?>, Object> Extensions = new HashMap<>();

    public ModContainer(String ModId, IEventBus Bus) {
        this.ModId = ModId;
        this.Bus = Bus;
    }

    public String getModId() { return ModId; }
    public IEventBus getEventBus() { return Bus; }
    /**
     * Only records the spec by type, replacing any earlier one; unlike FML, it makes no ModConfig
     * and loads no file.
     */
    public void registerConfig(ModConfig.Type Type, ModConfigSpec Spec) { Configs.put(Type, Spec); }
    /**
     * This accessor exists only in this stub and hands out the live map.
     */
    public Map<ModConfig.Type, ModConfigSpec> Configs() { return Configs; }
    public <T> void registerExtensionPoint(Class<T> Point, T Extension) { Extensions.put(Point, Extension); }
    public <T> Optional<T> getCustomExtension(Class<T> Point) { return Optional.ofNullable(Point.cast(Extensions.get(Point))); }
}
