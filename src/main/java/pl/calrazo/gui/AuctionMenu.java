/*
 * Shows a paged auction house in a 9x6 chest menu, kept on the server. The top 54 slots are locked
 * display slots: 45 offers per page from AuctionManager's listing list, plus a bottom row with a
 * previous-page arrow at 45, an info book at 49 and a next-page arrow at 53. The player's
 * inventory follows below. populateMenu rebuilds the display and records in shownIds which listing
 * each offer slot holds. clicked sends top-area clicks to handleClick, which turns the page by
 * opening a new menu, cancels the clicker's own offer, or buys another player's offer, then
 * redraws.
 */
package pl.calrazo.gui;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;

import pl.calrazo.CalraZo;
import pl.calrazo.managers.AuctionManager;
import pl.calrazo.managers.PlayerData;
import pl.calrazo.models.AuctionListing;

public class AuctionMenu extends AbstractContainerMenu {

    /**
     * Backing store for display copies only; the slots built on it refuse both placing and pickup.
     */
    private final Container container;
    /**
     * Zero-based and fixed for this instance; a page change opens a fresh menu rather than
     * changing this value.
     */
    private final int page;
    /**
     * Used to tell the viewer's own listings from others' and to count the viewer's listings on
     * the info book.
     */
    private final Player menuPlayer;
    // The id of the listing each offer slot shows, so a click acts on the offer the player saw.
    private final String[] shownIds = new String[45];

