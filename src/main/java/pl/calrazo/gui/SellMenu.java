/*
 * A chest-style buy-back screen that pays players for items instead of storing them. The top five
 * rows are a drop zone, the bottom chest row holds decoration and a running total, and the
 * player's inventory sits below. Placing a carried stack on the drop zone, or shift-clicking a
 * stack in the inventory, passes it to trySell. trySell looks up the configured sell price,
 * credits the player's balance and saves. Each successful sale removes the stack, adds to the
 * per-screen total and redraws the decoration row.
 */
package pl.calrazo.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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
import pl.calrazo.managers.ConfigManager;
import pl.calrazo.managers.PlayerData;

/**
 * Skup — gracz wrzuca przedmioty, sumuje wartość.
 * Przedmioty te, które są w sklepie — sprzedaż po cenie sklepowej.
 */
public class SellMenu extends AbstractContainerMenu {

    private static final int SELL_ROWS = 5;
    /**
     * Menu slots 0–44 form the sell zone. 45–53 are decoration, 54–80 are the main inventory and
     * 81–89 are the hotbar.
     */
    private static final int SELL_SLOTS = SELL_ROWS * 9; // 45
    private static final int TOTAL_CHEST = 54;

    private final Container sellContainer;
    private final Player menuPlayer;
    /**
     * Total earned since this screen was opened. It is kept only in this instance and shown on the
     * gold ingot at slot 49.
     */
    private double sessionTotal = 0.0;

    public SellMenu(int containerId, Inventory playerInv) {
        super(MenuType.GENERIC_9x6, containerId);
        this.menuPlayer = playerInv.player;
        this.sellContainer = new SimpleContainer(TOTAL_CHEST);

        // Slot indices added here equal container indices, so menu slot ids 0–53 map directly onto
        // sellContainer.
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                int slot = row * 9 + col;
                addSlot(new Slot(sellContainer, slot, 8 + col * 18, 18 + row * 18));
            }
        }
        // Ekwipunek gracza
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(playerInv, col, 8 + col * 18, 198));

        fillDecorations();
    }

    /**
     * Called after every sale so the info item shows the new sessionTotal. Slots 46, 49 and 52 are
     * written after the glass, so they replace it.
     */
    private void fillDecorations() {
        ItemStack glass = makeGlass();
        // Each slot gets its own copy so the stacks never share one ItemStack instance.
        for (int i = SELL_SLOTS; i < TOTAL_CHEST; i++) sellContainer.setItem(i, glass.copy());

        // Info slot
        ItemStack info = new ItemStack(Items.GOLD_INGOT);
        info.set(DataComponents.CUSTOM_NAME, Component.literal("§6§lSkup — zarobiono: §e" + String.format("%.2f", sessionTotal) + "$"));
        List<Component> lore = new ArrayList<>();
        lore.add(Component.literal("§7Wrzuć przedmioty do górnych 5 rzędów"));
        lore.add(Component.literal("§7lub §eShift+Klik §7z ekwipunku."));
        lore.add(Component.literal("§7Sprzedaż odbywa się natychmiastowo!"));
        info.set(DataComponents.LORE, new ItemLore(lore));
        sellContainer.setItem(49, info);

        // Strzałka wskazująca strefę sprzedaży
        ItemStack label = new ItemStack(Items.LIME_STAINED_GLASS_PANE);
        label.set(DataComponents.CUSTOM_NAME, Component.literal("§a▲ Strefa sprzedaży ▲"));
        sellContainer.setItem(46, label.copy());
        sellContainer.setItem(52, label.copy());
    }

    private ItemStack makeGlass() {
        ItemStack g = new ItemStack(Items.BLACK_STAINED_GLASS_PANE);
        g.set(DataComponents.CUSTOM_NAME, Component.literal(" "));
        return g;
    }

    @Override
    public void clicked(int slotId, int button, @Nonnull ClickType clickType, @Nonnull Player player) {
        if (slotId >= 0 && slotId < SELL_SLOTS) {
            // Slot sprzedaży — natychmiast sprzedaj przedmiot z kursora
            ItemStack cursor = getCarried();
            if (!cursor.isEmpty()) {
                double earned = trySell(player, cursor);
                if (earned > 0) {
                    // Only cleared when earned is positive. For an unpriced item, trySell returns
                    // 0 and the player keeps the stack.
                    setCarried(ItemStack.EMPTY);
                    sessionTotal += earned;
                    fillDecorations();
                }
            }
            return;
        }
        // Decoration clicks are swallowed entirely, so the glass and info items cannot be picked
        // up.
        if (slotId >= SELL_SLOTS && slotId < TOTAL_CHEST) return; // dekoracje

        // Ekwipunek gracza
        if (slotId >= TOTAL_CHEST && clickType == ClickType.QUICK_MOVE) {
            // Copies the stack before the slot is emptied, so trySell sees the original count.
            ItemStack stack = getSlot(slotId).getItem().copy();
            if (!stack.isEmpty()) {
                double earned = trySell(player, stack);
                if (earned > 0) {
                    getSlot(slotId).set(ItemStack.EMPTY);
                    sessionTotal += earned;
                    fillDecorations();
                }
            }
            return;
        }

        // Ordinary inventory clicks, and ids outside the menu such as a click beside the window,
        // use the vanilla handling.
        super.clicked(slotId, button, clickType, player);
    }

    @Nonnull
    @Override
    public ItemStack quickMoveStack(@Nonnull Player player, int index) {
        if (index >= TOTAL_CHEST) {
            ItemStack stack = getSlot(index).getItem().copy();
            if (!stack.isEmpty()) {
                double earned = trySell(player, stack);
                if (earned > 0) {
                    getSlot(index).set(ItemStack.EMPTY);
                    sessionTotal += earned;
                    fillDecorations();
                }
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Returns the amount credited, or 0 if the item has no configured price. For example, a price
     * of 2.5 with 16 items credits 40.00.
     */
    private double trySell(Player player, ItemStack stack) {
        // Szukaj w konfigu
        Map<Item, Double> prices = buildPriceMap();
        Double price = prices.get(stack.getItem());
        if (price == null) {
            player.sendSystemMessage(Component.literal("§c" + stack.getHoverName().getString() + " §cnie jest w sklepie!"));
            return 0;
        }
        double earned = price * stack.getCount();
        PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
        data.addBalance(earned);
        // Saved after every single sale, not when the screen closes.
        CalraZo.getDataManager().saveAsync();
        player.sendSystemMessage(Component.literal("§a[Skup] §eSprzedano §f" + stack.getCount() + "x " + stack.getHoverName().getString() +
            " §eza §e" + String.format("%.2f", earned) + "$"));
        return earned;
    }

    /**
     * Rebuilt on every sale, so config changes apply to the next item sold. If two entries name
     * the same item, the later one wins.
     */
    private Map<Item, Double> buildPriceMap() {
        Map<Item, Double> prices = new HashMap<>();
        for (ConfigManager.CategoryEntry ce : CalraZo.getConfigManager().getAllItems()) {
            ResourceLocation rl = ResourceLocation.parse(ce.item.getMaterial());
            Item item = BuiltInRegistries.ITEM.get(rl);
            // An id unknown to the default-keyed item registry resolves to air, so such entries
            // are skipped.
            if (item != Items.AIR) prices.put(item, ce.item.getSellPrice());
        }
        return prices;
    }

    @Override
    public boolean stillValid(@Nonnull Player player) { return true; }
}
