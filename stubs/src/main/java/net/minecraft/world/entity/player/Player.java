// Stand-in for Minecraft: a player, with an offline-mode UUID, an inventory and an open menu.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final String name;
    private final UUID uuid;
    private final Inventory inventory = new Inventory(this);
    /** The open menu, or null when none is open. */
    public AbstractContainerMenu containerMenu;

    protected Player(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID getUUID() { return uuid; }
    public Component getName() { return Component.literal(name); }
    public Inventory getInventory() { return inventory; }

    /** The main hand holds hotbar slot 0. */
    public ItemStack getMainHandItem() { return inventory.getItem(0); }

    public abstract void sendSystemMessage(Component message);

    public abstract Level level();
}
