// Stand-in for Minecraft: a player on the server; what it is sent is printed as [NAME] lines.
package net.minecraft.server.level;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private String menuTitle;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, String name) {
        super(name);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public Level level() { return server.overworld(); }

    /** Prints one line addressed to this player. */
    public void show(String text) {
        server.print("[" + getName().getString() + "] " + text);
    }

    @Override
    public void sendSystemMessage(Component message) {
        show(message.getString());
    }

    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Source, volume and pitch are ignored; the sound is only printed, not sent to the client.
        show("(sound) " + sound.getLocation());
    }

    public void drop(ItemStack stack, boolean throwRandomly) {
        // Only printed; Minecraft spawns an item entity, and throwRandomly is ignored here.
        show("(dropped) " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount());
    }

    /** The menu becomes the open one and is printed. */
    public void openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        // Any open menu is replaced without being closed, unlike Minecraft.
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        menuTitle = provider.getDisplayName().getString();
        printMenu();
    }

    /** The title, then each non-empty slot that is not the player's own inventory. */
    public void printMenu() {
        if (containerMenu == null) {
            show("(menu) none");
            return;
        }
        show("(menu) " + menuTitle);
        for (int i = 0; i < containerMenu.slots.size(); i++) {
            Slot slot = containerMenu.slots.get(i);
            if (!(slot.container instanceof Inventory) && !slot.getItem().isEmpty()) show("  " + i + ": " + slot.getItem());
        }
        if (!containerMenu.getCarried().isEmpty()) show("  carried: " + containerMenu.getCarried());
    }
}
