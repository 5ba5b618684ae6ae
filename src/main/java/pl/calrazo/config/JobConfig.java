/*
 * Holds the server's job, bank and shop-sale settings as public fields with defaults, and persists
 * them as pretty-printed JSON at config/calrazo.json under the server directory. load must run
 * first. It records the paths, then either reads the file into a new shared instance or, when the
 * file is absent, writes the defaults out. get hands out that shared instance, save writes it
 * back, and reload repeats load from the recorded directory. Each field name doubles as its JSON
 * key, and the _OPIS map travels in the same file to describe those keys to whoever edits it by
 * hand.
 */
package pl.calrazo.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;

/**
 * Konfiguracja systemu prac zapisywana do config/calrazo.json.
 */
public class JobConfig {

    /**
     * Pretty printing keeps the file readable for hand editing. Disabling HTML escaping lets
     * characters such as '=' in the _OPIS section header keys be written literally instead of as
     * unicode escapes.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Shared instance returned by get(). Every load replaces it with a new object, so code that
     * keeps its own reference to an older instance will not see reloaded values.
     */
    private static JobConfig INSTANCE;
    /**
     * Set only by load. While it stays null, save() writes nothing.
     */
    private static Path configPath;
    /**
     * Set together with configPath on each load, and used by reload() to repeat that load.
     */
    private static Path savedServerDir; // zapamietanie katalogu serwera

    // =========================================================
    // OPISY POL (komentarze wyswietlane w pliku JSON)
    // =========================================================
    public LinkedHashMap<String, String> _OPIS = buildOpisy();

