// Stand-in for FML's mod loading, shared by the example and the tests.
package net.neoforged.fml;

import com.google.gson.*;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// Loads the mod found beside META-INF/neoforge.mods.toml as the game would, as a client with its
// integrated server: buses, the @Mod class, its subscribers, registries, configs, data, events.
public final class ModLoader {
    private static ModContainer Loaded;

    public static synchronized ModContainer load() {
        if (Loaded != null)
            return Loaded;
        List.of(Items.AIR, Biomes.PLAINS, Enchantments.EFFICIENCY, CreativeModeTabs.FUNCTIONAL_BLOCKS);
        Path Root = Unchecked(() -> Path.of(ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent());
        List<Class<?>> Classes = Unchecked(() -> Files.walk(Root).map(File -> Root.relativize(File).toString()).filter(Name -> Name.endsWith(".class"))
            .<Class<?>>map(Name -> Unchecked(() -> Class.forName(Name.substring(0, Name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader())))
            .toList());
        // Only the first @Mod class found is loaded, while FML loads every mod that is listed.
        Class<?> ModClass = Classes.stream().filter(Type -> Type.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        IEventBus Bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer Container = new ModContainer(ModClass.getAnnotation(Mod.class).value(), Bus);
        ModList.get().Add(Container);
        Unchecked(() -> ModClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(Bus, Container));
        for (Class<?> Type : Classes)
            if (Type.isAnnotationPresent(EventBusSubscriber.class))
                for (Method Listener : Type.getDeclaredMethods())
                    if (Listener.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(Listener.getModifiers()))
                        Subscribe(Bus, Listener);
        for (Registry<?> Target : List.copyOf(Registry.ALL.values()))
            Bus.post(new RegisterEvent(Target));
        Container.Configs().values().forEach(ModConfigSpec::acceptConfig);
        // Only the en_us language file is read.
        Component.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(Read(Root.resolve("assets/" + Container.getModId() + "/lang/en_us.json")), Map.class));
        Path Data = Root.resolve("data");
        // Only this mod's data is read, and of it only tags, loot tables, recipes and structures,
        // and other folders fall to the default case and are skipped.
        for (Path File : Unchecked(() -> Files.walk(Data).filter(Path -> Path.toString().endsWith(".json")).sorted().toList())) {
            Path Relative = Data.relativize(File);
            String Namespace = Relative.getName(0).toString(), Rest = Relative.subpath(2, Relative.getNameCount()).toString();
            ResourceLocation Id = ResourceLocation.fromNamespaceAndPath(Namespace, Rest.substring(0, Rest.length() - 5));
            JsonObject Json = Read(File).getAsJsonObject();
            switch (Relative.getName(1).toString()) {
                case "tags" -> LoadTag(Namespace, Rest, Json);
                case "loot_table" -> LootTable.LOADED.put(Id, LootTable.Parse(Json));
                case "recipe" -> RecipeManager.INSTANCE.Add(Id, (CraftingRecipe) BuiltInRegistries.RECIPE_SERIALIZER.get(Type(Json)).codec().decode(Json).getOrThrow());
                case "worldgen" -> {
                    if (Rest.startsWith("structure/"))
                        Registry.register(BuiltInRegistries.STRUCTURE, ResourceLocation.fromNamespaceAndPath(Namespace, Id.getPath().substring(10)),
                            BuiltInRegistries.STRUCTURE_TYPE.get(Type(Json)).codec().decode(Json).getOrThrow());
                }
                default -> {
                }
            }
        }
        Bus.post(new RegisterCapabilitiesEvent());
        for (ResourceLocation Tab : BuiltInRegistries.CREATIVE_MODE_TAB.keySet())
            BuiltInRegistries.CREATIVE_MODE_TAB.get(Tab).getDisplayItems().addAll(
                Bus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Tab))).getEntries());
        // FMLCommonSetupEvent, which FML posts before client setup, is never posted here.
        Bus.post(new FMLClientSetupEvent());
        Bus.post(new RegisterMenuScreensEvent());
        return Loaded = Container;
    }
    // Each listener goes on the bus its event belongs to: mod-bus events mark themselves.
    @SuppressWarnings("unchecked")
    private static void Subscribe(IEventBus ModBus, Method Listener) {
        Class<Event> Type = (Class<Event>) Listener.getParameterTypes()[0];
        (IModBusEvent.class.isAssignableFrom(Type) ? ModBus : NeoForge.EVENT_BUS).addListener(EventPriority.NORMAL, false, Type,
            Event -> Unchecked(() -> Listener.invoke(null, Event)));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void LoadTag(String Namespace, String Rest, JsonObject Json) {
        for (Registry Target : Registry.ALL.values()) {
            String Prefix = Target.key().location().getPath() + "/";
            if (!Rest.startsWith(Prefix))
                continue;
            var Members = Target.TagMembers(ResourceLocation.fromNamespaceAndPath(Namespace, Rest.substring(Prefix.length(), Rest.length() - 5)));
            for (JsonElement Value : Json.getAsJsonArray("values")) {
                var Name = ResourceLocation.parse(Value.getAsString().replace("#", ""));
                if (Value.getAsString().startsWith("#"))
                    Members.addAll(Target.TagMembers(Name));
                else if (Target.containsKey(Name))
                    Members.add(Target.get(Name));
                else
                    throw new IllegalStateException("Unknown entry " + Name + " in tag " + Namespace + ":" + Rest);
            }
        }
    }

    private static ResourceLocation Type(JsonObject Json) { return ResourceLocation.parse(Json.get("type").getAsString()); }
    private static JsonElement Read(Path File) { return Unchecked(() -> JsonParser.parseString(Files.readString(File))); }

    private interface Failing<T> {
        T Get() throws Exception;
    }

    private static <T> T Unchecked(Failing<T> Action) {
        try {
            return Action.Get();
        } catch (Exception Failure) {
            throw new IllegalStateException(Failure);
        }
    }
}
