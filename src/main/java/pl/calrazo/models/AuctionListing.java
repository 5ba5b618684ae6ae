package pl.calrazo.models;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;

/**
 * One offer of the auction house: who sells which stack, for how much, and since when.
 */
public class AuctionListing {
    private final String id;
    private final UUID sellerUUID;
    private final String sellerName;
    private final ItemStack item;
    private final double price;
    private final long createdAt;

    public AuctionListing(String id, UUID sellerUUID, String sellerName, ItemStack item, double price, long createdAt) {
        this.id = id;
        this.sellerUUID = sellerUUID;
        this.sellerName = sellerName;
        this.item = item;
        this.price = price;
        this.createdAt = createdAt;
    }

    /**
     * A new listing gets a fresh 8-character id and the current time. The stack is copied,
     * because the seller's held stack is emptied right after listing.
     */
    public AuctionListing(UUID sellerUUID, String sellerName, ItemStack item, double price) {
        this(UUID.randomUUID().toString().substring(0, 8), sellerUUID, sellerName, item.copy(), price,
                System.currentTimeMillis());
    }

    public String getId() { return id; }
    public UUID getSellerUUID() { return sellerUUID; }
    public String getSellerName() { return sellerName; }
    public ItemStack getItem() { return item; }
    public double getPrice() { return price; }
    public long getCreatedAt() { return createdAt; }
}
