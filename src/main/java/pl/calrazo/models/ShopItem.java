/*
 * Holds one priced entry of a shop category as mutable state that Gson fills from the shop config
 * and writes back. Only the two prices have setters, so they can be changed in place and saved
 * again, while id, material, name and lore stay as loaded.
 */
package pl.calrazo.models;

import java.util.List;

/**
 * One row of a shop category. Gson reads and writes the fields of config/calrazo-shop.json
 * directly.
 */
public class ShopItem {
    private String id;
    private String material;
    private String name;
    /**
     * Neither price is range-checked here; whatever the JSON or a setter supplies is kept as is.
     */
    private double buyPrice;
    private double sellPrice;
    private List<String> lore;

    public ShopItem(String id, String material, String name, double buyPrice, double sellPrice, List<String> lore) {
        this.id = id;
        this.material = material;
        this.name = name;
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
        this.lore = lore;
    }

    public String getId() { return id; }
    public String getMaterial() { return material; }
    public String getName() { return name; }
    public double getBuyPrice() { return buyPrice; }
    public void setBuyPrice(double buyPrice) { this.buyPrice = buyPrice; }
    public double getSellPrice() { return sellPrice; }
    public void setSellPrice(double sellPrice) { this.sellPrice = sellPrice; }
    public List<String> getLore() { return lore; }
}
