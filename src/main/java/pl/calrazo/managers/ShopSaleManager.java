package pl.calrazo.managers;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

import pl.calrazo.CalraZo;
import pl.calrazo.config.JobConfig;
import pl.calrazo.models.ShopCategory;

/**
 * Singleton zarządzający losowymi promocjami w sklepie.
 *
 * Mechanizm:
 *  - Co saleCheckIntervalMinutes minut (20 TPS) sprawdza szansę na aktywację promocji.
 *  - Wylosowana kategoria dostaje losowy rabat z zakresu z konfiguracji na czas saleDurationMinutes.
 *  - Tylko jedna aktywna promocja na raz.
 */
public class ShopSaleManager {

    /**
     * One shared instance holds the single active sale for the whole server.
     */
    private static final ShopSaleManager INSTANCE = new ShopSaleManager();
    private static final Random RNG = new Random();

    // ── Aktualny stan promocji ────────────────────────────────────────────────
    private String activeCategoryId   = null;   // null = brak promocji
    private String activeCategoryName = null;
    private int    discountPercent    = 0;
    private long   endTimeMs          = 0;

    // ── Licznik tick'ów (20 TPS → 1200 tick = 1 minuta) ──────────────────────
    private int tickCounter = 0;
    private static final int TICKS_PER_MINUTE = 1200;

    private ShopSaleManager() {}

    public static ShopSaleManager get() { return INSTANCE; }

    // ── Wywoływane co tick ────────────────────────────────────────────────────
    public void tick(MinecraftServer server) {
        // Counts every tick, even while a sale runs.
        tickCounter++;

        // Sprawdź czy aktualna promocja wygasła
        if (activeCategoryId != null && System.currentTimeMillis() > endTimeMs) {
            // Ogłoś wygaśnięcie
            server.getPlayerList().broadcastSystemMessage(
                Component.literal("§6§l[Sklep] §ePromocia na §b" + activeCategoryName + " §ezakończyła się!"), false);
            // Expiry uses the wall clock, not ticks, so server lag does not lengthen a sale.
            // Resetting tickCounter makes the next roll wait a full interval after a sale ends.
            activeCategoryId   = null;
            activeCategoryName = null;
            discountPercent    = 0;
            endTimeMs          = 0;
            tickCounter        = 0;
        }

        final JobConfig cfg = JobConfig.get();

        int intervalTicks = cfg.saleCheckIntervalMinutes * TICKS_PER_MINUTE;
        // A 5-minute interval is 6000 ticks. An interval of 0 or less checks on every tick.
        if (tickCounter < intervalTicks) return;
        tickCounter = 0;

        // Nie losuj nowej promocji jeśli już jest aktywna
        if (activeCategoryId != null) return;

        // Sprawdź minimalną liczbę graczy
        if (server.getPlayerList().getPlayerCount() < cfg.saleMinPlayers) return;

        // Sprawdź szansę
        double roll = RNG.nextDouble() * 100.0;
        // The roll is in [0, 100), so a chance of 25 passes about 25% of the time and 100 always
        // passes.
        if (roll > cfg.saleChancePercent) return;

        // Wylosuj kategorię
        ArrayList<ShopCategory> categories = new ArrayList<>(CalraZo.getConfigManager().getCategories().values());
        if (categories.isEmpty()) return;
        ShopCategory chosen = categories.get(RNG.nextInt(categories.size()));

        // Wylosuj % rabatu
        int discount = cfg.saleMinDiscount
                + RNG.nextInt(cfg.saleMaxDiscount - cfg.saleMinDiscount + 1);

        // Aktywuj promocję
        activeCategoryId   = chosen.getId();
        // The discount is uniform over min..max inclusive: 10 and 30 give 21 possible values. A
        // max below min makes nextInt throw.
        activeCategoryName = chosen.getName();
        discountPercent    = discount;
        // The long factor keeps long durations from overflowing int.
        endTimeMs          = System.currentTimeMillis() + cfg.saleDurationMinutes * 60_000L;

        String timeStr = cfg.saleDurationMinutes + " min";

        // Broadcast do wszystkich
        server.getPlayerList().broadcastSystemMessage(
            Component.literal(
                "§6§l[Sklep] §c§l★ PROMOCJA! §r§eSklep §b" + activeCategoryName
                + " §ema RABAT §c-" + discount + "% §eprzez §a" + timeStr + "§e!  §7(/sklep)"), false);

        // Dźwięk toast do każdego gracza
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            p.playNotifySound(SoundEvents.UI_TOAST_CHALLENGE_COMPLETE,
                    SoundSource.PLAYERS, 0.6f, 1.0f);
        }
    }

    // ── Zapytania ─────────────────────────────────────────────────────────────

    /** Zwraca ułamek rabatu dla danej kategorii (0 jeśli brak promocji). */
    public double getSaleDiscount(String categoryId) {
        if (categoryId == null || activeCategoryId == null) return 0;
        if (!categoryId.equals(activeCategoryId)) return 0;
        // Checked against the clock as well, so the discount stops exactly at endTimeMs, even
        // before tick clears the sale.
        if (System.currentTimeMillis() > endTimeMs) return 0;
        return discountPercent / 100.0;
    }

    /** Czy kategoria jest teraz w promocji. */
    public boolean isOnSale(String categoryId) {
        return getSaleDiscount(categoryId) > 0;
    }

    public String getActiveCategoryId()   { return activeCategoryId; }
    public String getActiveCategoryName() { return activeCategoryName; }
    public int    getDiscountPercent()    { return discountPercent; }

    /** Czas pozostały do zakończenia promocji w ms (0 jeśli brak). */
    public long getRemainingMs() {
        // Never negative, and 0 once the sale has ended or none is set.
        return Math.max(0, endTimeMs - System.currentTimeMillis());
    }
}
