// Stand-in for Minecraft: who runs a command (the console or a player) and its permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    /** player is null for the console. */
    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() { return server; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here", null, 0);
        return player;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public void sendSystemMessage(Component message) {
        if (player != null) player.sendSystemMessage(message);
        else server.print("[console] " + message.getString());
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        // allowLogging is ignored here, while Minecraft uses it to decide whether to also
        // broadcast the message to operators.
        sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        if (player != null) player.show("(failure) " + message.getString());
        else server.print("[console] (failure) " + message.getString());
    }
}
