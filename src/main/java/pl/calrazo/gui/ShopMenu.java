/*
 * Builds a 54-slot chest-style shop screen over the player's inventory, in one of two modes picked
 * by whether a category is given. With no category it lays out the configured categories as
 * centred icons. With a category it shows one page of that category's items with prices, plus
 * arrow, balance and back controls. `populateMenu` fills the fake container and records which
 * category or item sits in each slot, and `clicked` routes shop-slot clicks on the server to
 * `handleShopClick`, which reads those records. Navigation opens a new `ShopMenu` through
 * `openMenu`. Purchases and sales change `PlayerData` balance, queue `saveAsync`, and redraw the
 * container in place.
 */
package pl.calrazo.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;

import pl.calrazo.CalraZo;
import pl.calrazo.jobs.JobType;
import pl.calrazo.managers.PlayerData;
import pl.calrazo.managers.ShopSaleManager;
import pl.calrazo.models.ShopCategory;
import pl.calrazo.models.ShopItem;

/**
 * ShopMenu - menu sklepu z kategoriami i paginacja.
 *
 * Layout slotow (54, 6x9) na stronie kategorii:
 *   0..44  przedmioty (5 rzedow x 9 col)
 *   45     prev page (arrow item)
 *   46     balance info (gold_nugget)
 *   49     powrot do menu glownego (barrier)
 *   53     next page (arrow item)
 *   inne   black_stained_glass_pane (deco)
 *
 * Menu glowne (category == null):
 * - kategorie wycentrowane w rzedach, lore z liczba przedmiotow
 * - klikniecie otwiera ShopMenu(category=wybrana, page=0)
 */
public class ShopMenu extends AbstractContainerMenu {

    /**
     * Backing store for menu slots 0..53; only code writes to it, since every shop slot refuses
     * placement and pickup.
     */
    private final Container container;
    /**
     * Null selects the category-list mode; non-null selects the item page mode for that category.
     */
    private final ShopCategory category;
    /**
     * Zero-based page index; page N shows valid items N*45 up to (N+1)*45 - 1.
     */
    private final int page;
    /**
     * Player whose balance and Hegemon levels are read while drawing; click handling reads the
     * clicking player instead.
     */
    private final Player menuPlayer;

    /** Mapa: slotId -> ShopCategory (dla glownego menu kategorii). */
    private final Map<Integer, ShopCategory> mainMenuSlotMap = new HashMap<>();
    /** Lista wyswietlanych ShopItem'ow dla aktualnej strony (slotId -> ShopItem). */
    private final List<ShopItem> displayedItems = new ArrayList<>();
    /** Faktyczna liczba przedmiotow w kategorii (bez pustych materialow) - do paginacji. */
    private int totalValidItemCount = 0;

