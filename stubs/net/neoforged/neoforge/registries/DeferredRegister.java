// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

/**
 * NeoForge rejects duplicate names and entries added after its RegisterEvent, and this stub checks
 * neither.
 */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> Key;
    private final String Namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> Entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> Key, String Namespace) {
        this.Key = Key;
        this.Namespace = Namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> Key, String Namespace) { return new DeferredRegister<>(Key, Namespace); }
    public static Blocks createBlocks(String Namespace) { return new Blocks(Namespace); }
    public static Items createItems(String Namespace) { return new Items(Namespace); }
    public <I extends T> DeferredHolder<T, I> register(String Name, Supplier<? extends I> Factory) { return Add(DeferredHolder.create(Key, ResourceLocation.fromNamespaceAndPath(Namespace, Name)), Factory); }

    protected <I extends T, H extends DeferredHolder<T, I>> H Add(H Holder, Supplier<? extends I> Factory) {
        Entries.put(Holder, Factory);
        return Holder;
    }

    /**
     * Calling this again adds a second listener, whereas NeoForge throws when one register is
     * bound to two buses.
     */
    public void register(IEventBus Bus) { Bus.addListener(RegisterEvent.class, this::Register); }
    @SuppressWarnings("unchecked")
    private void Register(RegisterEvent Event) {
        if (!Event.getRegistryKey().equals(Key))
            return;
        Registry<T> Target = (Registry<T>) Event.getRegistry();
        Entries.forEach((Holder, Factory) -> ((DeferredHolder<T, T>) Holder).Bind(Registry.register(Target, Holder.getId(), Factory.get())));
    }

    public static class Blocks extends DeferredRegister<net.minecraft.world.level.block.Block> {
        protected Blocks(String Namespace) { super(Registries.BLOCK, Namespace); }
        public <B extends net.minecraft.world.level.block.Block> DeferredBlock<B> registerBlock(String Name,
                Function<BlockBehaviour.Properties, ? extends B> Factory, BlockBehaviour.Properties Properties) {
            return Add(new DeferredBlock<>(ResourceLocation.fromNamespaceAndPath(Namespace(), Name)), () -> Factory.apply(Properties));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String Namespace) { super(Registries.ITEM, Namespace); }
        public DeferredItem<BlockItem> registerSimpleBlockItem(String Name, Supplier<? extends net.minecraft.world.level.block.Block> Block) {
            return Add(new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(Namespace(), Name)),
                () -> new BlockItem(Block.get(), new Item.Properties()));
        }
    }

    protected String Namespace() { return Namespace; }
}
