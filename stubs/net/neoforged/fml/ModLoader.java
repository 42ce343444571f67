// Stand-in for FML's mod loading, shared by the example and the tests: it loads the mod found
// beside META-INF/neoforge.mods.toml as the game would, as a client with its integrated server.
package net.neoforged.fml;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static ModContainer Loaded;

    public static synchronized ModContainer load() {
        if (Loaded != null)
            return Loaded;
        // The game's bootstrap: vanilla content, then the mod's classes beside its mods.toml.
        List.of(Items.AIR, Biomes.PLAINS, Enchantments.EFFICIENCY, CreativeModeTabs.FUNCTIONAL_BLOCKS);
        Path Root = Root();
        List<Class<?>> Classes = ModClasses(Root);
        Class<?> ModClass = Classes.stream().filter(Type -> Type.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        IEventBus Bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer Container = new ModContainer(ModClass.getAnnotation(Mod.class).value(), Bus);
        ModList.get().Add(Container);
        try {
            ModClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(Bus, Container);
        } catch (ReflectiveOperationException Failure) {
            throw new IllegalStateException("Cannot construct " + ModClass, Failure);
        }
        for (Class<?> Type : Classes)
            if (Type.isAnnotationPresent(EventBusSubscriber.class))
                for (Method Listener : Type.getDeclaredMethods())
                    if (Listener.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(Listener.getModifiers()))
                        Subscribe(Bus, Listener);
        for (Registry<?> Target : List.copyOf(Registry.ALL.values()))
            Bus.post(new RegisterEvent(Target));
        Container.Configs().values().forEach(ModConfigSpec::acceptConfig);
        LoadData(Root, Container.getModId());
        Bus.post(new RegisterCapabilitiesEvent());
        for (ResourceLocation Tab : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            var Contents = Bus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(net.minecraft.core.registries.Registries.CREATIVE_MODE_TAB, Tab)));
            BuiltInRegistries.CREATIVE_MODE_TAB.get(Tab).getDisplayItems().addAll(Contents.getEntries());
        }
        Bus.post(new FMLClientSetupEvent());
        Bus.post(new RegisterMenuScreensEvent());
        return Loaded = Container;
    }

    // Each listener goes on the bus its event belongs to: mod-bus events mark themselves.
    @SuppressWarnings("unchecked")
    private static void Subscribe(IEventBus ModBus, Method Listener) {
        Class<? extends Event> Type = (Class<? extends Event>) Listener.getParameterTypes()[0];
        IEventBus Target = IModBusEvent.class.isAssignableFrom(Type) ? ModBus : NeoForge.EVENT_BUS;
        Listener.setAccessible(true);
        Target.addListener(EventPriority.NORMAL, false, (Class<Event>) Type, Event -> {
            try {
                Listener.invoke(null, Event);
            } catch (ReflectiveOperationException Failure) {
                throw new IllegalStateException("Listener " + Listener + " failed", Failure.getCause());
            }
        });
    }

    private static Path Root() {
        try {
            return Path.of(ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        } catch (URISyntaxException Failure) {
            throw new IllegalStateException(Failure);
        }
    }

    private static List<Class<?>> ModClasses(Path Root) {
        try (Stream<Path> Files = java.nio.file.Files.walk(Root)) {
            return Files.map(Root::relativize).map(Path::toString).filter(Name -> Name.endsWith(".class"))
                .map(Name -> Name.substring(0, Name.length() - 6).replace('/', '.')).map(ModLoader::Load).toList();
        } catch (IOException Failure) {
            throw new UncheckedIOException(Failure);
        }
    }

    private static Class<?> Load(String Name) {
        try {
            return Class.forName(Name, false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException Failure) {
            throw new IllegalStateException(Failure);
        }
    }

    // Reads the mod's language file and its data pack: tags, loot tables, recipes, structures.
    private static void LoadData(Path Root, String ModId) {
        Component.LANGUAGE.putAll(new com.google.gson.Gson().fromJson(Read(Root.resolve("assets/" + ModId + "/lang/en_us.json")),
            new TypeToken<Map<String, String>>() {}.getType()));
        try (Stream<Path> Files = java.nio.file.Files.walk(Root.resolve("data"))) {
            for (Path File : Files.filter(Path -> Path.toString().endsWith(".json")).sorted().toList()) {
                Path Relative = Root.resolve("data").relativize(File);
                String Namespace = Relative.getName(0).toString(), Kind = Relative.getName(1).toString();
                String Rest = Relative.subpath(2, Relative.getNameCount()).toString().replace('\\', '/');
                JsonObject Json = Read(File).getAsJsonObject();
                ResourceLocation Id = ResourceLocation.fromNamespaceAndPath(Namespace, Rest.substring(0, Rest.length() - 5));
                switch (Kind) {
                    case "tags" -> LoadTag(Namespace, Rest, Json);
                    case "loot_table" -> LootTable.LOADED.put(Id, LootTable.Parse(Json));
                    case "recipe" -> RecipeManager.INSTANCE.Add(Id, (CraftingRecipe) BuiltInRegistries.RECIPE_SERIALIZER
                        .get(ResourceLocation.parse(Json.get("type").getAsString())).codec().decode(Json).getOrThrow());
                    case "worldgen" -> LoadWorldgen(Namespace, Rest, Json);
                    default -> {
                    }
                }
            }
        } catch (IOException Failure) {
            throw new UncheckedIOException(Failure);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void LoadTag(String Namespace, String Rest, JsonObject Json) {
        for (Registry Target : Registry.ALL.values()) {
            String Prefix = Target.key().location().getPath() + "/";
            if (!Rest.startsWith(Prefix))
                continue;
            var Members = Target.TagMembers(ResourceLocation.fromNamespaceAndPath(Namespace, Rest.substring(Prefix.length(), Rest.length() - 5)));
            if (Json.has("replace") && Json.get("replace").getAsBoolean())
                Members.clear();
            for (JsonElement Value : Json.getAsJsonArray("values")) {
                String Name = Value.getAsString();
                if (Name.startsWith("#"))
                    Members.addAll(Target.TagMembers(ResourceLocation.parse(Name.substring(1))));
                else if (Target.containsKey(ResourceLocation.parse(Name)))
                    Members.add(Target.get(ResourceLocation.parse(Name)));
                else
                    throw new IllegalStateException("Unknown entry " + Name + " in tag " + Namespace + ":" + Rest);
            }
        }
    }

    private static void LoadWorldgen(String Namespace, String Rest, JsonObject Json) {
        if (!Rest.startsWith("structure/"))
            return;
        var Type = BuiltInRegistries.STRUCTURE_TYPE.get(ResourceLocation.parse(Json.get("type").getAsString()));
        Registry.register(BuiltInRegistries.STRUCTURE, ResourceLocation.fromNamespaceAndPath(Namespace, Rest.substring(10, Rest.length() - 5)),
            Type.codec().decode(Json).getOrThrow());
    }

    private static JsonElement Read(Path File) {
        try {
            return JsonParser.parseString(Files.readString(File));
        } catch (IOException Failure) {
            throw new UncheckedIOException(Failure);
        }
    }
}