    /**
     * Builds the description table that is stored in the JSON under _OPIS. Keys match field names
     * exactly, so renaming a field needs the matching key renamed here. The '=== ... ===' keys are
     * section headers whose value is a dash rule. LinkedHashMap keeps insertion order, so the
     * descriptions are grouped in the same order as the fields. The defaults quoted in each text
     * are typed by hand and must be changed along with the field initializer.
     */
    private static LinkedHashMap<String, String> buildOpisy() {
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        m.put("=== OGOLNE ===", "------------------------------------------------------------");
        m.put("maxJobLevel", "Maksymalny poziom pracy gracza (domyslnie: 500)");
        m.put("maxHegemonLevel", "Maksymalny poziom Hegemona (domyslnie: 5, nie zmieniaj)");
        m.put("jobChangeCooldownSeconds", "Czas cooldownu zmiany pracy w sekundach (domyslnie: 300 = 5 min)");
        // 36000 ticks equal 30 minutes at 20 ticks per second (36000 / 1800 s = 20), so this is
        // counted in game ticks, not seconds.
        m.put("raiseWorkThresholdTicks", "Ile tickow ciagłej pracy zanim moze pojsc podwyzka (36000 = 30 min)");

        m.put("=== SKALOWANIE ZAROBKOW ===", "------------------------------------------------------------");
        m.put("moneyScalingPerTenLevels", "O ile % rosna zarobki co 10 poziomow (0.05 = +5% co 10 lvl)");
        m.put("expScalingPerFiftyLevels", "O ile % rosnie EXP co 50 poziomow (0.1 = +10% co 50 lvl)");

        m.put("=== NAGRODY MILESTONE ===", "------------------------------------------------------------");
        m.put("milestoneLevelBonus", "Co ile poziomow gracz dostaje nagrode milestone (domyslnie: 50)");
        m.put("milestoneMoney", "Pieniadze za osiagniecie milestone (domyslnie: 5000$)");
        m.put("milestoneExp", "Dodatkowy EXP za milestone (domyslnie: 100)");

        m.put("=== PODWYZKI (RAISE) ===", "------------------------------------------------------------");
        m.put("raiseChanceX30", "Szansa (%) na podwyzke x30 (domyslnie: 1%)");
        m.put("raiseDurationX30Seconds", "Czas trwania podwyzki x30 w sekundach (domyslnie: 120 = 2 min)");
        m.put("raiseChanceX15", "Szansa (%) na podwyzke x15 (domyslnie: 4%)");
        m.put("raiseDurationX15Seconds", "Czas trwania podwyzki x15 w sekundach (domyslnie: 300 = 5 min)");
        m.put("raiseChanceX6", "Szansa (%) na podwyzke x6 (domyslnie: 10%)");
        m.put("raiseDurationX6Seconds", "Czas trwania podwyzki x6 w sekundach (domyslnie: 600 = 10 min)");
        m.put("raiseChanceX5", "Szansa (%) na podwyzke x5 (domyslnie: 20%)");
        m.put("raiseDurationX5Seconds", "Czas trwania podwyzki x5 w sekundach (domyslnie: 600 = 10 min)");
        m.put("raiseChanceX4", "Szansa (%) na podwyzke x4 (domyslnie: 30%)");
        m.put("raiseDurationX4Seconds", "Czas trwania podwyzki x4 w sekundach (domyslnie: 900 = 15 min)");
        m.put("raiseDurationX2Seconds", "Czas trwania podwyzki x2 w sekundach (domyslnie: 1200 = 20 min)");

        m.put("=== GORNIK ===", "------------------------------------------------------------");
        m.put("gornikOreExp", "EXP za wykopanie rudy (domyslnie: 15)");
        m.put("gornikOreMoney", "Pieniadze za wykopanie rudy (domyslnie: 5$)");
        m.put("gornikStoneExp", "EXP za wykopanie kamienia/skaly (domyslnie: 1)");
        m.put("gornikStoneMoney", "Pieniadze za wykopanie kamienia/skaly (domyslnie: 0.5$)");

        m.put("=== DRWAL ===", "------------------------------------------------------------");
        m.put("drwalExp", "EXP za sci\u0119cie drzewa (domyslnie: 5)");
        m.put("drwalMoney", "Pieniadze za sciecie drzewa (domyslnie: 2$)");

        m.put("=== BUDOWNICZY ===", "------------------------------------------------------------");
        m.put("budowniczyExp", "EXP za postawienie bloku (domyslnie: 1)");
        m.put("budowniczyMoney", "Pieniadze za postawienie bloku (domyslnie: 0.2$)");
        m.put("budowniczyAntiExploitCooldownMs", "Cooldown anty-exploit w ms (domyslnie: 2000 = 2 sek)");

        m.put("=== WOJOWNIK ===", "------------------------------------------------------------");
        m.put("wojownikExp", "EXP za zabicie moba (domyslnie: 10)");
        m.put("wojownikMoney", "Pieniadze za zabicie moba (domyslnie: 5$)");

        m.put("=== WEDKARZ ===", "------------------------------------------------------------");
        m.put("wedkarzExp", "EXP za zlowienie ryby (domyslnie: 75)");
        m.put("wedkarzMoney", "Pieniadze za zlowienie ryby (domyslnie: 20$)");

        m.put("=== ZAKLINACZ ===", "------------------------------------------------------------");
        m.put("zaklinaczExpMultiplier", "Mnoznik EXP z enchantowania (domyslnie: 2.0 = 2x poziom enchantu)");
        m.put("zaklinaczMoneyMultiplier", "Mnoznik pieniedzy z enchantowania (domyslnie: 1.0)");

        m.put("=== FARMER ===", "------------------------------------------------------------");
        m.put("farmerCropExp", "EXP za zebranie zbo\u017ca/warzyw (domyslnie: 8)");
        m.put("farmerCropMoney", "Pieniadze za zebranie zbo\u017ca/warzyw (domyslnie: 3$)");
        m.put("farmerMelonPumpkinExp", "EXP za zebranie melona/dyni (domyslnie: 10)");
        m.put("farmerMelonPumpkinMoney", "Pieniadze za zebranie melona/dyni (domyslnie: 4$)");
        m.put("farmerSugarCaneExp", "EXP za zebranie trzciny cukrowej (domyslnie: 3)");
        m.put("farmerSugarCaneMoney", "Pieniadze za zebranie trzciny (domyslnie: 1$)");
        m.put("farmerCactusExp", "EXP za zebranie kaktusa (domyslnie: 3)");
        m.put("farmerCactusMoney", "Pieniadze za zebranie kaktusa (domyslnie: 1$)");
        m.put("farmerNetherWartExp", "EXP za zebranie czarciego chwastu (domyslnie: 12)");
        m.put("farmerNetherWartMoney", "Pieniadze za zebranie czarciego chwastu (domyslnie: 5$)");
        m.put("farmerCocoaExp", "EXP za zebranie kakao (domyslnie: 10)");
        m.put("farmerCocoaMoney", "Pieniadze za zebranie kakao (domyslnie: 4$)");

        m.put("=== NAGRODY HEGEMONA ===", "------------------------------------------------------------");
        m.put("hegemonRewardLvl1Money", "Nagroda pieniezna za Hegemona 1. poziomu (domyslnie: 5000$)");
        m.put("hegemonRewardLvl2Money", "Nagroda pieniezna za Hegemona 2. poziomu (domyslnie: 10000$)");
        m.put("hegemonRewardLvl3Money", "Nagroda pieniezna za Hegemona 3. poziomu (domyslnie: 25000$)");
        m.put("hegemonRewardLvl4Money", "Nagroda pieniezna za Hegemona 4. poziomu (domyslnie: 50000$)");
        m.put("hegemonRewardLvl5Money", "Nagroda pieniezna za Hegemona 5. poziomu (domyslnie: 100000$)");

        m.put("=== BANK ===", "------------------------------------------------------------");
        m.put("bankInterestEnabled", "Czy odsetki bankowe sa wlaczone? (true/false)");
        m.put("bankInterestRate", "Oprocentowanie banku w % co interwa\u0142 (0.5 = 0.5% co godzine)");
        m.put("bankInterestIntervalMinutes", "Co ile minut naliczane sa odsetki (domyslnie: 60 = co godzine)");
        m.put("bankInterestMinBalance", "Minimalne saldo aby otrzymac odsetki (domyslnie: 100$)");
        m.put("bankInterestMaxPayout", "Maksymalna jednorazowa wyplata odsetek (domyslnie: 50000$)");

        m.put("=== PROMOCJE W SKLEPIE ===", "------------------------------------------------------------");
        m.put("saleMinPlayers", "Minimalna liczba graczy online aby mogla pojsc promocja (domyslnie: 3)");
        m.put("saleChancePercent", "Szansa (%) na promocje co interwa\u0142 sprawdzania (domyslnie: 3%)");
        m.put("saleCheckIntervalMinutes", "Co ile minut sprawdzana jest szansa na promocje (domyslnie: 15 min)");
        m.put("saleDurationMinutes", "Jak dlugo trwa promocja w minutach (domyslnie: 30 min)");
        m.put("saleMinDiscount", "Minimalny rabat promocji w % (domyslnie: 1%)");
        m.put("saleMaxDiscount", "Maksymalny rabat promocji w % (domyslnie: 10%)");

        m.put("=== ANTI-EXPLOIT ===", "------------------------------------------------------------");
        m.put("maxTrackedPlacedBlocks", "Max ilosc sledzonych postawionych blokow w pamieci (domyslnie: 10000)");
        return m;
    }

