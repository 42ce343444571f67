// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode;
    private int ContainerCounter;
    public AbstractContainerMenu ClientMenu;

    public ServerPlayer(ServerLevel World) {
        super(World);
        gameMode = new ServerPlayerGameMode(this);
        World.addFreshEntity(this);
    }

    public boolean isCreative() { return gameMode.isCreative(); }

    /**
     * Here the client menu and screen are built in the same process from the written buffer,
     * rather than sent over the network.
     */
    public OptionalInt openMenu(MenuProvider Provider) {
        if (containerMenu != null)
            closeContainer();
        ContainerCounter = ContainerCounter % 100 + 1;
        AbstractContainerMenu Menu = Provider.createMenu(ContainerCounter, getInventory(), this);
        if (Menu == null)
            return OptionalInt.empty();
        RegistryFriendlyByteBuf Buffer = new RegistryFriendlyByteBuf();
        Buffer.writeVarInt(Menu.containerId);
        Provider.writeClientSideData(Menu, Buffer);
        containerMenu = Menu;
        int ContainerId = Buffer.readVarInt();
        Inventory ClientInventory = new Inventory(this);
        ClientMenu = Menu.getType().create(ContainerId, ClientInventory, Buffer);
        Minecraft.getInstance().setScreen(MenuScreens.create(ClientMenu, ClientInventory, Provider.getDisplayName()));
        Menu.setSynchronizer(ClientMenu);
        Menu.broadcastChanges();
        return OptionalInt.of(ContainerId);
    }

    public void tick() {
        if (containerMenu != null)
            containerMenu.broadcastChanges();
    }

    public void closeContainer() {
        super.closeContainer();
        ClientMenu = null;
        Minecraft.getInstance().setScreen(null);
    }
}