    /**
     * Slots are added in a fixed order: auction grid ids 0–53, main inventory 54–80, then hotbar
     * 81–89. clicked depends on every id below 54 being the grid, and populateMenu runs last, once
     * all slots exist.
     */
    public AuctionMenu(int containerId, Inventory playerInventory, int page) {
        super(MenuType.GENERIC_9x6, containerId);
        this.page = page;
        this.menuPlayer = playerInventory.player;
        this.container = new SimpleContainer(54);

        // 6 wierszy × 9 slotów = 54 sloty aukcji
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                // Row-major index; for example, row 2, col 3 gives 21.
                int slotIndex = col + row * 9;
                this.addSlot(new Slot(container, slotIndex, 8 + col * 18, 18 + row * 18) {
                    @Override
                    public boolean mayPlace(@Nonnull ItemStack stack) {
                        return false;
                    }

                    @Override
                    public boolean mayPickup(@Nonnull Player player) {
                        return false;
                    }
                });
            }
        }

        // Ekwipunek gracza (3 rzędy + hotbar)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory index starts at 9 because 0–8 are the hotbar; the extra 54 pixels push
                // these rows below the six-row grid.
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + 54));
            }
        }

        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 215));
        }

        populateMenu();
    }

    /**
     * Clears all 54 slots and shownIds before drawing, so a listing that was sold or removed
     * leaves no leftover item or id. The listings are read fresh from AuctionManager on each call.
     */
    public void populateMenu() {
        // Czyszczenie
        for (int i = 0; i < 54; i++) {
            container.setItem(i, ItemStack.EMPTY);
        }
        java.util.Arrays.fill(shownIds, null);

        List<AuctionListing> listings = AuctionManager.get().getListings();
        int itemsPerPage = 45; // 5 rzędów = 45 slotów na itemy
        // For example, page 2 gives startIndex 90; with 100 listings, endIndex is 100 and indices
        // 90–99 fill slots 0–9. A page past the end makes endIndex smaller than startIndex, so no
        // offers are drawn.
        int startIndex = page * itemsPerPage;
        int endIndex = Math.min(startIndex + itemsPerPage, listings.size());

        for (int i = startIndex; i < endIndex; i++) {
            AuctionListing listing = listings.get(i);
            // Lore is edited on a copy so the stored listing item keeps its own components.
            ItemStack display = listing.getItem().copy();

            List<Component> lore = new ArrayList<>();
            // Zachowaj oryginalny lore
            ItemLore existingLore = display.get(DataComponents.LORE);
            // The blank separator line is added only when there was earlier lore to separate.
            if (existingLore != null) {
                lore.addAll(existingLore.lines());
                lore.add(Component.literal(""));
            }

            // Info aukcyjne
            lore.add(Component.literal("§7Sprzedawca: §e" + listing.getSellerName()));
            lore.add(Component.literal("§7Cena: §a" + String.format("%.2f", listing.getPrice()) + "$"));

            // Whole minutes by integer division: 59 minutes shows "59 min", 125 minutes shows "2
            // godz".
            long ageMin = (System.currentTimeMillis() - listing.getCreatedAt()) / 60000L;
            if (ageMin < 60)
                lore.add(Component.literal("§8Wystawiono §7" + ageMin + " min temu"));
            else
                lore.add(Component.literal("§8Wystawiono §7" + (ageMin / 60) + " godz temu"));

            lore.add(Component.literal(""));
            // Same owner test as handleClick, so the hint matches what a click will do.
            if (listing.getSellerUUID().equals(menuPlayer.getUUID()))
                lore.add(Component.literal("§c[PPM] Anuluj wystawienie"));
            else
                lore.add(Component.literal("§a[LPM] Kup za §e" + String.format("%.2f", listing.getPrice()) + "$"));

            display.set(DataComponents.LORE, new ItemLore(lore));
            // The slot index and the shownIds index are both i - startIndex, in the range 0–44.
            container.setItem(i - startIndex, display);
            shownIds[i - startIndex] = listing.getId();
        }

        // Pusty komunikat
        if (listings.isEmpty()) {
            ItemStack empty = new ItemStack(Items.PAPER);
            empty.set(DataComponents.CUSTOM_NAME, Component.literal("§7Brak ofert na aukcji"));
            List<Component> el = new ArrayList<>();
            el.add(Component.literal("§7Użyj §e/ah dodaj <cena> §7aby wystawić item"));
            empty.set(DataComponents.LORE, new ItemLore(el));
            container.setItem(22, empty);
        }

        // Przycisk poprzednia strona (slot 45)
        if (page > 0) {
            ItemStack prev = new ItemStack(Items.ARROW);
            prev.set(DataComponents.CUSTOM_NAME, Component.literal("§e← Poprzednia strona"));
            container.setItem(45, prev);
        }

        // Nawigacja (slot 49 - środek dolny)
        ItemStack info = new ItemStack(Items.BOOK);
        info.set(DataComponents.CUSTOM_NAME, Component.literal("§6§lDom Aukcyjny"));
        List<Component> infoLore = new ArrayList<>();
        infoLore.add(Component.literal("§7Aktywnych ofert: §e" + listings.size()));
        infoLore.add(Component.literal("§7Twoje: §e" + AuctionManager.get().getByPlayer(menuPlayer.getUUID()).size() +
                " §8/ §e" + AuctionManager.MAX_PER_PLAYER));
        infoLore.add(Component.literal("§7Strona: §e" + (page + 1)));
        infoLore.add(Component.literal(""));
        infoLore.add(Component.literal("§e/ah dodaj <cena> §7- wystaw trzymany item"));
        info.set(DataComponents.LORE, new ItemLore(infoLore));
        container.setItem(49, info);

        // Przycisk następna strona (slot 53)
        if (endIndex < listings.size()) {
            ItemStack next = new ItemStack(Items.ARROW);
            next.set(DataComponents.CUSTOM_NAME, Component.literal("§eNastępna strona →"));
            container.setItem(53, next);
        }
    }

    @Override
    public void clicked(int slotId, int button, @Nonnull ClickType clickType, @Nonnull Player player) {
        // Only a server player triggers actions, but every id below 54, including negative ids for
        // clicks outside the window, returns before reaching super. So nothing in the grid can be
        // moved and only inventory slots get default handling.
        if (slotId >= 0 && slotId < 54 && player instanceof ServerPlayer sp) {
            handleClick(sp, slotId, button, clickType);
        }
        // Blokuj wszystko w górnej części
        if (slotId < 54)
            return;
        super.clicked(slotId, button, clickType, player);
    }

    /**
     * Reads the list again only for the next-page bound; offer clicks resolve through shownIds
     * instead of list position.
     */
    private void handleClick(ServerPlayer player, int slotId, int button, ClickType clickType) {
        List<AuctionListing> listings = AuctionManager.get().getListings();
        int itemsPerPage = 45;

        // Poprzednia strona
        if (slotId == 45 && page > 0) {
            openPage(player, page - 1);
            return;
        }

        // Następna strona
        if (slotId == 53) {
            // With 45 listings on page 0, 45 < 45 is false, so there is no next page; with 46
            // listings, page 1 opens.
            if (page * itemsPerPage + itemsPerPage < listings.size())
                openPage(player, page + 1);
            return;
        }

        // Info - nie rób nic
        if (slotId == 49)
            return;

        // Klik na ofertę (sloty 0-44); a double-click's collect, a drag or a key swap does nothing.
        if (slotId < 45 && (clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE)) {
            // The offer shown in the slot; one sold or cancelled since is ignored.
            AuctionListing listing = AuctionManager.get().getById(shownIds[slotId]);
            if (listing == null)
                return;

            // Anulowanie — właściciel klika PPM (button 1) lub shift-klik
            if (listing.getSellerUUID().equals(player.getUUID())) {
                // The owner cancels with a right click (button 1) or a shift-click; a plain left
                // click only shows a hint.
                if (button == 1 || clickType == ClickType.QUICK_MOVE) {
                    // The listing is removed before the item is handed back. A copy goes to the
                    // inventory, and when add reports it could not be stored, the stack is dropped
                    // at the player.
                    AuctionManager.get().removeById(listing.getId());
                    ItemStack returned = listing.getItem().copy();
                    if (!player.getInventory().add(returned)) {
                        player.drop(returned, false);
                    }
                    player.sendSystemMessage(Component
                            .literal("§aAnulowano ofertę: §e" + listing.getItem().getHoverName().getString()));
                    player.playNotifySound(SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.8f, 1.0f);
                    // Redraws so the cancelled offer's slot and the info counts update in this
                    // open menu.
                    populateMenu();
                } else {
                    player.sendSystemMessage(Component.literal("§7To twoja oferta. §cPPM §7aby anulować."));
                }
                return;
            }

            // Zakup — inny gracz klika ofertę
            PlayerData buyerData = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            // A false return stops the purchase: the listing stays and the seller is not credited.
            if (!buyerData.removeBalance(listing.getPrice())) {
                player.sendSystemMessage(
                        Component.literal("§cNie masz wystarczająco pieniędzy! Potrzeba §e"
                                + String.format("%.2f", listing.getPrice()) + "$"));
                player.playNotifySound(SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.8f, 1.0f);
                return;
            }

            // Przelej do sprzedawcy (online lub zapisz balance)
            PlayerData sellerData = CalraZo.getDataManager().getPlayerData(listing.getSellerUUID(), null);
            sellerData.addBalance(listing.getPrice());
            CalraZo.getDataManager().saveAsync();

            // Usuń ofertę
            AuctionManager.get().removeById(listing.getId());

            // Dodaj item do ekwipunku kupującego
            ItemStack toGive = listing.getItem().copy();
            if (!player.getInventory().add(toGive)) {
                player.drop(toGive, false);
            }

            player.sendSystemMessage(Component.literal("§aKupiłeś §e" + listing.getItem().getHoverName().getString() +
                    " §aod §e" + listing.getSellerName() + " §aza §e" + String.format("%.2f", listing.getPrice()) + "$"));
            player.playNotifySound(SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.8f, 1.2f);

            // Powiadom sprzedawcę jeśli online
            if (player.getServer() != null) {
                ServerPlayer sellerOnline = player.getServer().getPlayerList().getPlayer(listing.getSellerUUID());
                if (sellerOnline != null) {
                    sellerOnline.sendSystemMessage(Component.literal("§6[AH] §e" + player.getName().getString() +
                            " §akupił Twój §e" + listing.getItem().getHoverName().getString() +
                            " §aza §e" + String.format("%.2f", listing.getPrice()) + "$"));
                }
            }

            // Redraws the current page with the bought offer gone.
            populateMenu();
        }
    }

    /**
     * Replaces the open menu with a new AuctionMenu on newPage; its constructor draws the page,
     * and the title matches the info book.
     */
    private void openPage(ServerPlayer player, int newPage) {
        player.openMenu(new MenuProvider() {
            @Override
            public @Nonnull Component getDisplayName() {
                return Component.literal("§6§lDom Aukcyjny");
            }

            @Nonnull
            @Override
            public AbstractContainerMenu createMenu(int id, @Nonnull Inventory inv, @Nonnull Player opener) {
                return new AuctionMenu(id, inv, newPage);
            }
        });
    }

    /**
     * Returning EMPTY turns shift-click transfers into no-ops, including those in inventory slots
     * passed to super.
     */
    @Nonnull
    @Override
    public ItemStack quickMoveStack(@Nonnull Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(@Nonnull Player player) {
        return true;
    }
}