    /**
     * Slots are added in a fixed order: 54 shop slots, then 27 main-inventory slots, then 9 hotbar
     * slots. That order makes menu indices 0..53 the shop, 54..80 the inventory and 81..89 the
     * hotbar. `clicked` relies on the 54 boundary.
     */
    public ShopMenu(int containerId, Inventory playerInv, ShopCategory category, int page) {
        super(MenuType.GENERIC_9x6, containerId);
        this.category = category;
        this.page = page;
        this.menuPlayer = playerInv.player;

        // Created before any slot is added, because the shop slots below wrap this container.
        this.container = new SimpleContainer(54);

        // Slot locks: kontener to nasz fake inventory, gracz NIE moze wkladac ani wyciagac z niego.
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                // Slot index col + row*9 runs 0..53 row by row; x and y are the screen position at
                // 18-pixel spacing.
                this.addSlot(new Slot(this.container, col + row * 9, 8 + col * 18, 18 + row * 18) {
                    @Override
                    public boolean mayPlace(@Nonnull ItemStack stack) { return false; }
                    @Override
                    public boolean mayPickup(@Nonnull Player playerIn) { return false; }
                });
            }
        }

        // Player inventory (rows 9..35)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9..35 map to menu indices 54..80, drawn below the six shop
                // rows.
                this.addSlot(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + 54));
            }
        }
        // Hotbar (slot 0..8 -> indeks menu 81..89)
        for (int col = 0; col < 9; col++) {
            // Placed last, so the hotbar occupies menu indices 81..89.
            this.addSlot(new Slot(playerInv, col, 8 + col * 18, 215));
        }

        // Runs last, once the container, category, page and player fields are set, because drawing
        // reads all of them.
        populateMenu();
    }

    /** Wypelnia container przedmiotami. */
    private void populateMenu() {
        // Wypelnianie czarnymi szybami (deco)
        ItemStack deco = makeGlass();
        // Each slot gets its own copy, so later edits to one slot's stack cannot affect the
        // others. Any slot not overwritten below keeps this filler.
        for (int i = 0; i < 54; i++) container.setItem(i, deco.copy());

        if (category == null) {
            // Glowne menu - pokazuje kategorie posortowane po polu slot
            mainMenuSlotMap.clear();
            // Configured categories are taken from the config manager; `getSlot` only sets their
            // order here, while the actual position is computed below.
            List<ShopCategory> cats = new ArrayList<>(CalraZo.getConfigManager().getCategories().values());
            cats.sort(java.util.Comparator.comparingInt(ShopCategory::getSlot));
            List<ShopCategory> validCats = new ArrayList<>();
            for (ShopCategory cat : cats) {
                net.minecraft.resources.ResourceLocation rl = net.minecraft.resources.ResourceLocation.parse(cat.getIcon().toLowerCase());
                // An icon id that resolves to air is treated as unknown; that category is dropped
                // and takes no position.
                if (net.minecraft.core.registries.BuiltInRegistries.ITEM.get(rl) == net.minecraft.world.item.Items.AIR) continue;
                validCats.add(cat);
            }
            int n = validCats.size();
            if (n == 0) return;
            // Rzedy po max 9 kategorii, wycentrowane w pionie i poziomie
            int numRows = (int) Math.ceil(n / 9.0);
            int perRow = (int) Math.ceil((double) n / numRows);
            int startRow = (5 - numRows) / 2;
            int placed = 0;
            for (int row = 0; row < numRows && placed < n; row++) {
                int rowStart = row * perRow;
                int rowEnd = Math.min(rowStart + perRow, n);
                int rowSize = rowEnd - rowStart;
                int colStart = (9 - rowSize) / 2;
                for (int i = 0; i < rowSize && placed < n; i++, placed++) {
                    ShopCategory cat = validCats.get(placed);
                    // `mainMenuSlotMap` records the same slot value, so a click on it resolves
                    // back to this category.
                    int slot = (startRow + row) * 9 + (colStart + i);
                    net.minecraft.resources.ResourceLocation rl = net.minecraft.resources.ResourceLocation.parse(cat.getIcon().toLowerCase());
                    net.minecraft.world.item.Item item = net.minecraft.core.registries.BuiltInRegistries.ITEM.get(rl);
                    ItemStack is = new ItemStack(item);
                    is.set(DataComponents.CUSTOM_NAME, Component.literal(cat.getName()));
                    List<Component> catLore = new ArrayList<>();
                    // Shows the size of the category's full item list, including items whose
                    // material the item page would skip.
                    catLore.add(Component.literal("\u00a77Przedmiot\u00f3w: \u00a7e" + cat.getItems().size()));
                    ShopSaleManager saleMgr = ShopSaleManager.get();
                    // During a sale the plain name set just above is replaced by a marked name
                    // carrying the truncated percentage. The lore also gains a discount line with
                    // the remaining time in minutes.
                    if (saleMgr.isOnSale(cat.getId())) {
                        is.set(DataComponents.CUSTOM_NAME, Component.literal("\u00a7c\u00a7l\u2605 PROMOCJA \u00a7r" + cat.getName()
                            + " \u00a7c-" + (int)(saleMgr.getSaleDiscount(cat.getId())*100) + "%"));
                        catLore.add(Component.literal("\u00a7c\u00a7l\u2605 RABAT -" + (int)(saleMgr.getSaleDiscount(cat.getId())*100) + "% \u00a7r\u00a77("
                            + (saleMgr.getRemainingMs()/60000) + " min)"));
                    }
                    is.set(DataComponents.LORE, new ItemLore(catLore));
                    container.setItem(slot, is);
                    mainMenuSlotMap.put(slot, cat);
                }
            }
        } else {
            // Strona category - paginacja (usun puste materialy z total count!)
            displayedItems.clear();
            List<ShopItem> allValid = new ArrayList<>();
            // Validity is decided the same way as for category icons: a material resolving to air
            // is logged and excluded. Excluded items do not count toward pages.
            for (ShopItem si : category.getItems()) {
                net.minecraft.resources.ResourceLocation rl = net.minecraft.resources.ResourceLocation.parse(si.getMaterial().toLowerCase());
                Item testItem = net.minecraft.core.registries.BuiltInRegistries.ITEM.get(rl);
                if (testItem == net.minecraft.world.item.Items.AIR) {
                    System.out.println("[ShopPlugin] WARN: Nieznany material '" + si.getMaterial() + "' dla item '" + si.getId() + "' - pomijam.");
                    continue;
                }
                allValid.add(si);
            }
            // Stored so `handleShopClick` can decide on a next page without rescanning the
            // category.
            totalValidItemCount = allValid.size();
            int itemsPerPage = 45;  // slots 0-44 (ostatnie 9 rezerwowane na nawigacje)
            int startIndex = page * itemsPerPage;
            // Example: 100 valid items on page 2 give startIndex 90 and endIndex 100. Slots 0..9
            // are filled and the rest keep the glass filler.
            int endIndex = Math.min(startIndex + itemsPerPage, allValid.size());

            for (int i = startIndex; i < endIndex; i++) {
                ShopItem shopItem = allValid.get(i);
                net.minecraft.resources.ResourceLocation rl = net.minecraft.resources.ResourceLocation.parse(shopItem.getMaterial().toLowerCase());
                Item item = net.minecraft.core.registries.BuiltInRegistries.ITEM.get(rl);

                ItemStack stack = new ItemStack(item);
                stack.set(DataComponents.CUSTOM_NAME, Component.literal(shopItem.getName()));

                // Zniżka Hegemona + rabat promocji
                double hegDisc = hegemonDiscount(menuPlayer);
                double saleDisc = ShopSaleManager.get().getSaleDiscount(category.getId());
                // The two discounts stack multiplicatively, not additively. Example: Hegemon 0.04
                // and sale 0.20 give 1 - 0.96*0.80 = 0.232, so a price of 100 is shown as 76.80.
                // The lore shows -23%, and 4915.20 for 64.
                double totalDisc = 1.0 - (1.0 - hegDisc) * (1.0 - saleDisc);
                double bp = discounted(shopItem.getBuyPrice(), totalDisc);

                List<Component> loreComponents = new ArrayList<>();
                // The sale line shows the undiscounted buy price next to the sale percentage.
                if (saleDisc > 0) {
                    loreComponents.add(Component.literal("\u00a7c\u00a7l\u2605 PROMOCJA -" + (int)(saleDisc*100) + "% \u00a7r\u00a77(\u00a7m"
                        + String.format("%.2f", shopItem.getBuyPrice()) + "$\u00a77)"));
                }
                // Any non-zero combined discount, including a Hegemon-only one, switches both buy
                // lines to the discounted price.
                if (totalDisc > 0) {
                    loreComponents.add(Component.literal("\u00a7a[LPM] \u00a77Kup 1 za \u00a7e" + String.format("%.2f", bp) + "$"
                        + " \u00a78(rabat \u00a7a-" + (int) Math.round(totalDisc*100) + "%\u00a78)"));
                    loreComponents.add(Component.literal("\u00a76[Shift] \u00a77Kup 64 za \u00a7e" + String.format("%.2f", bp * 64) + "$"));
                } else {
                    loreComponents.add(Component.literal("\u00a7a[LPM] \u00a77Kup 1 za \u00a7e" + String.format("%.2f", shopItem.getBuyPrice()) + "$"));
                    loreComponents.add(Component.literal("\u00a76[Shift] \u00a77Kup 64 za \u00a7e" + String.format("%.2f", shopItem.getBuyPrice() * 64) + "$"));
                }
                // The sell price is shown as configured; no discount applies to selling.
                loreComponents.add(Component.literal("\u00a7c[PPM] \u00a77Sprzedaj 1 za \u00a7e"
                    + String.format("%.2f", shopItem.getSellPrice()) + "$"));
                loreComponents.add(Component.literal(""));

                // Item lore from the category has each '&' turned into the section sign, so its
                // colour codes render.
                for (String loreLine : shopItem.getLore()) {
                    loreComponents.add(Component.literal(loreLine.replace("&", "\u00a7")));
                }

                stack.set(DataComponents.LORE, new ItemLore(loreComponents));

                // The item's position in `displayedItems` equals its container slot.
                // `handleShopClick` reads the list by slot id on that basis.
                int displaySlot = i - startIndex;
                container.setItem(displaySlot, stack);
                displayedItems.add(shopItem);
            }

            // Slot 45: prev page
            if (page > 0) {
                ItemStack prevPage = new ItemStack(Items.ARROW);
                prevPage.set(DataComponents.CUSTOM_NAME, Component.literal("\u00a7e\u2190 Poprzednia strona"));
                container.setItem(45, prevPage);
            }

            // Slot 46: balance
            try {
                PlayerData pd = CalraZo.getDataManager().getPlayerData(menuPlayer.getUUID(), menuPlayer.getName().getString());
                double bal = pd.getBalance();
                ItemStack balItem = new ItemStack(Items.GOLD_NUGGET);
                balItem.set(DataComponents.CUSTOM_NAME, Component.literal(
                    "\u00a76Twoje saldo: \u00a7e" + String.format("%.2f", bal) + "$"));
                List<Component> balLore = new ArrayList<>();
                // The page is shown one-based, so internal page 0 reads as 1.
                balLore.add(Component.literal("\u00a77Strona: \u00a7e" + (page + 1)));
                balItem.set(DataComponents.LORE, new ItemLore(balLore));
                container.setItem(46, balItem);
            } catch (Exception ignored) {}

            // Slot 49: powrot do menu glownego
            ItemStack backButton = new ItemStack(Items.BARRIER);
            backButton.set(DataComponents.CUSTOM_NAME, Component.literal("\u00a7c\u2716 Powr\u00f3t do menu"));
            container.setItem(49, backButton);

            // Slot 53: next page
            if (endIndex < allValid.size()) {
                ItemStack nextPage = new ItemStack(Items.ARROW);
                nextPage.set(DataComponents.CUSTOM_NAME, Component.literal("\u00a7eNast\u0119pna strona \u2192"));
                container.setItem(53, nextPage);
            }
        }
    }

    /**
     * The single-space name stops the pane showing its default item name on hover.
     */
    private ItemStack makeGlass() {
        ItemStack is = new ItemStack(Items.BLACK_STAINED_GLASS_PANE);
        is.set(DataComponents.CUSTOM_NAME, Component.literal(" "));
        return is;
    }

    // ===== Click handling =====

    @Override
    public void clicked(int slotId, int button, @Nonnull ClickType clickType, @Nonnull Player player) {
        // Only slots 0..53 clicked on the server side reach shop handling. A client-side player
        // object is not a `ServerPlayer`, so the client never buys or sells itself.
        if (slotId >= 0 && slotId < 54 && player instanceof ServerPlayer sp) {
            handleShopClick(sp, slotId, button, clickType);
        }
        // Sloty sklepu (i kliki poza oknem) nie maja domyslnej obslugi.
        if (slotId < 54) return;
        // Pozwol na default handling dla player inventory (slot >= 54 in menu coords).
        super.clicked(slotId, button, clickType, player);
    }

    /**
     * In page mode, clicks on slots 45, 49 and 53 navigate. Other clicks in slots 45 to 53 are
     * ignored. On an item slot, the click type picks the action: shift-click buys 64, right-click
     * sells 1, and other kinds except PICKUP_ALL buy 1. In list mode, a click opens the category
     * mapped to that slot, if any.
     */
    private void handleShopClick(ServerPlayer player, int slotId, int button, ClickType clickType) {
        if (category != null) {
            // Strona category
            if (slotId == 49) {
                // Back button -> return to main menu (fresh)
                player.openMenu(new net.minecraft.world.MenuProvider() {
                    @Nonnull @Override public Component getDisplayName() { return Component.literal("Sklep"); }
                    @Nonnull @Override public AbstractContainerMenu createMenu(int id, @Nonnull Inventory inv, @Nonnull Player p) {
                        return new ShopMenu(id, inv, null, 0);
                    }
                });
                return;
            }
            // The page guard matches the drawing rule, so on page 0 a click on slot 45 falls
            // through and is ignored below.
            if (slotId == 45 && page > 0) {
                player.openMenu(new net.minecraft.world.MenuProvider() {
                    @Nonnull @Override public Component getDisplayName() { return Component.literal(category.getGuiTitle()); }
                    @Nonnull @Override public AbstractContainerMenu createMenu(int id, @Nonnull Inventory inv, @Nonnull Player p) {
                        return new ShopMenu(id, inv, category, page - 1);
                    }
                });
                return;
            }
            if (slotId == 53) {
                int itemsPerPage = 45;
                int startIndex = page * itemsPerPage;
                // The check recomputes the page end from `totalValidItemCount` rather than looking
                // at the slot. A click on slot 53 with no arrow therefore does nothing.
                int endIndex = Math.min(startIndex + itemsPerPage, totalValidItemCount);
                if (endIndex < totalValidItemCount) {
                    player.openMenu(new net.minecraft.world.MenuProvider() {
                        @Nonnull @Override public Component getDisplayName() { return Component.literal(category.getGuiTitle()); }
                        @Nonnull @Override public AbstractContainerMenu createMenu(int id, @Nonnull Inventory inv, @Nonnull Player p) {
                            return new ShopMenu(id, inv, category, page + 1);
                        }
                    });
                }
                return;
            }
            // This catches slots 45 to 53 not handled above: page 0's slot 45, the balance slot
            // and the filler slots.
            if (slotId >= 45) return;
            // Klik poza wyswietlonymi przedmiotami strony jest ignorowany.
            if (slotId >= displayedItems.size()) return;
            ShopItem shopItem = displayedItems.get(slotId);
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            net.minecraft.resources.ResourceLocation itemRl = net.minecraft.resources.ResourceLocation.parse(shopItem.getMaterial().toLowerCase());
            Item item = net.minecraft.core.registries.BuiltInRegistries.ITEM.get(itemRl);
            
            // Zniżka Hegemona (najwyzszy poziom ze wszystkich zawodow) + rabat promocji
            double disc = hegemonDiscount(player);
            double saleDsc = ShopSaleManager.get().getSaleDiscount(category.getId());
            // Recomputed at click time with the same formula as the lore, so the charged price
            // matches what the page showed.
            double combined = 1.0 - (1.0 - disc) * (1.0 - saleDsc);
            
            if (clickType == ClickType.QUICK_MOVE) {
                // Shift+LPM - kup 64 sztuki
                double totalPrice = discounted(shopItem.getBuyPrice(), combined) * 64;
                if (data.removeBalance(totalPrice)) {
                    CalraZo.getDataManager().saveAsync();
                    ItemStack toGive = new ItemStack(item, 64);
                    // If the inventory does not take the whole stack, the stack is dropped at the
                    // player instead of being lost.
                    if (!player.getInventory().add(toGive)) player.drop(toGive, false);
                    player.sendSystemMessage(Component.literal("\u00a7aKupi\u0142e\u015b \u00a7e64x " + shopItem.getName()
                        + "\u00a7a za \u00a7e" + String.format("%.2f", totalPrice) + "$"));
                    player.playNotifySound(SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.8f, 1.4f);
                    populateMenu();  // odswiez saldo w slot 46
                } else {
                    player.sendSystemMessage(Component.literal("\u00a7cNie masz wystarczaj\u0105co pieni\u0119dzy! Potrzeba \u00a7e"
                        + String.format("%.2f", totalPrice) + "$"));
                    player.playNotifySound(SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.8f, 1.0f);
                }
                return;
            }
            if (clickType == ClickType.PICKUP && button == 1) {
                // PPM (right-click) - sprzedaz 1 sztuki
                int count = 0;
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack inv = player.getInventory().getItem(i);
                    if (inv.getItem() == item) {
                        inv.shrink(1);
                        count++;
                        break;  // tylko 1x
                    }
                }
                if (count > 0) {
                    // The balance is credited only after an item was actually removed, and at the
                    // plain sell price.
                    data.addBalance(shopItem.getSellPrice());
                    CalraZo.getDataManager().saveAsync();
                    player.sendSystemMessage(Component.literal("\u00a7aSprzeda\u0142e\u015b \u00a7e1x " + shopItem.getName()
                        + "\u00a7a za \u00a7e" + String.format("%.2f", shopItem.getSellPrice()) + "$"));
                    player.playNotifySound(SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.6f, 0.8f);
                    // The container is redrawn so the balance slot reflects the sale. Category,
                    // page and slot layout stay unchanged.
                    populateMenu();
                } else {
                    player.sendSystemMessage(Component.literal("\u00a7cNie masz tego przedmiotu w ekwipunku!"));
                    player.playNotifySound(SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.8f, 1.0f);
                }
                return;
            }
            // LPM i pozostale kliki - kup 1 sztuke; the collect click that ends a double-click
            // buys nothing, as its two clicks have bought already.
            if (clickType == ClickType.PICKUP_ALL) return;
            // Click types other than QUICK_MOVE, right-button PICKUP and PICKUP_ALL reach this
            // single-unit purchase.
            double finalPrice = discounted(shopItem.getBuyPrice(), combined);
            if (data.removeBalance(finalPrice)) {
                CalraZo.getDataManager().saveAsync();
                ItemStack toGive = new ItemStack(item, 1);
                if (!player.getInventory().add(toGive)) player.drop(toGive, false);
                player.sendSystemMessage(Component.literal("\u00a7aKupi\u0142e\u015b \u00a7e1x " + shopItem.getName()
                    + "\u00a7a za \u00a7e" + String.format("%.2f", finalPrice) + "$"));
                player.playNotifySound(SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.8f, 1.2f);
                // This redraws the page with the new balance; `displayedItems` is cleared and
                // refilled in the same order.
                populateMenu();
            } else {
                player.sendSystemMessage(Component.literal("\u00a7cNie masz wystarczaj\u0105co pieni\u0119dzy! Potrzeba \u00a7e"
                    + String.format("%.2f", finalPrice) + "$"));
                player.playNotifySound(SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.8f, 1.0f);
            }
            return;
        } else {
            // Main menu - kategorie
            ShopCategory cat = mainMenuSlotMap.get(slotId);
            if (cat != null) {
                player.openMenu(new net.minecraft.world.MenuProvider() {
                    @Nonnull @Override public Component getDisplayName() { return Component.literal(cat.getGuiTitle()); }
                    @Nonnull @Override public AbstractContainerMenu createMenu(int id, @Nonnull Inventory inv, @Nonnull Player p) {
                        return new ShopMenu(id, inv, cat, 0);
                    }
                });
            }
        }
    }

    /**
     * Returning an empty stack means shift-clicks passed to the default handling for the player's
     * own slots move nothing into the shop.
     */
    @Nonnull
    @Override
    public ItemStack quickMoveStack(@Nonnull Player player, int index) { return ItemStack.EMPTY; }

    /**
     * Returning true keeps the menu open with no distance or block check.
     */
    @Override
    public boolean stillValid(@Nonnull Player player) { return true; }

    /**
     * Zero-based page currently shown.
     */
    public int getPage() { return page; }

    /** Procentowa zniżka Hegemona zalezna od najwyzszego poziomu Hegemona (max 10%). */
    private double hegemonDiscount(Player player) {
        PlayerData pd = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
        int maxLvl = 0;
        for (JobType jt : JobType.values()) {
            int lvl = pd.getJobData(jt).getHegemonLevel();
            if (lvl > maxLvl) maxLvl = lvl;
        }
        // Level 0=0%, 1=2%, 2=4%, 3=6%, 4=8%, 5=10%
        double[] discounts = {0.0, 0.02, 0.04, 0.06, 0.08, 0.10};
        // Levels past the table's last index, 6 and up, are capped at 0.10. maxLvl starts at 0, so
        // the index is never negative.
        return maxLvl < discounts.length ? discounts[maxLvl] : 0.10;
    }

    /**
     * pct is a fraction, not a percent: discounted(100, 0.232) gives 76.8.
     */
    private double discounted(double price, double pct) { return price * (1.0 - pct); }
}