    // =========================================================
    // WARTOSCI KONFIGURACYJNE
    // =========================================================

    // --- OGOLNE ---
    public int maxJobLevel = 500;
    /**
     * Fields whose key is absent from the loaded JSON keep these initializer values, because Gson
     * creates the object through the implicit no-argument constructor before filling in the keys
     * it finds.
     */
    public int maxHegemonLevel = 5;
    public int jobChangeCooldownSeconds = 300;
    public int raiseWorkThresholdTicks = 36000;

    // --- SKALOWANIE ZAROBKOW ---
    public double moneyScalingPerTenLevels = 0.05;
    public double expScalingPerFiftyLevels = 0.1;

    // --- MILESTONE ---
    public int milestoneLevelBonus = 50;
    public double milestoneMoney = 5000.0;
    public double milestoneExp = 100.0;

    // --- PODWYZKI RAISE ---
    public double raiseChanceX30 = 1.0;
    public int raiseDurationX30Seconds = 120;
    /**
     * Raise chances are percents on a 0-100 scale, unlike the fractional scaling factors above.
     * 4.0 here means 4%, not 400%.
     */
    public double raiseChanceX15 = 4.0;
    public int raiseDurationX15Seconds = 300;
    public double raiseChanceX6 = 10.0;
    public int raiseDurationX6Seconds = 600;
    public double raiseChanceX5 = 20.0;
    public int raiseDurationX5Seconds = 600;
    public double raiseChanceX4 = 30.0;
    public int raiseDurationX4Seconds = 900;
    public int raiseDurationX2Seconds = 1200;

    // --- GORNIK ---
    public double gornikOreExp = 15.0;
    public double gornikOreMoney = 5.0;
    public double gornikStoneExp = 1.0;
    public double gornikStoneMoney = 0.5;

    // --- DRWAL ---
    public double drwalExp = 5.0;
    public double drwalMoney = 2.0;

    // --- BUDOWNICZY ---
    public double budowniczyExp = 1.0;
    public double budowniczyMoney = 0.2;
    /**
     * Counted in milliseconds, while the other durations in this class are in seconds, minutes or
     * ticks.
     */
    public int budowniczyAntiExploitCooldownMs = 2000;

    // --- WOJOWNIK ---
    public double wojownikExp = 10.0;
    public double wojownikMoney = 5.0;

    // --- WEDKARZ ---
    public double wedkarzExp = 75.0;
    public double wedkarzMoney = 20.0;

    // --- ZAKLINACZ ---
    public double zaklinaczExpMultiplier = 2.0;
    public double zaklinaczMoneyMultiplier = 1.0;

    // --- FARMER ---
    public double farmerCropExp = 8.0;
    public double farmerCropMoney = 3.0;
    public double farmerMelonPumpkinExp = 10.0;
    public double farmerMelonPumpkinMoney = 4.0;
    public double farmerSugarCaneExp = 3.0;
    public double farmerSugarCaneMoney = 1.0;
    public double farmerCactusExp = 3.0;
    public double farmerCactusMoney = 1.0;
    public double farmerNetherWartExp = 12.0;
    public double farmerNetherWartMoney = 5.0;
    public double farmerCocoaExp = 10.0;
    public double farmerCocoaMoney = 4.0;

