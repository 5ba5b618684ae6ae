// Stand-in for Minecraft: the dedicated server: its folder, players, world and printed output.
package net.minecraft.server;

import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Path serverDirectory;
    private final PrintStream out;
    private final PlayerList playerList = new PlayerList(this);
    private final Level overworld = new Level();

    public MinecraftServer(Path serverDirectory, PrintStream out) {
        this.serverDirectory = serverDirectory;
        this.out = out;
    }

    public Path getServerDirectory() { return serverDirectory; }
    public PlayerList getPlayerList() { return playerList; }
    public Level overworld() { return overworld; }
    public RegistryAccess registryAccess() { return overworld.registryAccess(); }

    /** Everything the game shows to players or the console ends up here as one line. */
    public void print(String line) {
        out.println(line);
    }
}
