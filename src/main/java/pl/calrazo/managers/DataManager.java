package pl.calrazo.managers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraftforge.fml.loading.FMLPaths;

import pl.calrazo.CalraZo;

public class DataManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File DATA_FILE = new File(FMLPaths.GAMEDIR.get().toFile(), "calrazo_playerdata.json");
    
    /**
     * Not final because load replaces the whole map with the deserialized one.
     */
    private Map<UUID, PlayerData> players = new HashMap<>();
    
    /**
     * Daemon thread, so a pending save does not keep the JVM alive. A save still pending at exit
     * can be lost.
     */
    private final java.util.concurrent.ScheduledExecutorService saveExecutor =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "calrazo-data-save");
                t.setDaemon(true);
                return t;
            });
    
    private final Object saveScheduleLock = new Object();
    private boolean saveScheduled = false;
    
    public void load() {
        // On the first run an empty data file is written immediately.
        if (!DATA_FILE.exists()) {
            save();
            return;
        }

        try (FileReader reader = new FileReader(DATA_FILE)) {
            Type type = new TypeToken<Map<UUID, PlayerData>>(){}.getType();
            // An empty file deserializes to null, which is replaced by an empty map. On
            // IOException or malformed JSON the previous map is kept.
            players = GSON.fromJson(reader, type);
            if (players == null) {
                players = new HashMap<>();
            }
        } catch (IOException | JsonParseException e) {
            CalraZo.getLogger().error("Failed to load player data", e);
            // Kept aside, so the next save does not write over the players it still holds.
            DATA_FILE.renameTo(new File(DATA_FILE.getPath() + ".broken"));
        }
    }
    
    public synchronized void save() {
        try (FileWriter writer = new FileWriter(DATA_FILE)) {
            GSON.toJson(players, writer);
        } catch (IOException e) {
            CalraZo.getLogger().error("Failed to save player data", e);
        }
    }
    
    public void saveAsync() {
        // The map is copied on the calling thread so later puts do not affect the write. The
        // PlayerData objects themselves are still shared.
        Map<UUID, PlayerData> snapshot = new HashMap<>(players);
        
        // Writes hold the same lock as save(), so only one writes the file at a time.
        java.util.concurrent.CompletableFuture.runAsync(() -> {
            synchronized (this) {
                try (FileWriter writer = new FileWriter(DATA_FILE)) {
                    GSON.toJson(snapshot, writer);
                } catch (IOException e) {
                    CalraZo.getLogger().error("Failed to async save player data", e);
                }
            }
        });
    }
    
    /**
     * Requests within the one-second delay share a single save. The flag is cleared in finally, so
     * a failed save does not block later ones.
     */
    public void saveSoon() {
        synchronized (saveScheduleLock) {
            if (saveScheduled) {
                return;
            }
            saveScheduled = true;
        }
        saveExecutor.schedule(() -> {
            try {
                save();
            } finally {
                synchronized (saveScheduleLock) {
                    saveScheduled = false;
                }
            }
        }, 1, java.util.concurrent.TimeUnit.SECONDS);
    }
    
    /**
     * An unknown player gets a new record that is saved at once. For a known player, a changed
     * non-null name is stored and saved. A null name never overwrites the stored one. It holds the
     * save lock, so a background save never reads the map while a player is added.
     */
    public synchronized PlayerData getPlayerData(UUID uuid, String name) {
        if (!players.containsKey(uuid)) {
            players.put(uuid, new PlayerData(uuid, name));
            save();
        } else {
            PlayerData data = players.get(uuid);
            if (name != null && !name.equals(data.getLastKnownName())) {
                data.setLastKnownName(name);
                save();
            }
        }
        return players.get(uuid);
    }
    
    public PlayerData getPlayerData(UUID uuid) {
        return getPlayerData(uuid, null);
    }
    
    /**
     * Returns the live map, not a copy.
     */
    public Map<UUID, PlayerData> getAllPlayerData() {
        return players;
    }
}