    // --- NAGRODY HEGEMONA ---
    public double hegemonRewardLvl1Money = 5000.0;
    public double hegemonRewardLvl2Money = 10000.0;
    public double hegemonRewardLvl3Money = 25000.0;
    public double hegemonRewardLvl4Money = 50000.0;
    public double hegemonRewardLvl5Money = 100000.0;

    // --- BANK ---
    public boolean bankInterestEnabled = true;
    /**
     * This is a percent per interval as described in _OPIS, not a fraction. 0.5 means half a
     * percent, so a balance of 1000 at this rate comes to 5 per interval.
     */
    public double bankInterestRate = 0.5;
    public int bankInterestIntervalMinutes = 60;
    public double bankInterestMinBalance = 100.0;
    public double bankInterestMaxPayout = 50000.0;

    // --- PROMOCJE W SKLEPIE ---
    public int saleMinPlayers = 3;
    public double saleChancePercent = 3.0;
    public int saleCheckIntervalMinutes = 15;
    public int saleDurationMinutes = 30;
    /**
     * Discounts are whole-number percents, unlike the double-valued chances. The defaults give a
     * range of 1 to 10.
     */
    public int saleMinDiscount = 1;
    public int saleMaxDiscount = 10;

    // --- ANTI-EXPLOIT ---
    public int maxTrackedPlacedBlocks = 10000;

    // =========================================================
    // LOAD / SAVE
    // =========================================================

    public static JobConfig get() {
        // Falls back to a fresh default instance when load has not run yet, so callers always get
        // a non-null object. That object reaches disk only when save runs after a path has been
        // set.
        if (INSTANCE == null) INSTANCE = new JobConfig();
        return INSTANCE;
    }

    public static void load(Path serverDir) {
        // Both paths are recorded before any reading, so save() and reload() still work when
        // parsing fails below.
        savedServerDir = serverDir;
        // Resolves to serverDir/config/calrazo.json.
        configPath = serverDir.resolve("config").resolve("calrazo.json");
        if (Files.exists(configPath)) {
            try (Reader reader = new FileReader(configPath.toFile())) {
                // Gson returns null instead of throwing when the file is empty, hence the fallback
                // on the next line.
                INSTANCE = GSON.fromJson(reader, JobConfig.class);
                if (INSTANCE == null) INSTANCE = new JobConfig();
                System.out.println("[pluginbynovak] Zaladowano konfiguracje z calrazo.json");
            } catch (Exception e) {
                // Any read or parse error leaves the settings at their defaults. The file is not
                // rewritten here, so a broken file stays on disk until the next save() replaces it
                // with the defaults.
                System.err.println("[pluginbynovak] Blad ladowania configu, uzywam domyslnych wartosci: " + e.getMessage());
                INSTANCE = new JobConfig();
            }
        } else {
            // A missing file is created from defaults. INSTANCE is set first because save()
            // serializes whatever get() returns.
            INSTANCE = new JobConfig();
            save();
            System.out.println("[pluginbynovak] Utworzono domyslny config calrazo.json");
        }
    }

    public static void save() {
        // Without a prior load there is no target path, so the call is skipped without any
        // message.
        if (configPath == null) return;
        try {
            // Creates the config directory on the first save. If the directory already exists,
            // nothing changes.
            Files.createDirectories(configPath.getParent());
            try (Writer writer = new FileWriter(configPath.toFile())) {
                // Writes the whole current instance, _OPIS included, over the file. Hand edits
                // made to the file since the last load are lost.
                GSON.toJson(get(), writer);
            }
        } catch (Exception e) {
            // Failures are only logged, so callers cannot tell whether the write succeeded.
            System.err.println("[pluginbynovak] Blad zapisu configu: " + e.getMessage());
        }
    }

    /** Przeladowanie configu z zapamietanego katalogu serwera */
    public static void reload() {
        // Re-runs load with the directory of the last load, replacing INSTANCE with a freshly read
        // copy. If the file has been deleted in the meantime, load writes fresh defaults instead.
        if (savedServerDir != null) {
            load(savedServerDir);
        } else if (configPath != null) {
            // Walks back up from the config path. For example, serverDir/config/calrazo.json goes
            // to serverDir/config and then to serverDir. If no path was ever set, reload() does
            // nothing.
            Path serverDir = configPath.getParent();
            if (serverDir != null && serverDir.getParent() != null) {
                load(serverDir.getParent());
            }
        }
    }
}
