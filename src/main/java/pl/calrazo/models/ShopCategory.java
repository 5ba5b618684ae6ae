package pl.calrazo.models;

import java.util.List;

/**
 * A shop category: its menu icon and slot, the title of its page and its items. Gson reads and
 * writes the fields of config/calrazo-shop.json directly.
 */
public class ShopCategory {
    private String id;
    private String name;
    private String icon;
    private int slot;
    private String guiTitle;
    private List<ShopItem> items;

    public ShopCategory(String id, String name, String icon, int slot, String guiTitle, List<ShopItem> items) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.slot = slot;
        this.guiTitle = guiTitle;
        this.items = items;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getIcon() { return icon; }
    public int getSlot() { return slot; }
    public String getGuiTitle() { return guiTitle; }
    public List<ShopItem> getItems() { return items; }
}
