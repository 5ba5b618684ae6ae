// Stand-in for Minecraft: the players online on the server.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public void placeNewPlayer(ServerPlayer player) { players.add(player); }
    public void remove(ServerPlayer player) { players.remove(player); }

    public List<ServerPlayer> getPlayers() { return players; }
    public int getPlayerCount() { return players.size(); }

    public ServerPlayer getPlayer(UUID uuid) {
        return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.getName().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** Every online player sees it; printed once. */
    public void broadcastSystemMessage(Component message, boolean overlay) {
        // The overlay flag is ignored; Minecraft would show an overlay message in each player's
        // action bar.
        server.print("[broadcast] " + message.getString());
    }
}
