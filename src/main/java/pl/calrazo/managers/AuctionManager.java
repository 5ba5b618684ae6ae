/*
 * Keeps auction listings in memory in one lazily created instance and mirrors them to a JSON file
 * in the game directory. Adding or removing a listing rewrites the whole file on a background
 * thread through saveAsync. load rebuilds the list from the file and skips entries it cannot
 * rebuild. Both load and save read the registries of the running server, so they need a started
 * server.
 */
package pl.calrazo.managers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.server.ServerLifecycleHooks;

import pl.calrazo.CalraZo;
import pl.calrazo.models.AuctionListing;

/**
 * Singleton holding the listings in memory. Every change rewrites the whole calrazo_auctions.json
 * file in the game directory.
 */
public class AuctionManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File DATA_FILE = new File(FMLPaths.GAMEDIR.get().toFile(), "calrazo_auctions.json");

    private static AuctionManager INSTANCE;

    private final List<AuctionListing> listings = new ArrayList<>();

    /**
     * Flat JSON form of a listing; the item id and count rebuild a plain stack when the stored
     * stack data is missing or unreadable.
     */
    private static class StoredListing {
        String id;
        String sellerUuid;
        String sellerName;
        String itemId;
        int count;
        double price;
        long createdAt;
        // The whole stack with its name, lore and enchantments; absent in files written before.
        String nbt;
    }

    public static AuctionManager get() {
        if (INSTANCE == null) INSTANCE = new AuctionManager();
        return INSTANCE;
    }

    /**
     * Cap on listings per seller, checked by addListing.
     */
    public static final int MAX_PER_PLAYER = 5;

    public enum AddResult {
        SUCCESS,
        TOO_MANY
    }

    /**
     * Counts the seller's listings before adding: with five already listed it returns TOO_MANY and
     * neither adds nor saves.
     */
    public synchronized AddResult addListing(AuctionListing listing) {
        long count = listings.stream()
                .filter(l -> l.getSellerUUID().equals(listing.getSellerUUID()))
                .count();
        if (count >= MAX_PER_PLAYER) {
            return AddResult.TOO_MANY;
        }
        listings.add(listing);
        saveAsync();
        return AddResult.SUCCESS;
    }

    public List<AuctionListing> getListings() {
        // Returns a read-only copy, so later changes to the listings do not show in it.
        return Collections.unmodifiableList(new ArrayList<>(listings));
    }

    public AuctionListing getById(String id) {
        // First listing with that id, or null when none has it.
        return listings.stream().filter(l -> l.getId().equals(id)).findFirst().orElse(null);
    }

    public synchronized boolean removeById(String id) {
        // Drops every listing with that id and writes the file only when one was removed.
        boolean removed = listings.removeIf(l -> l.getId().equals(id));
        if (removed) saveAsync();
        return removed;
    }

    public List<AuctionListing> getByPlayer(UUID uuid) {
        List<AuctionListing> result = new ArrayList<>();
        for (AuctionListing l : listings) {
            if (l.getSellerUUID().equals(uuid)) result.add(l);
        }
        return result;
    }

    public synchronized void load() {
        // Cleared first, so a missing or empty file leaves no listings.
        listings.clear();
        if (!DATA_FILE.exists()) return;
        try (FileReader reader = new FileReader(DATA_FILE)) {
            Type type = new TypeToken<List<StoredListing>>(){}.getType();
            List<StoredListing> stored = GSON.fromJson(reader, type);
            if (stored == null) return;
            RegistryAccess registries = ServerLifecycleHooks.getCurrentServer().registryAccess();
            for (StoredListing s : stored) {
                if (s == null || s.itemId == null || s.sellerUuid == null) continue;
                ResourceLocation rl;
                try {
                    rl = ResourceLocation.parse(s.itemId);
                } catch (Exception e) {
                    continue;
                }
                // An id with no registered item resolves to air, and the entry is skipped.
                Item item = BuiltInRegistries.ITEM.get(rl);
                if (item == null || item == Items.AIR) continue;

                UUID sellerUuid;
                try {
                    sellerUuid = UUID.fromString(s.sellerUuid);
                } catch (Exception e) {
                    continue;
                }

                // A stored count of zero or below becomes 1.
                int stackCount = Math.max(1, s.count);
                ItemStack stack = new ItemStack(item, stackCount);
                if (s.nbt != null) {
                    try {
                        // A non-empty parsed stack replaces the plain one; an empty result keeps
                        // the plain stack.
                        ItemStack full = ItemStack.parseOptional(registries, TagParser.parseTag(s.nbt));
                        if (!full.isEmpty()) stack = full;
                    } catch (CommandSyntaxException e) {
                        // Unreadable stack data leaves the plain item of the id and count.
                    }
                }
                // Missing fields get defaults: an id made of the first eight characters of a
                // random UUID, the seller name unknown, and the current time when createdAt is
                // zero or below.
                listings.add(new AuctionListing(
                        s.id != null ? s.id : UUID.randomUUID().toString().substring(0, 8),
                        sellerUuid,
                        s.sellerName != null ? s.sellerName : "unknown",
                        stack,
                        s.price,
                        s.createdAt > 0 ? s.createdAt : System.currentTimeMillis()
                ));
            }
            CalraZo.getLogger().info("[pluginbyshopdev] Zaladowano {} ofert aukcji.", listings.size());
        } catch (IOException e) {
            // On a read error, the listings already added stay in memory.
            CalraZo.getLogger().error("Failed to load auctions", e);
        }
    }

    /**
     * Each stack is written whole, beside its item id and count.
     */
    public synchronized void save() {
        // Builds the stored records inside the lock, so a change cannot alter the list while it is
        // read.
        List<StoredListing> out = new ArrayList<>();
        RegistryAccess registries = ServerLifecycleHooks.getCurrentServer().registryAccess();
        for (AuctionListing l : listings) {
            ItemStack stack = l.getItem();
            ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
            // A stack whose item has no registry key is left out of the file.
            if (key == null) continue;
            StoredListing s = new StoredListing();
            s.id = l.getId();
            s.sellerUuid = l.getSellerUUID().toString();
            s.sellerName = l.getSellerName();
            s.itemId = key.toString();
            // The stored count is at least 1, matching the floor applied when loading.
            s.count = Math.max(1, stack.getCount());
            s.price = l.getPrice();
            s.createdAt = l.getCreatedAt();
            s.nbt = stack.save(registries).toString();
            out.add(s);
        }
        // FileWriter truncates the file, so each save replaces the whole content with the current
        // listings.
        try (FileWriter writer = new FileWriter(DATA_FILE)) {
            GSON.toJson(out, writer);
        } catch (IOException e) {
            CalraZo.getLogger().error("Failed to save auctions", e);
        }
    }

    public void saveAsync() {
        // Runs save on the common pool and returns at once. Because save is synchronized, writes
        // never overlap each other or interleave with adds and removals.
        CompletableFuture.runAsync(this::save);
    }
}
