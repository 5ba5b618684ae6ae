/*
 * Holds the shop catalogue as one in-memory map from category id to ShopCategory. The map is
 * filled either from a pretty-printed JSON file in the Forge config directory or from a built-in
 * default catalogue of eleven categories. load() reads the file through Gson. A missing file, or a
 * read that yields null or an empty map, falls back to the defaults and writes them straight back
 * to disk; a read or parse error uses the defaults only in memory. save() serialises whatever the
 * map holds at that moment, and reload() empties the map before loading again. getAllItems()
 * flattens everything into category-and-item pairs. The map is the only state, and getCategories()
 * hands it out by reference, so call order decides what a caller sees.
 */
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

import pl.calrazo.models.ShopCategory;
import pl.calrazo.models.ShopItem;

/**
 * Manages config/calrazo-shop.json
 *
 *  - If config exists but is empty → regenerate defaults
 *  - If config cannot be read or parsed → defaults in memory, the file is left for the admin
 *  - save() after loading defaults for a missing or empty file so the file is not empty
 *  - Stores config in FMLPaths.CONFIGDIR
 */
public class ConfigManager {

    /**
     * Shared by load() and save(). With pretty printing, save() writes indented, multi-line JSON
     * that can be edited by hand. load() accepts that layout or a compact one, because the parser
     * ignores whitespace between tokens.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class is initialised, from FMLPaths.CONFIGDIR, so the Forge config
     * path must already be available the first time ConfigManager is touched. Every instance reads
     * and writes this same file. If the name is changed, the next start finds no file at the new
     * name and takes load()'s missing-file branch, which writes the defaults there.
     */
    private static final File CONFIG_FILE = new File(
            FMLPaths.CONFIGDIR.get().toFile(), "calrazo-shop.json"
    );

    /**
     * Maps category id to category. A successful load() replaces this HashMap with the map Gson
     * builds, so the object behind the field can change between calls. HashMap iteration does not
     * follow the put order in createDefaultConfig(), so nothing that walks this map may rely on
     * the category sequence written there.
     */
    private Map<String, ShopCategory> categories = new HashMap<>();

    // ─── Public API ──────────────────────────────────────────────────────────

    public void load() {
        // Only existence is checked here. A path that exists but cannot be opened as a file falls
        // through to the FileReader below, which throws FileNotFoundException; the catch handles
        // that, and the file is not overwritten.
        if (!CONFIG_FILE.exists()) {
            // Logged to standard output. The printed path is the absolute form of the CONFIG_FILE
            // resolved at class initialisation, which helps when the config directory is not where
            // expected.
            System.out.println("[pluginbyjaskor] Config not found, creating defaults at: " + CONFIG_FILE.getAbsolutePath());
            // createDefaultConfig() only puts entries and never clears, so on this branch it fills
            // whatever map categories currently refers to. For a fresh instance that is the empty
            // HashMap from the field initialiser, so the result is exactly the eleven defaults.
            createDefaultConfig();
            // Writes right after the defaults exist, so the next start finds a file. If the write
            // fails, save() prints the stack trace and returns normally, and so does load(). The
            // shop then runs on the in-memory defaults, and the next load() again finds no file
            // and repeats this branch.
            save();
            // Without this return, execution would continue into the reader below, parse the file
            // that save() just wrote, and swap in a freshly parsed copy of the same defaults.
            return;
        }

        // try-with-resources closes the reader on every exit, including the exception path.
        // FileReader here and FileWriter in save() use the JVM's default charset. The Polish
        // display names and the § characters therefore read back unchanged only while that default
        // stays the same between the run that wrote the file and the run that reads it.
        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            // The anonymous TypeToken subclass keeps the generic arguments available at run time.
            // Passing a bare Map.class instead would leave Gson without the ShopCategory value
            // type, and it would build generic nested maps rather than ShopCategory objects.
            Type type = new TypeToken<Map<String, ShopCategory>>() {}.getType();
            // Gson returns null when the reader is already at end of input, and that is how a
            // zero-length file reaches the null check below. Content that is not valid JSON, or
            // that does not fit Map<String, ShopCategory>, throws JsonSyntaxException, a
            // JsonParseException subclass caught further down.
            Map<String, ShopCategory> loaded = GSON.fromJson(reader, type);

            // null covers a zero-length file or a file holding only the JSON literal null, and
            // isEmpty() covers a file holding {}. Both cases overwrite the file with the defaults,
            // unlike the parse-error path. Example: a file containing just {} parses to an empty
            // map, takes this branch, and is rewritten with all eleven default categories.
            if (loaded == null || loaded.isEmpty()) {
                System.out.println("[pluginbyjaskor] Config is empty or corrupt, regenerating defaults.");
                // Same fill-then-save order as the missing-file branch. The defaults go into the
                // map categories already refers to, not into the empty map Gson just returned,
                // which is dropped. save() is called while the reader is still open, because this
                // runs inside the try block.
                createDefaultConfig();
                save();
            } else {
                // The parsed map replaces the field wholesale rather than being copied into the
                // old one. Any reference obtained earlier from getCategories() therefore keeps
                // pointing at the previous map. Nothing here checks that a key matches the id
                // inside its category or that categories contain items: the file is taken as
                // written.
                categories = loaded;
                // The reported count is the number of top-level keys. For a file that was produced
                // from the defaults and not edited since, that is 11.
                System.out.println("[pluginbyjaskor] Loaded " + categories.size() + " shop categories from config.");
            }
        } catch (IOException | JsonParseException e) {
            // Only failures raised while opening, reading or parsing land here. save() catches its
            // own IOException, so a failed write in the branches above never reaches this handler.
            // createDefaultConfig() below puts into the current map without clearing it. If load()
            // is called directly rather than through reload(), categories already present under
            // other ids stay beside the defaults. Any later save(), from anywhere, replaces the
            // file on disk with whatever the map holds then.
            System.out.println("[pluginbyjaskor] Failed to read config, using defaults; the file is left as it is. Error: " + e.getMessage());
            // The defaults exist only in memory, so the admin's file can be mended and reloaded.
            createDefaultConfig();
        }
    }

    /**
     * Writes the whole map as pretty-printed JSON, with category ids as the top-level keys.
     * FileWriter truncates the file before Gson writes anything, so an IOException part-way
     * through leaves a short or empty file. The next load() reads that as empty or malformed and
     * uses the defaults. Errors are only printed, never thrown, so callers cannot tell
     * whether the write succeeded.
     */
    public void save() {
        // FileWriter without the append flag opens the file for overwrite and creates it if it is
        // absent. It does not create missing parent directories, so a config directory that does
        // not exist surfaces as an IOException that is only printed. Gson's output is complete on
        // disk only after try-with-resources has closed, and so flushed, the writer.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            // Serialises the live map as it stands, so categories added or changed through
            // getCategories() are written too. Keys are written in the map's iteration order.
            // After the defaults are saved, the file therefore lists categories in HashMap order,
            // not in the order createDefaultConfig() put them.
            GSON.toJson(categories, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the current map in place, then calls load(). A caller still holding the map from
     * getCategories() sees it emptied. After a successful read it stays empty, because load()
     * installs a new map instead of refilling that one. On the missing, empty and error paths
     * load() refills this same, now empty, map, so such old references see the defaults.
     */
    public void reload() {
        // Clearing first matters for the default paths. createDefaultConfig() only puts, so
        // without this step categories that exist only in the old map would survive next to the
        // defaults.
        categories.clear();
        load();
    }

    /**
     * Returns the live map, not a copy. Changes made through it are what save() writes and what
     * getAllItems() walks. The reference goes stale once a successful load() replaces the map, so
     * callers that hold on to it should fetch it again after reload().
     */
    public Map<String, ShopCategory> getCategories() { return categories; }

    // ─── Helper ──────────────────────────────────────────────────────────────

    private static ShopItem si(String id, String mat, String name, double buy, double sell, String... lore) {
        // Arrays.asList wraps the varargs array in a fixed-size list. A call with one lore string
        // gives a one-element list; a call with two gives both lines in argument order. The list
        // handed to ShopItem rejects add and remove. Every other argument is passed through
        // unchanged, with the buy value before the sell value.
        return new ShopItem(id, mat, name, buy, sell, Arrays.asList(lore));
    }

    // ─── Default Config ───────────────────────────────────────────────────────

    private void createDefaultConfig() {

        // CATEGORY 1 Building Blocks
        List<ShopItem> buildingItems = new ArrayList<>();
        // Ziemia i skały
        buildingItems.add(si("dirt",              "minecraft:dirt",             "§7Ziemia",             1d,    0.1d,  "§7Podstawowy blok"));
        // Each si call here follows one layout: item id, namespaced material, display name, buy
        // value, sell value, then the lore lines. Display names and lore are Polish text beginning
        // with Minecraft § formatting codes. Gravel and sand share 2 buy and 0.3 sell.
        buildingItems.add(si("gravel",            "minecraft:gravel",           "§7Żwir",               2d,    0.3d,  "§7Luźna skała"));
        // The id and the material path are separate strings that match for these entries.
        // Elsewhere they differ, for example beef_raw with minecraft:beef, so code must never
        // rebuild one from the other.
        buildingItems.add(si("sand",              "minecraft:sand",             "§ePiasek",             2d,    0.3d,  "§7Na plaży i pustyni"));
        // The price literals are doubles. Values such as 0.5 are exact in binary, but tenths such
        // as 0.1 and 0.3 are stored as the nearest binary fraction, so sums of many such prices
        // can pick up tiny rounding errors.
        buildingItems.add(si("red_sand",          "minecraft:red_sand",         "§6Czerwony piasek",    3d,    0.5d,  "§7Z mesa"));
        // For these entries sell sits below buy, at varying ratios: clay returns 0.8 of its 3,
        // about 27 percent, while dirt returns 0.1 of its 1, exactly 10 percent.
        buildingItems.add(si("clay",              "minecraft:clay",             "§7Glina",              3d,    0.8d,  "§7Do ceramiki"));
        // Kamień
        buildingItems.add(si("cobblestone",       "minecraft:cobblestone",      "§7Bruk",               2d,    0.3d,  "§7Podstawowy kamień"));
        // stone at 3 against cobblestone at 2. Each price is typed in per entry, and no price is
        // derived from another, so editing one leaves its neighbours unchanged.
        buildingItems.add(si("stone",             "minecraft:stone",            "§fKamień",             3d,    0.5d,  "§7Gładki kamień"));
        // The wider display-name argument only pushes the following columns right. Java ignores
        // the spacing, so only the comma-separated argument order matters here.
        buildingItems.add(si("smooth_stone",      "minecraft:smooth_stone",     "§7Gładki kamień (płyta)", 5d, 1d, "§7Do płyt"));
        // andesite, diorite and granite each use 3 buy and 0.5 sell, and their polished forms each
        // double the buy to 6 with a sell of 1.2.
        buildingItems.add(si("andesite",          "minecraft:andesite",         "§7Andezyt",            3d,    0.5d,  "§7Szary kamień"));
        // Polished andesite: buy 6 is twice the raw 3, while sell 1.2 is 2.4 times the raw 0.5, so
        // the polished forms keep a slightly higher share on selling (20 percent against about
        // 17).
        buildingItems.add(si("polished_andesite", "minecraft:polished_andesite","§7Polerowany andezyt", 6d,    1.2d,  "§7Wypolerowany"));
        // Same 3 and 0.5 pair as andesite. The lore line is identical to calcite's further down,
        // which is harmless because lore is shown text, not a key.
        buildingItems.add(si("diorite",           "minecraft:diorite",          "§fDioryt",             3d,    0.5d,  "§7Biały kamień"));
        // Same 6 and 1.2 pair as polished andesite. Its lore string is repeated on several
        // polished entries, and each call gets its own list.
        buildingItems.add(si("polished_diorite",  "minecraft:polished_diorite", "§fPolerowany dioryt",  6d,    1.2d,  "§7Wypolerowany"));
        // Same 3 and 0.5 pair as andesite and diorite.
        buildingItems.add(si("granite",           "minecraft:granite",          "§6Granit",             3d,    0.5d,  "§7Różowy kamień"));
        // Same 6 and 1.2 pair as the other polished stones.
        buildingItems.add(si("polished_granite",  "minecraft:polished_granite", "§6Polerowany granit",  6d,    1.2d,  "§7Wypolerowany"));
        // calcite at 4 and 0.8 sits between the plain and polished stones.
        buildingItems.add(si("calcite",           "minecraft:calcite",          "§fKalcyt",             4d,    0.8d,  "§7Biały kamień"));
        // tuff shares stone's 3 and 0.5.
        buildingItems.add(si("tuff",              "minecraft:tuff",             "§7Tuf",                3d,    0.5d,  "§7Skała osadowa"));
        // Cegły kamienne
        buildingItems.add(si("stone_bricks",           "minecraft:stone_bricks",          "§fKamienne cegły",          6d,  1d,   "§7Eleganckie"));
        // cracked_stone_bricks at 8 costs more than the plain stone_bricks at 6.
        buildingItems.add(si("cracked_stone_bricks",   "minecraft:cracked_stone_bricks",  "§7Popękane cegły",          8d,  1.5d, "§7Postarzony wygląd"));
        // mossy_stone_bricks at 12 and 2.5 is the dearest of the stone brick group.
        buildingItems.add(si("mossy_stone_bricks",     "minecraft:mossy_stone_bricks",    "§2Omszałe cegły",           12d, 2.5d, "§7Z mchem"));
        // chiseled_stone_bricks at 10 and 2 sits between the cracked and mossy forms.
        buildingItems.add(si("chiseled_stone_bricks",  "minecraft:chiseled_stone_bricks", "§fKuty kamień",             10d, 2d,   "§7Zdobiony"));
        // Stairs at 4 and 0.8 cost less than the full stone_bricks block at 6 and 1.
        buildingItems.add(si("stone_brick_stairs",     "minecraft:stone_brick_stairs",    "§fSchody z cegieł",         4d,  0.8d, "§7Wygodne schody"));
        // The slab at 3 and 0.5 is half the block's 6 and 1.
        buildingItems.add(si("stone_brick_slab",       "minecraft:stone_brick_slab",      "§fPłyta z cegieł",          3d,  0.5d, "§7Połówka bloku"));
        // Cegły naturalne
        buildingItems.add(si("bricks",                 "minecraft:bricks",                "§6Cegła",                   8d,  2d,   "§7Klasyczna cegła"));
        // brick_stairs at 5 and 1 against bricks at 8 and 2.
        buildingItems.add(si("brick_stairs",           "minecraft:brick_stairs",          "§6Schody ceglane",          5d,  1d,   "§7Schody"));
        // brick_slab at 4 and 0.8, half of bricks' 8 buy.
        buildingItems.add(si("brick_slab",             "minecraft:brick_slab",            "§6Płyta ceglana",           4d,  0.8d, "§7Połówka"));
        // mud_bricks at 5 and 1 is cheaper than bricks.
        buildingItems.add(si("mud_bricks",             "minecraft:mud_bricks",            "§6Cegły z błota",           5d,  1d,   "§7Gliniaste"));
        // Piaskowiec
        buildingItems.add(si("sandstone",              "minecraft:sandstone",             "§eKamień piaskowy",         4d,  0.8d, "§7Piaskowiec"));
        // smooth_sandstone at 6 and 1.2 against sandstone's 4 and 0.8.
        buildingItems.add(si("smooth_sandstone",       "minecraft:smooth_sandstone",      "§eGładki piaskowiec",       6d,  1.2d, "§7Wygładzony"));
        // chiseled_sandstone at 7 and 1.5.
        buildingItems.add(si("chiseled_sandstone",     "minecraft:chiseled_sandstone",    "§eKuty piaskowiec",         7d,  1.5d, "§7Zdobiony"));
        // The red variants each cost 1 more than their plain counterparts, for example
        // red_sandstone 5 against sandstone 4.
        buildingItems.add(si("red_sandstone",          "minecraft:red_sandstone",         "§cCzerwony piaskowiec",     5d,  1d,   "§7Czerwona wersja"));
        // smooth_red_sandstone at 7 and 1.5 is likewise 1 above smooth_sandstone's 6.
        buildingItems.add(si("smooth_red_sandstone",   "minecraft:smooth_red_sandstone",  "§cGładki czerwony piaskowiec", 7d, 1.5d, "§7Wygładzony"));
        // Deepslate
        buildingItems.add(si("deepslate",                   "minecraft:deepslate",                   "§8Głębinowiec",          4d,  0.8d, "§7Ciemny kamień"));
        // cobbled_deepslate at 3 sits below deepslate at 4, mirroring cobblestone 2 against stone
        // 3.
        buildingItems.add(si("cobbled_deepslate",           "minecraft:cobbled_deepslate",           "§8Brukowy głębinowiec",  3d,  0.5d, "§7Surowy"));
        // polished_deepslate at 8 and 1.5.
        buildingItems.add(si("polished_deepslate",          "minecraft:polished_deepslate",          "§8Polerowany głębinowiec", 8d, 1.5d, "§7Elegancki"));
        // deepslate_bricks at 10 and 2.
        buildingItems.add(si("deepslate_bricks",            "minecraft:deepslate_bricks",            "§8Cegły głębinowca",    10d, 2d,   "§7Ciemne cegły"));
        // deepslate_tiles and chiseled_deepslate share 12 and 2.5, the top of this group.
        buildingItems.add(si("deepslate_tiles",             "minecraft:deepslate_tiles",             "§8Kafelki głębinowca",  12d, 2.5d, "§7Elegancki wzór"));
        // Same 12 and 2.5 pair as deepslate_tiles.
        buildingItems.add(si("chiseled_deepslate",          "minecraft:chiseled_deepslate",          "§8Kuty głębinowiec",    12d, 2.5d, "§7Zdobiony"));
        // Kwarc
        buildingItems.add(si("quartz_block",      "minecraft:quartz_block",      "§fBlok kwarcu",           40d, 10d,  "§7Elegancki biały"));
        // The quartz_block id just above also appears in the ores category at different prices: 40
        // and 10 here, 180 and 40 there. A lookup by item id alone is therefore ambiguous, and
        // callers of getAllItems() must match on category id and item id together.
        buildingItems.add(si("smooth_quartz",     "minecraft:smooth_quartz",     "§fGładki kwarc",          45d, 12d,  "§7Wygładzony"));
        // chiseled_quartz_block at 50 and 14 is the dearest quartz block in this group.
        buildingItems.add(si("chiseled_quartz_block", "minecraft:chiseled_quartz_block", "§fKuty kwarc",       50d, 14d, "§7Zdobiony wzór"));
        // quartz_pillar shares smooth_quartz's 45 and 12.
        buildingItems.add(si("quartz_pillar",     "minecraft:quartz_pillar",     "§fFilar kwarcowy",        45d, 12d,  "§7Kolumna"));
        // quartz_stairs at 25 and 6.
        buildingItems.add(si("quartz_stairs",     "minecraft:quartz_stairs",     "§fSchody kwarcowe",       25d, 6d,   "§7Białe schody"));
        // quartz_slab at 20 and 5 is half of the quartz_block's 40 and 10.
        buildingItems.add(si("quartz_slab",       "minecraft:quartz_slab",       "§fPłyta kwarcowa",        20d, 5d,   "§7Biała płyta"));
        // Nether
        buildingItems.add(si("basalt",            "minecraft:basalt",            "§8Bazalt",                4d,  1d,   "§7Skała wulkaniczna"));
        // polished_basalt at 7 and 1.5 against basalt's 4 and 1.
        buildingItems.add(si("polished_basalt",   "minecraft:polished_basalt",   "§8Polerowany bazalt",     7d,  1.5d, "§7Cylindryczny"));
        // blackstone at 5 and 1.
        buildingItems.add(si("blackstone",        "minecraft:blackstone",        "§8Czarny kamień",         5d,  1d,   "§7Z netheru"));
        // polished_blackstone at 8 and 2.
        buildingItems.add(si("polished_blackstone","minecraft:polished_blackstone","§8Polerowany czarny kamień", 8d, 2d, "§7Lśniący"));
        // polished_blackstone_bricks at 12 and 3.
        buildingItems.add(si("polished_blackstone_bricks", "minecraft:polished_blackstone_bricks", "§8Cegły czarnego kamienia", 12d, 3d, "§7Ciemne cegły"));
        // nether_bricks at 8 and 2.
        buildingItems.add(si("nether_bricks",     "minecraft:nether_bricks",     "§4Cegły netheru",         8d,  2d,   "§7Ognioodporne"));
        // red_nether_bricks at 12 and 3.
        buildingItems.add(si("red_nether_bricks", "minecraft:red_nether_bricks", "§cCzerwone cegły netheru", 12d, 3d, "§7Czerwone"));
        // cracked_nether_bricks at 10 and 2.5.
        buildingItems.add(si("cracked_nether_bricks", "minecraft:cracked_nether_bricks", "§4Popękane cegły netheru", 10d, 2.5d, "§7Postarzony wygląd"));
        // nether_brick_stairs at 5 and 1 against the full block's 8 and 2.
        buildingItems.add(si("nether_brick_stairs","minecraft:nether_brick_stairs","§4Schody netheru",        5d,  1d,   "§7Do nether-buildu"));
        // magma_block at 20 and 5.
        buildingItems.add(si("magma_block",       "minecraft:magma_block",       "§4Blok magmy",            20d, 5d,   "§7Parzy! Piękny."));
        // end_stone at 12 and 3.
        buildingItems.add(si("end_stone",         "minecraft:end_stone",         "§eKamień Endu",           12d, 3d,   "§7Żółtawy kamień"));
        // end_stone_bricks at 18 and 4.
        buildingItems.add(si("end_stone_bricks",  "minecraft:end_stone_bricks",  "§eCegły Endu",            18d, 4d,   "§7Z Endu"));
        // purpur_block at 25 and 6.
        buildingItems.add(si("purpur_block",      "minecraft:purpur_block",      "§5Blok purpury",          25d, 6d,   "§7Z Endu"));
        // purpur_pillar at 28 and 7, slightly above purpur_block.
        buildingItems.add(si("purpur_pillar",     "minecraft:purpur_pillar",     "§5Filar purpury",         28d, 7d,   "§7Filar Endu"));
        // Kolorowe
        buildingItems.add(si("white_concrete",    "minecraft:white_concrete",    "§fBiały beton",           8d,  2d,   "§7Solidny i kolorowy"));
        // Every concrete colour in this run uses 8 buy and 2 sell. Adding a colour means adding
        // another line with its own id, because nothing generates ids or prices from a colour
        // list.
        buildingItems.add(si("orange_concrete",   "minecraft:orange_concrete",   "§6Pomarańczowy beton",    8d,  2d,   "§7Solidny i kolorowy"));
        // Same 8 and 2 pair as the other concrete colours.
        buildingItems.add(si("red_concrete",      "minecraft:red_concrete",      "§cCzerwony beton",        8d,  2d,   "§7Solidny i kolorowy"));
        // Same 8 and 2 pair.
        buildingItems.add(si("blue_concrete",     "minecraft:blue_concrete",     "§9Niebieski beton",       8d,  2d,   "§7Solidny i kolorowy"));
        // Same 8 and 2 pair.
        buildingItems.add(si("green_concrete",    "minecraft:green_concrete",    "§2Zielony beton",         8d,  2d,   "§7Solidny i kolorowy"));
        // Same 8 and 2 pair.
        buildingItems.add(si("yellow_concrete",   "minecraft:yellow_concrete",   "§eŻółty beton",           8d,  2d,   "§7Solidny i kolorowy"));
        // Same 8 and 2 pair.
        buildingItems.add(si("black_concrete",    "minecraft:black_concrete",    "§8Czarny beton",          8d,  2d,   "§7Solidny i kolorowy"));
        // Same 8 and 2 pair.
        buildingItems.add(si("gray_concrete",     "minecraft:gray_concrete",     "§7Szary beton",           8d,  2d,   "§7Solidny i kolorowy"));
        // Same 8 and 2 pair.
        buildingItems.add(si("light_blue_concrete","minecraft:light_blue_concrete","§bJasnoniebieski beton",  8d,  2d,   "§7Solidny i kolorowy"));
        // Same 8 and 2 pair; the lore line is the same text on every concrete entry.
        buildingItems.add(si("pink_concrete",     "minecraft:pink_concrete",     "§dRóżowy beton",          8d,  2d,   "§7Solidny i kolorowy"));
        // Terakota
        buildingItems.add(si("terracotta",        "minecraft:terracotta",        "§6Terakota",              5d,  1d,   "§7Naturalna ceramika"));
        // Each dyed terracotta costs 7 and 1.5, against plain terracotta's 5 and 1.
        buildingItems.add(si("white_terracotta",  "minecraft:white_terracotta",  "§fBiała terakota",        7d,  1.5d, "§7Kolorowa ceramika"));
        // Same 7 and 1.5 pair as white_terracotta.
        buildingItems.add(si("orange_terracotta", "minecraft:orange_terracotta", "§6Pomarańczowa terakota", 7d,  1.5d, "§7Kolorowa ceramika"));
        // Same 7 and 1.5 pair.
        buildingItems.add(si("red_terracotta",    "minecraft:red_terracotta",    "§cCzerwona terakota",     7d,  1.5d, "§7Kolorowa ceramika"));
        // Same 7 and 1.5 pair.
        buildingItems.add(si("blue_terracotta",   "minecraft:blue_terracotta",   "§9Niebieska terakota",    7d,  1.5d, "§7Kolorowa ceramika"));
        // Same 7 and 1.5 pair.
        buildingItems.add(si("yellow_terracotta", "minecraft:yellow_terracotta", "§eŻółta terakota",        7d,  1.5d, "§7Kolorowa ceramika"));
        // Same 7 and 1.5 pair.
        buildingItems.add(si("brown_terracotta",  "minecraft:brown_terracotta",  "§6Brązowa terakota",      7d,  1.5d, "§7Kolorowa ceramika"));
        // Szkło
        buildingItems.add(si("glass",             "minecraft:glass",             "§bSzkło",                 5d,  0.8d, "§7Przezroczyste"));
        // glass_pane at 3 and 0.5 against glass at 5 and 0.8.
        buildingItems.add(si("glass_pane",        "minecraft:glass_pane",        "§bSzyba",                 3d,  0.5d, "§7Płaskie szkło"));
        // tinted_glass at 15 and 3 is the dearest glass here.
        buildingItems.add(si("tinted_glass",      "minecraft:tinted_glass",      "§8Przyciemnione szkło",   15d, 3d,   "§7Blokuje światło"));
        // Each stained glass colour uses 6 and 1, one above plain glass's buy.
        buildingItems.add(si("white_stained_glass","minecraft:white_stained_glass","§fBiałe szkło",           6d,  1d,   "§7Kolorowe szkło"));
        // Same 6 and 1 pair.
        buildingItems.add(si("red_stained_glass", "minecraft:red_stained_glass", "§cCzerwone szkło",        6d,  1d,   "§7Kolorowe szkło"));
        // Same 6 and 1 pair.
        buildingItems.add(si("blue_stained_glass","minecraft:blue_stained_glass","§9Niebieskie szkło",      6d,  1d,   "§7Kolorowe szkło"));
        // Same 6 and 1 pair.
        buildingItems.add(si("green_stained_glass","minecraft:green_stained_glass","§2Zielone szkło",        6d,  1d,   "§7Kolorowe szkło"));
        // Same 6 and 1 pair.
        buildingItems.add(si("yellow_stained_glass","minecraft:yellow_stained_glass","§eŻółte szkło",       6d,  1d,   "§7Kolorowe szkło"));
        // Same 6 and 1 pair.
        buildingItems.add(si("black_stained_glass","minecraft:black_stained_glass","§8Czarne szkło",        6d,  1d,   "§7Kolorowe szkło"));
        // Obsydian i wzmocniony głębinowiec
        buildingItems.add(si("obsidian",          "minecraft:obsidian",          "§5Obsydian",              450d, 60d,   "§7Wytrzymałość: 1200", "§c§lBardzo drogi! Przemyśl zakup."));
        // Lore is variadic. obsidian and crying_obsidian each pass two strings, so their lore
        // lists hold two lines where most entries hold one.
        buildingItems.add(si("crying_obsidian",   "minecraft:crying_obsidian",   "§5Płaczący obsydian",     600d, 80d,   "§7Do portalu respawn", "§c§lBardzo drogi! Przemyśl zakup."));
        // reinforced_deepslate at 300 and 50 also carries two lore lines.
        buildingItems.add(si("reinforced_deepslate","minecraft:reinforced_deepslate","§8§lWzmocniony głębinowiec", 300d, 50d, "§7Niezniszczalny prawie", "§c§lBardzo drogi!"));
        // The map key and the category's first constructor argument are typed separately and match
        // for every default category, so edits must keep them in step. The int argument differs
        // per category: 10 here, then 11, 12, 19, 20, 21, 22, 28, 29, 30 and 31. The items list is
        // passed by reference, after every add for it has run.
        categories.put("building", new ShopCategory("building", "§7§lBloki Budowlane", "minecraft:bricks", 10, "§8§lSklep - Bloki Budowlane", buildingItems));

        // CATEGORY 2 Wood
        List<ShopItem> woodItems = new ArrayList<>();
        // Pnie / kłody
        woodItems.add(si("oak_log",        "minecraft:oak_log",        "§ePień dębowy",        3d,  0.8d, "§7Klasyczne drewno"));
        // The plain logs share 3 and 0.8. mangrove and cherry are priced at 4 and 1.
        woodItems.add(si("spruce_log",     "minecraft:spruce_log",     "§7Pień świerkowy",     3d,  0.8d, "§7Ciemne drewno"));
        // Same 3 and 0.8 pair.
        woodItems.add(si("birch_log",      "minecraft:birch_log",      "§fPień brzozowy",      3d,  0.8d, "§7Jasne drewno"));
        // Same 3 and 0.8 pair.
        woodItems.add(si("jungle_log",     "minecraft:jungle_log",     "§6Pień dżunglowy",     3d,  0.8d, "§7Tropikalne"));
        // Same 3 and 0.8 pair.
        woodItems.add(si("acacia_log",     "minecraft:acacia_log",     "§6Pień akacjowy",      3d,  0.8d, "§7Pomarańczowe"));
        // Same 3 and 0.8 pair.
        woodItems.add(si("dark_oak_log",   "minecraft:dark_oak_log",   "§8Pień ciemnego dębu", 3d,  0.8d, "§7Ciemne"));
        // mangrove_log is one of the 4 and 1 logs, along with cherry and both nether stems.
        woodItems.add(si("mangrove_log",   "minecraft:mangrove_log",   "§cPień namorzynowy",   4d,  1d,   "§7Czerwone drewno"));
        // cherry_log, 4 and 1.
        woodItems.add(si("cherry_log",     "minecraft:cherry_log",     "§dPień wiśniowy",      4d,  1d,   "§7Różowe drewno"));
        // bamboo_block is the cheapest entry in this group at 2 and 0.5.
        woodItems.add(si("bamboo_block",   "minecraft:bamboo_block",   "§aBambusowy blok",     2d,  0.5d, "§7Rośnie szybko"));
        // crimson_stem, 4 and 1.
        woodItems.add(si("crimson_stem",   "minecraft:crimson_stem",   "§4Łodyga szkarłatna",  4d,  1d,   "§7Z nether-lasu"));
        // warped_stem, 4 and 1.
        woodItems.add(si("warped_stem",    "minecraft:warped_stem",    "§3Łodyga wypaczona",   4d,  1d,   "§7Z nether-lasu"));
        // Deski
        woodItems.add(si("oak_planks",     "minecraft:oak_planks",     "§eDeski dębowe",       2d,  0.4d, "§7Podstawowe deski"));
        // The plain plank types share 2 and 0.4. mangrove, cherry, crimson and warped are priced
        // at 2.5 and 0.5.
        woodItems.add(si("spruce_planks",  "minecraft:spruce_planks",  "§7Deski świerkowe",    2d,  0.4d, "§7Ciemne deski"));
        // Same 2 and 0.4 pair.
        woodItems.add(si("birch_planks",   "minecraft:birch_planks",   "§fDeski brzozowe",     2d,  0.4d, "§7Jasne deski"));
        // Same 2 and 0.4 pair.
        woodItems.add(si("jungle_planks",  "minecraft:jungle_planks",  "§6Deski dżunglowe",    2d,  0.4d, "§7Tropikalne"));
        // Same 2 and 0.4 pair.
        woodItems.add(si("acacia_planks",  "minecraft:acacia_planks",  "§6Deski akacjowe",     2d,  0.4d, "§7Pomarańczowe"));
        // Same 2 and 0.4 pair.
        woodItems.add(si("dark_oak_planks","minecraft:dark_oak_planks","§8Deski c. dębu",      2d,  0.4d, "§7Ciemne"));
        // mangrove_planks is one of the 2.5 and 0.5 planks.
        woodItems.add(si("mangrove_planks","minecraft:mangrove_planks","§cDeski namorzynowe",  2.5d, 0.5d, "§7Czerwone"));
        // cherry_planks, 2.5 and 0.5.
        woodItems.add(si("cherry_planks",  "minecraft:cherry_planks",  "§dDeski wiśniowe",     2.5d, 0.5d, "§7Różowe"));
        // bamboo_planks is priced like the plain planks at 2 and 0.4.
        woodItems.add(si("bamboo_planks",  "minecraft:bamboo_planks",  "§aDeski bambusowe",    2d,  0.4d, "§7Z bambusa"));
        // crimson_planks, 2.5 and 0.5.
        woodItems.add(si("crimson_planks", "minecraft:crimson_planks", "§4Deski szkarłatne",   2.5d, 0.5d, "§7Nether-deski"));
        // warped_planks, 2.5 and 0.5.
        woodItems.add(si("warped_planks",  "minecraft:warped_planks",  "§3Deski wypaczone",    2.5d, 0.5d, "§7Nether-deski"));
        // Schody / płyty / bloki
        woodItems.add(si("oak_stairs",     "minecraft:oak_stairs",     "§eSchody dębowe",      2.5d, 0.5d, "§7Schody"));
        // The plain wooden stairs share 2.5 and 0.5, and cherry_stairs costs 3 and 0.6.
        woodItems.add(si("spruce_stairs",  "minecraft:spruce_stairs",  "§7Schody świerkowe",   2.5d, 0.5d, "§7Schody"));
        // Same 2.5 and 0.5 pair.
        woodItems.add(si("birch_stairs",   "minecraft:birch_stairs",   "§fSchody brzozowe",    2.5d, 0.5d, "§7Schody"));
        // Same 2.5 and 0.5 pair.
        woodItems.add(si("dark_oak_stairs","minecraft:dark_oak_stairs","§8Schody c. dębu",     2.5d, 0.5d, "§7Schody"));
        // cherry_stairs, 3 and 0.6.
        woodItems.add(si("cherry_stairs",  "minecraft:cherry_stairs",  "§dSchody wiśniowe",    3d,  0.6d, "§7Różowe schody"));
        // oak_slab at 1.5 and 0.3 is the only slab in this list.
        woodItems.add(si("oak_slab",       "minecraft:oak_slab",       "§ePółblok dębowy",     1.5d, 0.3d, "§7Połówka bloku"));
        // Drzwi / klapy / płoty
        woodItems.add(si("oak_door",       "minecraft:oak_door",       "§eDrzwi dębowe",       5d,  1d,   "§7Klasyczne drzwi"));
        // The wooden doors share 5 and 1, and cherry_door costs 6 and 1.2.
        woodItems.add(si("spruce_door",    "minecraft:spruce_door",    "§7Drzwi świerkowe",    5d,  1d,   "§7Ciemne drzwi"));
        // Same 5 and 1 pair.
        woodItems.add(si("birch_door",     "minecraft:birch_door",     "§fDrzwi brzozowe",     5d,  1d,   "§7Jasne drzwi"));
        // Same 5 and 1 pair.
        woodItems.add(si("dark_oak_door",  "minecraft:dark_oak_door",  "§8Drzwi c. dębu",      5d,  1d,   "§7Ciemne drzwi"));
        // cherry_door, 6 and 1.2.
        woodItems.add(si("cherry_door",    "minecraft:cherry_door",    "§dDrzwi wiśniowe",     6d,  1.2d, "§7Różowe drzwi"));
        // iron_door and iron_trapdoor sit in the wood list even though their material is iron. An
        // item's category is simply the list it is added to.
        woodItems.add(si("iron_door",      "minecraft:iron_door",      "§fŻelazne drzwi",      45d, 10d,  "§7Wymaga redstone"));
        // oak_trapdoor, 4 and 0.8.
        woodItems.add(si("oak_trapdoor",   "minecraft:oak_trapdoor",   "§eDębowa klapa",       4d,  0.8d, "§7Klapa"));
        // iron_trapdoor at 35 and 8.
        woodItems.add(si("iron_trapdoor",  "minecraft:iron_trapdoor",  "§fŻelazna klapa",      35d, 8d,   "§7Wymaga redstone"));
        // oak_fence and spruce_fence share 3 and 0.6.
        woodItems.add(si("oak_fence",      "minecraft:oak_fence",      "§ePłot dębowy",        3d,  0.6d, "§7Ogrodzenie"));
        // Same 3 and 0.6 pair.
        woodItems.add(si("spruce_fence",   "minecraft:spruce_fence",   "§7Płot świerkowy",     3d,  0.6d, "§7Ogrodzenie"));
        // oak_fence_gate, 4 and 0.8.
        woodItems.add(si("oak_fence_gate", "minecraft:oak_fence_gate", "§eBrama dębowa",       4d,  0.8d, "§7Brama"));
        // Łóżka
        woodItems.add(si("white_bed",      "minecraft:white_bed",      "§fBiałe łóżko",        12d, 3d,   "§7Ustaw punkt spawn"));
        // Each bed colour uses 12 and 3.
        woodItems.add(si("red_bed",        "minecraft:red_bed",        "§cCzerwone łóżko",     12d, 3d,   "§7Ustaw punkt spawn"));
        // Same 12 and 3 pair.
        woodItems.add(si("blue_bed",       "minecraft:blue_bed",       "§9Niebieskie łóżko",   12d, 3d,   "§7Ustaw punkt spawn"));
        // Same 12 and 3 pair.
        woodItems.add(si("green_bed",      "minecraft:green_bed",      "§2Zielone łóżko",      12d, 3d,   "§7Ustaw punkt spawn"));
        // Same 12 and 3 pair.
        woodItems.add(si("yellow_bed",     "minecraft:yellow_bed",     "§eŻółte łóżko",        12d, 3d,   "§7Ustaw punkt spawn"));
        // Same 12 and 3 pair.
        woodItems.add(si("purple_bed",     "minecraft:purple_bed",     "§5Fioletowe łóżko",    12d, 3d,   "§7Ustaw punkt spawn"));
        // Same 12 and 3 pair.
        woodItems.add(si("black_bed",      "minecraft:black_bed",      "§8Czarne łóżko",       12d, 3d,   "§7Ustaw punkt spawn"));
        // Użyteczności z drewna
        woodItems.add(si("crafting_table", "minecraft:crafting_table", "§eStół rzemieślniczy", 6d,  1.5d, "§7Do craftingu"));
        // bookshelf at 15 and 4 is the dearest of these wooden utilities apart from trapped_chest.
        woodItems.add(si("bookshelf",      "minecraft:bookshelf",      "§ePółka na książki",   15d, 4d,   "§7+1 poziom enchantów"));
        // chest and barrel share 10 and 2.5 and the same lore text.
        woodItems.add(si("chest",          "minecraft:chest",          "§eSkrzynia",           10d, 2.5d, "§727 slotów"));
        // trapped_chest at 14 and 3.5.
        woodItems.add(si("trapped_chest",  "minecraft:trapped_chest",  "§eSkrzynia-pułapka",   14d, 3.5d, "§7Wysyła sygnał RS"));
        // Same 10 and 2.5 pair as chest.
        woodItems.add(si("barrel",         "minecraft:barrel",         "§eBeczka",             10d, 2.5d, "§727 slotów"));
        // ladder, 2 and 0.4.
        woodItems.add(si("ladder",         "minecraft:ladder",         "§fDrabina",            2d,  0.4d, "§7Do wspinaczki"));
        // scaffolding, 3 and 0.5.
        woodItems.add(si("scaffolding",    "minecraft:scaffolding",    "§6Rusztowanie",        3d,  0.5d, "§7Tymczasowe rusztowanie"));
        // stick, 1 and 0.1, the same pair as dirt.
        woodItems.add(si("stick",          "minecraft:stick",          "§fPatyk",              1d,  0.1d, "§7Składnik narzędzi"));
        // The id bamboo here and bamboo_farm in the farming category both use minecraft:bamboo at
        // 2 and 0.4. Their distinct ids keep them apart even when items are looked up by id alone.
        woodItems.add(si("bamboo",         "minecraft:bamboo",         "§aBamboo",             2d,  0.4d, "§7Rośnie szybko"));
        // oak_sign, 4 and 0.8.
        woodItems.add(si("oak_sign",       "minecraft:oak_sign",       "§eTablica dębowa",     4d,  0.8d, "§7Do pisania"));
        // bamboo_mosaic, 3 and 0.8.
        woodItems.add(si("bamboo_mosaic",  "minecraft:bamboo_mosaic",  "§aMozaika bambusowa",  3d,  0.8d, "§7Wzorzysta podłoga"));
        // The wood category is stored under the key wood with int argument 11 and
        // minecraft:oak_log as its material string.
        categories.put("wood", new ShopCategory("wood", "§6§lDrewno i Pochodne", "minecraft:oak_log", 11, "§8§lSklep - Drewno", woodItems));

        // CATEGORY 3 Ores & Materials
        List<ShopItem> oresItems = new ArrayList<>();
        // Węgiel
        oresItems.add(si("coal",          "minecraft:coal",          "§8Węgiel",              20d,  4d,   "§7Paliwo i pochodnia"));
        // charcoal at 15 sits below coal's 20.
        oresItems.add(si("charcoal",      "minecraft:charcoal",      "§8Drzewny węgiel",      15d,  3d,   "§7Paliwo z drewna"));
        // Lore here states multiples, but it is fixed text, not computed. coal_block's lore speaks
        // of 9 coal, and 9 times coal's buy of 20 is 180, while the block is priced 160. Changing
        // one price never updates the other or the lore.
        oresItems.add(si("coal_block",    "minecraft:coal_block",    "§8Blok węgla",          160d, 32d,  "§79 węgli – paliwo 80t"));
        // Miedź
        oresItems.add(si("raw_copper",    "minecraft:raw_copper",    "§6Surowa miedź",        40d,  8d,   "§7Przed wytopem"));
        // copper_ingot at 55 and 12 against raw_copper at 40 and 8.
        oresItems.add(si("copper_ingot",  "minecraft:copper_ingot",  "§6Sztabka miedzi",      55d,  12d,  "§7Do miedzianych bloków"));
        // Nine ingots at 55 come to 495, while the block is priced 480.
        oresItems.add(si("copper_block",  "minecraft:copper_block",  "§6Blok miedzi",         480d, 100d, "§79 sztabek"));
        // Żelazo
        oresItems.add(si("raw_iron",      "minecraft:raw_iron",      "§fSurowe żelazo",       55d,  12d,  "§7Przed wytopem"));
        // iron_ingot has two lore lines. The second is a cost warning of the kind several dear
        // entries carry.
        oresItems.add(si("iron_ingot",    "minecraft:iron_ingot",    "§fSztabka żelaza",      80d,  18d,  "§7Podstawowy metal", "§eZastanów się – to kosztuje!"));
        // The lore's 720 equals 9 times iron_ingot's buy of 80, but the block is priced 700.
        // Editing the ingot price leaves this text as it is.
        oresItems.add(si("iron_block",    "minecraft:iron_block",    "§fBlok żelaza",         700d, 155d, "§79 sztabek = 720$", "§c§lDrogie! Kup tylko gdy warto."));
        // 80 divided by 9 is about 8.89, and the nugget is set to 9 with a sell of 2.
        oresItems.add(si("iron_nugget",   "minecraft:iron_nugget",   "§fŻelazna grudka",      9d,   2d,   "§71/9 sztabki"));
        // Złoto
        oresItems.add(si("raw_gold",      "minecraft:raw_gold",      "§6Surowe złoto",        120d, 25d,  "§7Przed wytopem"));
        // gold_ingot at 200 and 45 carries the same two-line warning pattern as iron_ingot.
        oresItems.add(si("gold_ingot",    "minecraft:gold_ingot",    "§6Sztabka złota",       200d, 45d,  "§7Błyszcząca i droga", "§eZastanów się – to kosztuje!"));
        // Here the lore figure and the price agree: 9 times 200 is 1800, and the block costs 1800.
        oresItems.add(si("gold_block",    "minecraft:gold_block",    "§6Blok złota",          1800d,400d, "§79 sztabek = 1800$", "§c§lDrogie! Kup tylko gdy warto."));
        // 200 divided by 9 is about 22.2, and the nugget is set to 22.
        oresItems.add(si("gold_nugget",   "minecraft:gold_nugget",   "§6Złota grudka",        22d,  5d,   "§71/9 sztabki"));
        // Lapis
        oresItems.add(si("lapis_lazuli",  "minecraft:lapis_lazuli",  "§9Lapis lazuli",        50d,  10d,  "§7Do enchantów (zużywany!)"));
        // The lore says 450, which is 9 times lapis_lazuli's 50, while the block is priced 420.
        oresItems.add(si("lapis_block",   "minecraft:lapis_block",   "§9Blok lapisu",         420d, 80d,  "§79 lapisu = 450$"));
        // Redstone
        oresItems.add(si("redstone",      "minecraft:redstone",      "§cPył redstone",        25d,  5d,   "§7Do mechanizmów"));
        // Nine redstone at 25 make 225, against the block's 210.
        oresItems.add(si("redstone_block","minecraft:redstone_block","§cBlok redstone'u",     210d, 40d,  "§79 pyłów"));
        // Kwarc
        oresItems.add(si("quartz",        "minecraft:quartz",        "§fKwarc",               45d,  10d,  "§7Z nether-kwarcu"));
        // 4 times quartz's 45 is 180, which matches this block exactly. This quartz_block id is
        // also used in the building category at 40 and 10.
        oresItems.add(si("quartz_block",  "minecraft:quartz_block",  "§fBlok kwarcu",         180d, 40d,  "§74 kwarce → blok"));
        // Glowstone
        oresItems.add(si("glowstone_dust","minecraft:glowstone_dust","§ePył świetlika",       35d,  8d,   "§7Wzmacnia mikstury"));
        // 4 times glowstone_dust's 35 is 140, while the block is priced 130.
        oresItems.add(si("glowstone",     "minecraft:glowstone",     "§eŚwietlik",            130d, 28d,  "§74 pyły → blok"));
        // Krzemień
        oresItems.add(si("flint",         "minecraft:flint",         "§7Krzemień",            12d,  2d,   "§7Do krzesiwa i strzał"));
        // Ametyst
        oresItems.add(si("amethyst_shard","minecraft:amethyst_shard","§dOdłamek ametystu",     60d,  14d,  "§7Do lunetki i filtrów"));
        // amethyst_block at 480 and 110 against the shard's 60 and 14.
        oresItems.add(si("amethyst_block","minecraft:amethyst_block","§dBlok ametystu",        480d, 110d, "§74 odłamki/ściana"));
        // Prizm
        oresItems.add(si("prismarine_shard","minecraft:prismarine_shard","§bOdłamek pryzmarytu",20d, 5d,   "§7Z strażnika"));
        // prismarine_crystals at 25 and 6 against the shard's 20 and 5.
        oresItems.add(si("prismarine_crystals","minecraft:prismarine_crystals","§bKryształy pryzmarytu",25d,6d,"§7Do morskich latarni"));
        // Szmaragd
        oresItems.add(si("emerald",       "minecraft:emerald",       "§aSzmaragd",            500d, 90d,  "§7Handel z wieśniakami", "§c§lBardzo drogi! Przemyśl."));
        // The lore says 4500, which is 9 times emerald's 500, while the block is priced 4300.
        oresItems.add(si("emerald_block", "minecraft:emerald_block", "§aBlok szmaragdów",     4300d,780d, "§79 szmaragdów = 4500$", "§c§lBardzo drogi!"));
        // Diament
        oresItems.add(si("diamond",       "minecraft:diamond",       "§bDiament",             750d, 120d, "§7Najcenniejszy klejnot", "§c§lBardzo drogi! Przemyśl zakup."));
        // The lore says 6750, which is 9 times diamond's 750, while the block is priced 6500.
        oresItems.add(si("diamond_block", "minecraft:diamond_block", "§b§lBlok diamentów",    6500d,1080d,"§79 diamentów = 6750$", "§4§lUWAGA: Ogromny koszt!"));
        // Stored under the key ores with int argument 12. The category material string
        // minecraft:diamond matches the diamond item entry.
        categories.put("ores", new ShopCategory("ores", "§b§lRudy i Minerały", "minecraft:diamond", 12, "§8§lSklep - Rudy i Minerały", oresItems));

        // CATEGORY 4 Farming
        List<ShopItem> farmItems = new ArrayList<>();
        // Nasiona
        farmItems.add(si("wheat_seeds",   "minecraft:wheat_seeds",   "§aNasiona pszenicy",  1d,   0.2d, "§7Podstawowa uprawa"));
        // beetroot_seeds at 1.5 and 0.3 against wheat_seeds at 1 and 0.2.
        farmItems.add(si("beetroot_seeds","minecraft:beetroot_seeds","§cNasiona buraka",    1.5d, 0.3d, "§7Na burak"));
        // pumpkin_seeds and melon_seeds share 2 and 0.5.
        farmItems.add(si("pumpkin_seeds", "minecraft:pumpkin_seeds", "§6Nasiona dyni",      2d,   0.5d, "§7Na dynię"));
        // Same 2 and 0.5 pair.
        farmItems.add(si("melon_seeds",   "minecraft:melon_seeds",   "§aNasiona melona",    2d,   0.5d, "§7Na melona"));
        // Rośliny uprawne
        farmItems.add(si("wheat",         "minecraft:wheat",         "§ePszenica",          2d,   0.8d, "§7Do chleba"));
        // carrot and potato share 3 and 1.
        farmItems.add(si("carrot",        "minecraft:carrot",        "§6Marchewka",         3d,   1d,   "§7Sadzonka i jedzenie"));
        // Same 3 and 1 pair.
        farmItems.add(si("potato",        "minecraft:potato",        "§eZiemniak",          3d,   1d,   "§7Do pieczenia"));
        // beetroot, 2 and 0.7.
        farmItems.add(si("beetroot",      "minecraft:beetroot",      "§cBurak",             2d,   0.7d, "§7Do zupy"));
        // sugar_cane, 3 and 1.
        farmItems.add(si("sugar_cane",    "minecraft:sugar_cane",    "§aTrzcina cukrowa",   3d,   1d,   "§7Do cukru i papieru"));
        // sugar at 2.5 and 0.6 reappears in the potions list as sugar_pot with the same material
        // and prices.
        farmItems.add(si("sugar",         "minecraft:sugar",         "§fCukier",            2.5d, 0.6d, "§7Z trzciny"));
        // pumpkin, 6 and 2.
        farmItems.add(si("pumpkin",       "minecraft:pumpkin",       "§6Dynia",             6d,   2d,   "§7Jesienna ozdoba"));
        // melon_slice, 2 and 0.8.
        farmItems.add(si("melon_slice",   "minecraft:melon_slice",   "§aKawałek melona",    2d,   0.8d, "§7Orzeźwiający"));
        // cocoa_beans, 3 and 1.
        farmItems.add(si("cocoa_beans",   "minecraft:cocoa_beans",   "§6Ziarna kakao",      3d,   1d,   "§7Do ciastek"));
        // The same material and prices appear in the potions list under the id nether_wart_pot, so
        // one material can be stocked twice under different ids.
        farmItems.add(si("nether_wart",   "minecraft:nether_wart",   "§4Czarci chwast",     8d,   2.5d, "§7Baza mikstur"));
        // kelp, 1 and 0.3.
        farmItems.add(si("kelp",          "minecraft:kelp",          "§2Wodorosty",         1d,   0.3d, "§7Podwodna roślina"));
        // dried_kelp, 2 and 0.5.
        farmItems.add(si("dried_kelp",    "minecraft:dried_kelp",    "§2Suszone wodorosty", 2d,   0.5d, "§7Paliwo lub jedzenie"));
        // The id bamboo_farm differs from the wood category's bamboo although both use
        // minecraft:bamboo at 2 and 0.4.
        farmItems.add(si("bamboo_farm",   "minecraft:bamboo",        "§aBamboo",            2d,   0.4d, "§7Rośnie szybko"));
        // Sadzonki
        farmItems.add(si("oak_sapling",   "minecraft:oak_sapling",   "§aSadzonka dębu",     2d,   0.5d, "§7Wyrośnie dąb"));
        // The plain saplings share 2 and 0.5.
        farmItems.add(si("spruce_sapling","minecraft:spruce_sapling","§aSadzonka świerku",  2d,   0.5d, "§7Wyrośnie świerk"));
        // Same 2 and 0.5 pair.
        farmItems.add(si("birch_sapling", "minecraft:birch_sapling", "§aSadzonka brzozy",   2d,   0.5d, "§7Wyrośnie brzoza"));
        // jungle_sapling, 3 and 0.8.
        farmItems.add(si("jungle_sapling","minecraft:jungle_sapling","§aSadzonka dżungla",  3d,   0.8d, "§7Wielkie drzewo"));
        // Same 2 and 0.5 pair.
        farmItems.add(si("acacia_sapling","minecraft:acacia_sapling","§aSadzonka akacji",   2d,   0.5d, "§7Wyrośnie akacja"));
        // dark_oak_sapling also uses 2 and 0.5.
        farmItems.add(si("dark_oak_sapling","minecraft:dark_oak_sapling","§aSadzonka c. dębu",2d,0.5d,"§7Wymaga 2x2"));
        // cherry_sapling at 5 and 1.5 is the dearest sapling here.
        farmItems.add(si("cherry_sapling","minecraft:cherry_sapling","§dSadzonka wiśni",    5d,   1.5d, "§7Różowe drzewo"));
        // mangrove_propagule, 3 and 0.8.
        farmItems.add(si("mangrove_propagule","minecraft:mangrove_propagule","§cSadzonka namorzynu",3d,0.8d,"§7Rośnie w wodzie"));
        // Przydatne w farmie
        farmItems.add(si("bone_meal",     "minecraft:bone_meal",     "§fMączka kostna",     2.5d, 0.5d, "§7Przyspiesza wzrost"));
        // bone at 3 and 1 against bone_meal at 2.5 and 0.5.
        farmItems.add(si("bone",          "minecraft:bone",          "§fKość",              3d,   1d,   "§7Z kościotrupów"));
        // composter, 8 and 2.5.
        farmItems.add(si("composter",     "minecraft:composter",     "§aKompostownik",      8d,   2.5d, "§7Robi mączkę kostną"));
        // Kwiaty dekoracyjne
        farmItems.add(si("sweet_berries", "minecraft:sweet_berries", "§aJagody",            2.5d, 0.7d, "§7Słodkie jagody"));
        // glow_berries, 5 and 1.5.
        farmItems.add(si("glow_berries",  "minecraft:glow_berries",  "§aŚwiecące jagody",   5d,   1.5d, "§7Świecą w ciemności"));
        // Both mushrooms share 3 and 1.
        farmItems.add(si("brown_mushroom","minecraft:brown_mushroom","§6Brązowy grzyb",     3d,   1d,   "§7Do zupy grzybowej"));
        // Same 3 and 1 pair.
        farmItems.add(si("red_mushroom",  "minecraft:red_mushroom",  "§cCzerwony grzyb",    3d,   1d,   "§7Do zupy grzybowej"));
        // dandelion and poppy share 1 and 0.2.
        farmItems.add(si("dandelion",     "minecraft:dandelion",     "§eMlecz",             1d,   0.2d, "§7Żółty kwiatek"));
        // Same 1 and 0.2 pair.
        farmItems.add(si("poppy",         "minecraft:poppy",         "§cMak",               1d,   0.2d, "§7Czerwony kwiatek"));
        // blue_orchid, 2 and 0.5.
        farmItems.add(si("blue_orchid",   "minecraft:blue_orchid",   "§bNiebieski storczyk",2d,   0.5d, "§7Z podmokłych terenów"));
        // allium and cornflower share 1.5 and 0.3.
        farmItems.add(si("allium",        "minecraft:allium",        "§5Allium",            1.5d, 0.3d, "§7Fioletowy kwiat"));
        // Same 1.5 and 0.3 pair.
        farmItems.add(si("cornflower",    "minecraft:cornflower",    "§9Chaber",            1.5d, 0.3d, "§7Niebieski barwnik"));
        // The tall flowers share 3 and 0.8.
        farmItems.add(si("sunflower",     "minecraft:sunflower",     "§eSlonecznik",        3d,   0.8d, "§7Wskazuje wschód"));
        // Same 3 and 0.8 pair.
        farmItems.add(si("rose_bush",     "minecraft:rose_bush",     "§cRóżanecznik",       3d,   0.8d, "§7Wysoki kwiat"));
        // Same 3 and 0.8 pair.
        farmItems.add(si("peony",         "minecraft:peony",         "§dPiwonia",           3d,   0.8d, "§7Wysoki kwiat"));
        // Same 3 and 0.8 pair.
        farmItems.add(si("lilac",         "minecraft:lilac",         "§dBez",               3d,   0.8d, "§7Wysoki kwiat"));
        // wither_rose at 25 and 8 is the dearest flower in this list.
        farmItems.add(si("wither_rose",   "minecraft:wither_rose",   "§8Więdnąca róża",     25d,  8d,   "§7Zadaje wither!"));
        // pink_petals, 3 and 1.
        farmItems.add(si("pink_petals",   "minecraft:pink_petals",   "§dRóżowe płatki",     3d,   1d,   "§7Dekoracja wiśni"));
        // spore_blossom, 6 and 2.
        farmItems.add(si("spore_blossom", "minecraft:spore_blossom", "§dZarodnikowy kwiat", 6d,   2d,   "§7Z Lush Caves"));
        // cactus, 2 and 0.5.
        farmItems.add(si("cactus",        "minecraft:cactus",        "§aKaktus",            2d,   0.5d, "§7Do farm i pułapek"));
        // lily_pad, 2 and 0.5.
        farmItems.add(si("lily_pad",      "minecraft:lily_pad",      "§aLia wodna",         2d,   0.5d, "§7Dekoracja wodna"));
        // moss_block, 3 and 1.
        farmItems.add(si("moss_block",    "minecraft:moss_block",    "§2Mech",              3d,   1d,   "§7Zielony blok"));
        // azalea, 4 and 1.5.
        farmItems.add(si("azalea",        "minecraft:azalea",        "§aAzalia",            4d,   1.5d, "§7Krzew azalii"));
        // flowering_azalea, 6 and 2.
        farmItems.add(si("flowering_azalea","minecraft:flowering_azalea","§dKwitnąca azalia",6d,  2d,   "§7Kwitnąca"));
        // Stored under the key farming with int argument 19 and minecraft:wheat as its material
        // string.
        categories.put("farming", new ShopCategory("farming", "§a§lFarma i Rośliny", "minecraft:wheat", 19, "§8§lSklep - Farma", farmItems));

        // CATEGORY 5 Food
        List<ShopItem> foodItems = new ArrayList<>();
        // Jedzenie gotowe / roślinne
        foodItems.add(si("apple",              "minecraft:apple",              "§cJabłko",            4d,   1.5d, "§7Owoc dębowy"));
        // baked_potato, 5 and 2.
        foodItems.add(si("baked_potato",       "minecraft:baked_potato",       "§6Pieczony ziemniak", 5d,   2d,   "§7Napełnia 5 punktów"));
        // bread, 6 and 2.
        foodItems.add(si("bread",              "minecraft:bread",              "§eChleb",             6d,   2d,   "§7Sycące i tanie"));
        // cookie, 3 and 1.
        foodItems.add(si("cookie",             "minecraft:cookie",             "§6Ciastko",           3d,   1d,   "§7Słodkie"));
        // cake, 30 and 8.
        foodItems.add(si("cake",               "minecraft:cake",               "§fTort",              30d,  8d,   "§77 porcji"));
        // pumpkin_pie, 10 and 3.
        foodItems.add(si("pumpkin_pie",        "minecraft:pumpkin_pie",        "§6Ciasto z dyni",     10d,  3d,   "§7Sycące"));
        // honey_bottle, 15 and 5.
        foodItems.add(si("honey_bottle",       "minecraft:honey_bottle",       "§6Butelka miodu",     15d,  5d,   "§7Usuwa truciznę"));
        // Mięso surowe
        foodItems.add(si("beef_raw",           "minecraft:beef",               "§6Surowa wołowina",   6d,   2d,   "§7Upiecz najpierw!"));
        // The _raw ids point at the plain material names, such as porkchop_raw with
        // minecraft:porkchop. Only the id carries the suffix.
        foodItems.add(si("porkchop_raw",       "minecraft:porkchop",           "§fSurowa wieprzowina",5d,   1.8d, "§7Upiecz najpierw!"));
        // chicken_raw, 5 and 1.5.
        foodItems.add(si("chicken_raw",        "minecraft:chicken",            "§fSurowy kurczak",    5d,   1.5d, "§7Upiecz najpierw!"));
        // mutton_raw, 5 and 1.8.
        foodItems.add(si("mutton_raw",         "minecraft:mutton",             "§6Surowa baranina",   5d,   1.8d, "§7Upiecz najpierw!"));
        // rabbit_raw, 5 and 1.5.
        foodItems.add(si("rabbit_raw",         "minecraft:rabbit",             "§6Surowy królik",     5d,   1.5d, "§7Upiecz najpierw!"));
        // Mięso gotowe
        foodItems.add(si("cooked_beef",        "minecraft:cooked_beef",        "§6Pieczony stek",     12d,  4d,   "§7Wołowina – 8 pkt"));
        // Cooked meats cost about twice the raw ones: cooked_beef 12 against beef_raw 6,
        // cooked_porkchop 10 against 5.
        foodItems.add(si("cooked_porkchop",    "minecraft:cooked_porkchop",    "§6Pieczona wieprzowina",10d,3.5d, "§7Wieprzowina – 8 pkt"));
        // cooked_chicken, 8 and 2.5.
        foodItems.add(si("cooked_chicken",     "minecraft:cooked_chicken",     "§6Pieczony kurczak",  8d,   2.5d, "§7Kurczak – 6 pkt"));
        // cooked_mutton, 10 and 3.
        foodItems.add(si("cooked_mutton",      "minecraft:cooked_mutton",      "§6Pieczona baranina", 10d,  3d,   "§7Baranina – 6 pkt"));
        // cooked_rabbit, 8 and 2.5.
        foodItems.add(si("cooked_rabbit",      "minecraft:cooked_rabbit",      "§6Pieczony królik",   8d,   2.5d, "§7Królik – 5 pkt"));
        // Ryby
        foodItems.add(si("cod_raw",            "minecraft:cod",                "§fSurowy dorsz",      4d,   1d,   "§7Surowa ryba"));
        // salmon_raw, 5 and 1.5.
        foodItems.add(si("salmon_raw",         "minecraft:salmon",             "§cSurowy łosoś",      5d,   1.5d, "§7Surowy łosoś"));
        // cooked_cod, 7 and 2.5.
        foodItems.add(si("cooked_cod",         "minecraft:cooked_cod",         "§ePieczony dorsz",    7d,   2.5d, "§7Dorsz – 5 pkt"));
        // cooked_salmon, 8 and 2.5.
        foodItems.add(si("cooked_salmon",      "minecraft:cooked_salmon",      "§cPieczony łosoś",   8d,   2.5d, "§7Łosoś – 6 pkt"));
        // tropical_fish, 5 and 2.
        foodItems.add(si("tropical_fish",      "minecraft:tropical_fish",      "§6Tropikalna ryba",   5d,   2d,   "§7Egzotyczna ryba"));
        // pufferfish is 4 and 1 here but 12 and 4 in the potions list as pufferfish_pot. The same
        // material can carry different prices in different categories.
        foodItems.add(si("pufferfish",         "minecraft:pufferfish",         "§eRyba rozdymka",     4d,   1d,   "§7Do mikstury wody"));
        // Specjalne
        foodItems.add(si("mushroom_stew",      "minecraft:mushroom_stew",      "§6Zupa grzybowa",     10d,  3.5d, "§7Sycąca zupa"));
        // rabbit_stew, 15 and 5.
        foodItems.add(si("rabbit_stew",        "minecraft:rabbit_stew",        "§6Zupa z królika",    15d,  5d,   "§7Najlepsza zupa"));
        // beetroot_soup, 9 and 3.
        foodItems.add(si("beetroot_soup",      "minecraft:beetroot_soup",      "§cZupa buraczana",    9d,   3d,   "§7Zupa z buraka"));
        // suspicious_stew, 18 and 6.
        foodItems.add(si("suspicious_stew",    "minecraft:suspicious_stew",    "§6Podejrzana zupa",   18d,  6d,   "§7Losowe efekty!"));
        // Złote jedzenie (drogie)
        foodItems.add(si("golden_carrot",      "minecraft:golden_carrot",      "§6Złota marchewka",   80d,  25d,  "§7Najlepsza sytość (9.6)", "§eUważaj – drogie!"));
        // golden_apple, 200 and 60.
        foodItems.add(si("golden_apple",       "minecraft:golden_apple",       "§6Złote jabłko",      200d, 60d,  "§7Absorpcja II + Regen II", "§c§lKosztuje!"));
        // At 1500 and 500 the sell value is exactly one third of the buy value.
        foodItems.add(si("enchanted_golden_apple","minecraft:enchanted_golden_apple","§6§lZaczarowane jabłko", 1500d,500d,"§7Absorpcja IV + Regen II","§4§lOgromny koszt!"));
        // Stored under the key food with int argument 20 and minecraft:cooked_beef as its material
        // string.
        categories.put("food", new ShopCategory("food", "§c§lJedzenie", "minecraft:cooked_beef", 20, "§8§lSklep - Jedzenie", foodItems));

        // CATEGORY 6 Combat
        List<ShopItem> combatItems = new ArrayList<>();
        // Amunicja / pociski
        combatItems.add(si("arrow",           "minecraft:arrow",           "§fStrzała",            1d,  0.2d, "§7Do łuku"));
        // spectral_arrow, 4 and 1.
        combatItems.add(si("spectral_arrow",  "minecraft:spectral_arrow",  "§fWidmowa strzała",    4d,  1d,   "§7Widmowy efekt"));
        // fire_charge, 10 and 3.
        combatItems.add(si("fire_charge",     "minecraft:fire_charge",     "§cKula ognia",         10d, 3d,   "§7Podpala"));
        // wind_charge, 15 and 5.
        combatItems.add(si("wind_charge",     "minecraft:wind_charge",     "§bKula wiatru",        15d, 5d,   "§7Odpycha i teleportuje"));
        // Miecze
        combatItems.add(si("wooden_sword",    "minecraft:wooden_sword",    "§7Drewniany miecz",    5d,  0.5d, "§73 obrażenia"));
        // stone_sword, 12 and 2.
        combatItems.add(si("stone_sword",     "minecraft:stone_sword",     "§7Kamienny miecz",     12d, 2d,   "§75 obrażeń"));
        // golden_sword, 30 and 5.
        combatItems.add(si("golden_sword",    "minecraft:golden_sword",    "§6Złoty miecz",        30d, 5d,   "§74 obrażenia, łatwy enchant"));
        // iron_sword at 90 and 20 carries a second, warning lore line.
        combatItems.add(si("iron_sword",      "minecraft:iron_sword",      "§fŻelazny miecz",      90d, 20d,  "§76 obrażeń", "§eZastanów się przed zakupem!"));
        // diamond_sword at 1500 is more than sixteen times iron_sword's 90.
        combatItems.add(si("diamond_sword",   "minecraft:diamond_sword",   "§bDiamentowy miecz",   1500d,300d,"§77 obrażeń", "§eSilna broń!"));
        // mace, 600 and 150.
        combatItems.add(si("mace",            "minecraft:mace",            "§6Maczuga",            600d, 150d, "§7Silna przy upadku"));
        // trident, 600 and 180.
        combatItems.add(si("trident",         "minecraft:trident",         "§bTrójząb",            600d, 180d, "§7Broń i dystans"));
        // Łuki
        combatItems.add(si("bow",             "minecraft:bow",             "§fŁuk",                30d, 8d,   "§7Broń dystansowa"));
        // crossbow at 60 and 15 against bow at 30 and 8.
        combatItems.add(si("crossbow",        "minecraft:crossbow",        "§fKusza",              60d, 15d,  "§7Wolniejsza, mocniejsza"));
        // Tarcze
        combatItems.add(si("shield",          "minecraft:shield",          "§fTarcza",             25d, 6d,   "§7Blokuje obrażenia"));
        // Zbroja skórzana
        combatItems.add(si("leather_helmet",     "minecraft:leather_helmet",     "§6Skórzany hełm",      12d, 3d, "§7Słaba ochrona (+1)"));
        // leather_chestplate, 20 and 5.
        combatItems.add(si("leather_chestplate", "minecraft:leather_chestplate", "§6Skórzany napierśnik", 20d,5d, "§7Słaba ochrona (+3)"));
        // leather_leggings, 16 and 4.
        combatItems.add(si("leather_leggings",   "minecraft:leather_leggings",   "§6Skórzane nogawice",  16d, 4d, "§7Słaba ochrona (+2)"));
        // leather_boots, 12 and 3.
        combatItems.add(si("leather_boots",      "minecraft:leather_boots",      "§6Skórzane buty",      12d, 3d, "§7Słaba ochrona (+1)"));
        // Zbroja kolczuga
        combatItems.add(si("chainmail_helmet",     "minecraft:chainmail_helmet",     "§7Hełm kolczugi",    70d,  20d, "§7Lekki (+2)"));
        // chainmail_chestplate, 130 and 40.
        combatItems.add(si("chainmail_chestplate", "minecraft:chainmail_chestplate", "§7Kolczuga",          130d, 40d, "§7Lekka (+5)"));
        // chainmail_leggings, 100 and 30.
        combatItems.add(si("chainmail_leggings",   "minecraft:chainmail_leggings",   "§7Nogawice kolczugi",100d, 30d, "§7Lekkie (+4)"));
        // chainmail_boots, 65 and 18.
        combatItems.add(si("chainmail_boots",      "minecraft:chainmail_boots",      "§7Buty kolczugi",    65d,  18d, "§7Lekkie (+1)"));
        // Zbroja złota
        combatItems.add(si("golden_helmet",     "minecraft:golden_helmet",     "§6Złoty hełm",         60d,  15d, "§7Do enchantowania (+2)"));
        // golden_chestplate, 100 and 30.
        combatItems.add(si("golden_chestplate", "minecraft:golden_chestplate", "§6Złoty napierśnik",   100d, 30d, "§7Do enchantowania (+5)"));
        // golden_leggings, 80 and 22.
        combatItems.add(si("golden_leggings",   "minecraft:golden_leggings",   "§6Złote nogawice",     80d,  22d, "§7Do enchantowania (+3)"));
        // golden_boots, 55 and 15.
        combatItems.add(si("golden_boots",      "minecraft:golden_boots",      "§6Złote buty",         55d,  15d, "§7Do enchantowania (+1)"));
        // Zbroja żelazna
        combatItems.add(si("iron_helmet",       "minecraft:iron_helmet",       "§fŻelazny hełm",       120d, 30d, "§7Solidna (+2)", "§eZastanów się przed zakupem!"));
        // Each iron armour piece carries the same second warning line.
        combatItems.add(si("iron_chestplate",   "minecraft:iron_chestplate",   "§fŻelazny napierśnik", 220d, 55d, "§7Solidna (+6)", "§eZastanów się przed zakupem!"));
        // iron_leggings, 175 and 44.
        combatItems.add(si("iron_leggings",     "minecraft:iron_leggings",     "§fŻelazne nogawice",   175d, 44d, "§7Solidna (+5)", "§eZastanów się przed zakupem!"));
        // iron_boots, 100 and 25.
        combatItems.add(si("iron_boots",        "minecraft:iron_boots",        "§fŻelazne buty",       100d, 25d, "§7Solidna (+2)", "§eZastanów się przed zakupem!"));
        // Zbroja diamentowa
        combatItems.add(si("diamond_helmet",    "minecraft:diamond_helmet",    "§bDiamentowy hełm",    1800d,360d,"§7Najlepsza (+3)", "§bSolid!"));
        // At 2500 and 500, diamond_chestplate sells for exactly one fifth of its buy value.
        combatItems.add(si("diamond_chestplate","minecraft:diamond_chestplate","§bDiamentowy napierśnik",2500d,500d,"§7Najlepsza (+8)", "§bSolid!"));
        // diamond_leggings, 2000 and 400, also one fifth.
        combatItems.add(si("diamond_leggings",  "minecraft:diamond_leggings",  "§bDiamentowe nogawice",2000d,400d,"§7Najlepsza (+6)", "§bSolid!"));
        // diamond_boots, 1500 and 300, also one fifth.
        combatItems.add(si("diamond_boots",     "minecraft:diamond_boots",     "§bDiamentowe buty",    1500d,300d,"§7Najlepsza (+3)", "§bSolid!"));
        // Żółw
        combatItems.add(si("turtle_helmet",     "minecraft:turtle_helmet",     "§aHełm żółwia",        250d, 70d, "§7Oddychanie pod wodą"));
        // Stored under the key combat with int argument 21. turtle_helmet, just above, reappears
        // in the potions list under the id turtle_shell at the same 250 and 70.
        categories.put("combat", new ShopCategory("combat", "§4§lBojowe", "minecraft:diamond_sword", 21, "§8§lSklep - Bojowe", combatItems));

        // CATEGORY 7 Tools
        List<ShopItem> toolsItems = new ArrayList<>();
        // Kilofy
        toolsItems.add(si("wooden_pickaxe",   "minecraft:wooden_pickaxe",   "§7Drewniany kilof",   5d,  0.5d, "§7Tylko kamień i węgiel"));
        // stone_pickaxe, 12 and 2.
        toolsItems.add(si("stone_pickaxe",    "minecraft:stone_pickaxe",    "§7Kamienny kilof",    12d, 2d,   "§7Do rudy żelaza"));
        // golden_pickaxe, 40 and 8.
        toolsItems.add(si("golden_pickaxe",   "minecraft:golden_pickaxe",   "§6Złoty kilof",       40d, 8d,   "§7Szybki, słaba trwałość"));
        // iron_pickaxe at 130 and 28 carries a second warning line.
        toolsItems.add(si("iron_pickaxe",     "minecraft:iron_pickaxe",     "§fŻelazny kilof",     130d,28d,  "§7Do złota i diamentów", "§eZastanów się przed zakupem!"));
        // diamond_pickaxe, 1800 and 360, one fifth on selling.
        toolsItems.add(si("diamond_pickaxe",  "minecraft:diamond_pickaxe",  "§bDiamentowy kilof",  1800d,360d,"§7Wydobywa wszystko", "§bSolid!"));
        // Siekiery
        toolsItems.add(si("wooden_axe",       "minecraft:wooden_axe",       "§7Drewniana siekiera",5d,  0.5d, "§7Podstawowa siekiera"));
        // stone_axe, 12 and 2.
        toolsItems.add(si("stone_axe",        "minecraft:stone_axe",        "§7Kamienna siekiera", 12d, 2d,   "§7Do drewna"));
        // golden_axe, 40 and 8.
        toolsItems.add(si("golden_axe",       "minecraft:golden_axe",       "§6Złota siekiera",    40d, 8d,   "§7Szybka, słaba trwałość"));
        // iron_axe, 120 and 25.
        toolsItems.add(si("iron_axe",         "minecraft:iron_axe",         "§fŻelazna siekiera",  120d,25d,  "§7Solidna siekiera", "§eZastanów się!"));
        // diamond_axe, 1500 and 300.
        toolsItems.add(si("diamond_axe",      "minecraft:diamond_axe",      "§bDiamentowa siekiera",1500d,300d,"§7Najlepsza siekiera", "§bSolid!"));
        // Łopaty
        toolsItems.add(si("wooden_shovel",    "minecraft:wooden_shovel",    "§7Drewniana łopata",  4d,  0.5d, "§7Do ziemi"));
        // stone_shovel, 8 and 1.5.
        toolsItems.add(si("stone_shovel",     "minecraft:stone_shovel",     "§7Kamienna łopata",   8d,  1.5d, "§7Do ziemi"));
        // iron_shovel, 60 and 14.
        toolsItems.add(si("iron_shovel",      "minecraft:iron_shovel",      "§fŻelazna łopata",    60d, 14d,  "§7Do kopania", "§eZastanów się!"));
        // diamond_shovel, 1500 and 300.
        toolsItems.add(si("diamond_shovel",   "minecraft:diamond_shovel",   "§bDiamentowa łopata", 1500d,300d,"§7Najlepsza łopata", "§4§lDROGI!"));
        // Motyki
        toolsItems.add(si("wooden_hoe",       "minecraft:wooden_hoe",       "§7Drewniana motyka",  4d,  0.5d, "§7Do orania ziemi"));
        // stone_hoe, 8 and 1.5.
        toolsItems.add(si("stone_hoe",        "minecraft:stone_hoe",        "§7Kamienna motyka",   8d,  1.5d, "§7Do orania ziemi"));
        // golden_hoe, 30 and 6.
        toolsItems.add(si("golden_hoe",       "minecraft:golden_hoe",       "§6Złota motyka",      30d, 6d,   "§7Szybka, słaba trwałość"));
        // iron_hoe, 55 and 12.
        toolsItems.add(si("iron_hoe",         "minecraft:iron_hoe",         "§fŻelazna motyka",    55d, 12d,  "§7Do orania", "§eZastanów się!"));
        // diamond_hoe, 1200 and 250.
        toolsItems.add(si("diamond_hoe",      "minecraft:diamond_hoe",      "§bDiamentowa motyka", 1200d,250d,"§7Najszybsza motyka", "§4§lDROGI!"));
        // Inne narzędzia
        toolsItems.add(si("fishing_rod",      "minecraft:fishing_rod",      "§eWędka",             25d, 6d,   "§7Do łowienia ryb"));
        // shears, 20 and 5.
        toolsItems.add(si("shears",           "minecraft:shears",           "§fNożyczki",          20d, 5d,   "§7Do strzyżenia owiec"));
        // flint_and_steel, 25 and 6.
        toolsItems.add(si("flint_and_steel",  "minecraft:flint_and_steel",  "§6Krzesiwo",          25d, 6d,   "§7Podpala, otwiera portal"));
        // spyglass, 70 and 18.
        toolsItems.add(si("spyglass",         "minecraft:spyglass",         "§fLunetka",           70d, 18d,  "§7Powiększa widok"));
        // compass and clock share 18 and 5.
        toolsItems.add(si("compass",          "minecraft:compass",          "§fKompas",            18d, 5d,   "§7Wskazuje spawn"));
        // recovery_compass, 150 and 35.
        toolsItems.add(si("recovery_compass", "minecraft:recovery_compass", "§bKompas odzysku",    150d,35d,  "§7Wskazuje ostatnią śmierć"));
        // Same 18 and 5 pair as compass.
        toolsItems.add(si("clock",            "minecraft:clock",            "§6Zegarek",           18d, 5d,   "§7Pokazuje czas dnia"));
        // lead, 12 and 3.
        toolsItems.add(si("lead",             "minecraft:lead",             "§eLina",              12d, 3d,   "§7Do prowadzenia zwierząt"));
        // name_tag, 50 and 15.
        toolsItems.add(si("name_tag",         "minecraft:name_tag",         "§fZnacznik",          50d, 15d,  "§7Nadaj imię mobowi"));
        // Wiaderka
        toolsItems.add(si("bucket",           "minecraft:bucket",           "§fWiadro",            18d, 5d,   "§7Do noszenia cieczy"));
        // water_bucket at 25 and 6 against the empty bucket's 18 and 5.
        toolsItems.add(si("water_bucket",     "minecraft:water_bucket",     "§9Wiadro wody",       25d, 6d,   "§7Woda"));
        // lava_bucket, 35 and 8.
        toolsItems.add(si("lava_bucket",      "minecraft:lava_bucket",      "§6Wiadro lawy",       35d, 8d,   "§7Lawa – paliwo i budowanie"));
        // powder_snow_bucket, 20 and 5.
        toolsItems.add(si("powder_snow_bucket","minecraft:powder_snow_bucket","§fWiadro śniegu",   20d, 5d,   "§7Pułapka na moby"));
        // Stored under the key tools with int argument 22 and minecraft:diamond_pickaxe as its
        // material string.
        categories.put("tools", new ShopCategory("tools", "§e§lNarzędzia", "minecraft:diamond_pickaxe", 22, "§8§lSklep - Narzędzia", toolsItems));

        // CATEGORY 8 Redstone & Mechanisms
        List<ShopItem> redstoneItems = new ArrayList<>();
         // Podstawowe RS
        redstoneItems.add(si("redstone_dust",     "minecraft:redstone",          "§cPył redstone",          25d,  5d,   "§7Podstawowy przewód"));
        // redstone_torch, 4 and 1.
        redstoneItems.add(si("redstone_torch",    "minecraft:redstone_torch",    "§cPochodnia redstone",     4d,   1d,   "§7Stały sygnał ON"));
        // redstone_lamp, 20 and 6.
        redstoneItems.add(si("redstone_lamp",     "minecraft:redstone_lamp",     "§cLampa redstone",         20d,  6d,   "§7Świeci gdy aktywna"));
        // redstone_block2 repeats the ores category's redstone_block material and its 210 and 40
        // prices; the suffix keeps the id different from that entry.
        redstoneItems.add(si("redstone_block2",   "minecraft:redstone_block",    "§cBlok redstone'u",        210d, 40d,  "§79 pyłów – stały sygnał"));
        // Przełączniki / przyciski
        redstoneItems.add(si("lever",             "minecraft:lever",             "§fDźwignia",               4d,  1d,    "§7Włącznik ON/OFF"));
        // stone_button and oak_button share 3 and 0.5.
        redstoneItems.add(si("stone_button",      "minecraft:stone_button",      "§7Przycisk kamienny",      3d,  0.5d, "§7Chwilowy sygnał"));
        // Same 3 and 0.5 pair.
        redstoneItems.add(si("oak_button",        "minecraft:oak_button",        "§ePrzycisk dębowy",        3d,  0.5d, "§7Dłuższy sygnał"));
        // stone_pressure_plate, 4 and 1.
        redstoneItems.add(si("stone_pressure_plate","minecraft:stone_pressure_plate","§7Płyta naciskowa",   4d,  1d,   "§7Gracz/mob"));
        // The id heavy_pressure_plate differs from its material path
        // heavy_weighted_pressure_plate, which shows that ids are free-form keys.
        redstoneItems.add(si("heavy_pressure_plate","minecraft:heavy_weighted_pressure_plate","§fCiężka płyta",6d, 1.5d, "§7Dla itemów"));
        // Czujniki
        redstoneItems.add(si("daylight_detector", "minecraft:daylight_detector",  "§eDetektor światła",      18d, 5d,   "§7Wykrywa dzień/noc"));
        // tripwire_hook, 6 and 2.
        redstoneItems.add(si("tripwire_hook",     "minecraft:tripwire_hook",      "§fHaczyk potykacza",      6d,  2d,   "§7Do pułapek"));
        // target, 12 and 3.
        redstoneItems.add(si("target",            "minecraft:target",             "§cTarcza strzelnicza",    12d, 3d,   "§7Sygnał przy trafieniu"));
        // Logika
        redstoneItems.add(si("repeater",          "minecraft:repeater",           "§cPrzekaźnik",            10d, 3d,   "§7Opóźnia i wzmacnia"));
        // comparator, 14 and 4.
        redstoneItems.add(si("comparator",        "minecraft:comparator",         "§cKomparator",            14d, 4d,   "§7Porównuje sygnał"));
        // observer, 15 and 4.
        redstoneItems.add(si("observer",          "minecraft:observer",           "§7Obserwator",            15d, 4d,   "§7Wykrywa zmiany bloku"));
        // sculk_sensor, 40 and 12.
        redstoneItems.add(si("sculk_sensor",      "minecraft:sculk_sensor",       "§8Sensor sculku",         40d, 12d,  "§7Wykrywa dźwięk"));
        // calibrated_sculk_sensor, 65 and 20.
        redstoneItems.add(si("calibrated_sculk_sensor","minecraft:calibrated_sculk_sensor","§8Kalibrowany sensor",65d,20d,"§7Filtruje dźwięki"));
        // Tłoki
        redstoneItems.add(si("piston",            "minecraft:piston",             "§fTłok",                  15d, 4d,   "§7Popycha bloki"));
        // sticky_piston at 20 and 6 against piston at 15 and 4.
        redstoneItems.add(si("sticky_piston",     "minecraft:sticky_piston",      "§aTłok lepki",            20d, 6d,   "§7Popycha i ciągnie"));
        // Hopper i inne
        redstoneItems.add(si("hopper",            "minecraft:hopper",             "§7Lej",                   35d, 10d,  "§7Transportuje itemy"));
        // dispenser, 25 and 7.
        redstoneItems.add(si("dispenser",         "minecraft:dispenser",          "§7Dozownik",              25d, 7d,   "§7Wyrzuca przedmioty"));
        // dropper, 18 and 5.
        redstoneItems.add(si("dropper",           "minecraft:dropper",            "§7Upuszczacz",            18d, 5d,   "§7Upuszcza itemy"));
        // tnt, 25 and 5.
        redstoneItems.add(si("tnt",               "minecraft:tnt",                "§cTNT",                   25d, 5d,   "§7§lUWAGA: Wybucha!"));
        // lightning_rod, 25 and 7.
        redstoneItems.add(si("lightning_rod",     "minecraft:lightning_rod",      "§6Piorunochron",          25d, 7d,   "§7Przyciąga pioruny"));
        // copper_bulb, 20 and 6.
        redstoneItems.add(si("copper_bulb",       "minecraft:copper_bulb",        "§6Miedziany bulb",        20d, 6d,   "§7Światłówka RS"));
        // crafter, 120 and 40, the dearest entry in this list.
        redstoneItems.add(si("crafter",           "minecraft:crafter",            "§eAutocrafter (1.21)",    120d,40d,  "§7Automatyczny crafting"));
        // Gotowanie / hutnictwo
        redstoneItems.add(si("furnace",           "minecraft:furnace",            "§7Piec",                  12d, 3d,   "§7Do wytapiania"));
        // blast_furnace, 45 and 12.
        redstoneItems.add(si("blast_furnace",     "minecraft:blast_furnace",      "§7Wielki piec",           45d, 12d,  "§72× szybszy niż zwykły"));
        // smoker, 35 and 9.
        redstoneItems.add(si("smoker",            "minecraft:smoker",             "§7Wędzarnia",             35d, 9d,   "§72× szybsze gotowanie"));
        // campfire, 15 and 4.
        redstoneItems.add(si("campfire",          "minecraft:campfire",           "§6Ognisko",               15d, 4d,   "§7Gotuje 4 na raz"));
        // soul_campfire, 20 and 6.
        redstoneItems.add(si("soul_campfire",     "minecraft:soul_campfire",      "§bOgnisko dusz",          20d, 6d,   "§7Odstrasza piglinów"));
        // Szyny
        redstoneItems.add(si("rail",              "minecraft:rail",               "§7Szyna",                 3d,  0.8d, "§7Podstawowa szyna"));
        // powered_rail, 10 and 3.
        redstoneItems.add(si("powered_rail",      "minecraft:powered_rail",       "§6Szyna napędowa",        10d, 3d,   "§7Przyspiesza wagonik"));
        // detector_rail and activator_rail share 7 and 2.
        redstoneItems.add(si("detector_rail",     "minecraft:detector_rail",      "§7Szyna detekcyjna",      7d,  2d,   "§7Wykrywa wagonik"));
        // Same 7 and 2 pair.
        redstoneItems.add(si("activator_rail",    "minecraft:activator_rail",     "§7Szyna aktywacyjna",     7d,  2d,   "§7Aktywuje wagonik"));
        // minecart, 18 and 5.
        redstoneItems.add(si("minecart",          "minecraft:minecart",           "§7Wagonik",               18d, 5d,   "§7Transport"));
        // chest_minecart, 30 and 8.
        redstoneItems.add(si("chest_minecart",    "minecraft:chest_minecart",     "§7Wagonik ze skrzynią",   30d, 8d,   "§7Automatyczny transport"));
        // hopper_minecart, 45 and 12.
        redstoneItems.add(si("hopper_minecart",   "minecraft:hopper_minecart",    "§7Wagonik z lejem",       45d, 12d,  "§7Zbiera itemy z trasy"));
        // Stored under the key redstone with int argument 28. The category material string
        // minecraft:redstone is the same material as the redstone_dust entry.
        categories.put("redstone", new ShopCategory("redstone", "§c§lRedstone i Mechanizmy", "minecraft:redstone", 28, "§8§lSklep - Redstone", redstoneItems));

        // CATEGORY 9 Decorative & Light
        List<ShopItem> decoItems = new ArrayList<>();
        // Światło
        decoItems.add(si("torch",               "minecraft:torch",               "§ePochodnia",             1d,  0.2d, "§7Podstawowe światło"));
        // soul_torch, 2 and 0.5.
        decoItems.add(si("soul_torch",          "minecraft:soul_torch",          "§bPochodnia duszy",       2d,  0.5d, "§7Niebieskie światło"));
        // lantern, 6 and 1.5.
        decoItems.add(si("lantern",             "minecraft:lantern",             "§eLatarenka",             6d,  1.5d, "§7Wieszana lub stawiana"));
        // soul_lantern, 7 and 2.
        decoItems.add(si("soul_lantern",        "minecraft:soul_lantern",        "§bLatarenka duszy",       7d,  2d,   "§7Niebieskie światło"));
        // sea_lantern, 25 and 7.
        decoItems.add(si("sea_lantern",         "minecraft:sea_lantern",         "§bMorska latarenka",      25d, 7d,   "§7Mocne podwodne światło"));
        // shroomlight, 12 and 3.
        decoItems.add(si("shroomlight",         "minecraft:shroomlight",         "§aGrzyboświetlo",         12d, 3d,   "§7Jasność 15 – nether"));
        // end_rod, 10 and 2.5.
        decoItems.add(si("end_rod",             "minecraft:end_rod",             "§fPałka Endu",            10d, 2.5d, "§7Elegancka lampa"));
        // glow_lichen, 5 and 1.5.
        decoItems.add(si("glow_lichen",         "minecraft:glow_lichen",         "§aŚwiecący porost",       5d,  1.5d, "§7Naturalne akcenty"));
        // The three froglights share 25 and 8.
        decoItems.add(si("ochre_froglight",     "minecraft:ochre_froglight",     "§eOchrowe żabowiatło",    25d, 8d,   "§7Z żab+magmy"));
        // Same 25 and 8 pair.
        decoItems.add(si("verdant_froglight",   "minecraft:verdant_froglight",   "§aZielone żabowiatło",    25d, 8d,   "§7Z żab+świetlika"));
        // Same 25 and 8 pair.
        decoItems.add(si("pearlescent_froglight","minecraft:pearlescent_froglight","§dPerłowe żabowiatło",  25d, 8d,   "§7Z żab+ice"));
        // amethyst_cluster, 30 and 10.
        decoItems.add(si("amethyst_cluster",    "minecraft:amethyst_cluster",    "§dKlaster ametystu",      30d, 10d,  "§7Świeci i mieni się"));
        // Every candle in this run, plain or coloured, uses 5 and 1.5.
        decoItems.add(si("candle",              "minecraft:candle",              "§eŚwieczka",              5d,  1.5d, "§7Naturalna"));
        // Same 5 and 1.5 pair.
        decoItems.add(si("white_candle",        "minecraft:white_candle",        "§fBiała świeczka",        5d,  1.5d, "§7Dekoracyjna"));
        // Same 5 and 1.5 pair.
        decoItems.add(si("red_candle",          "minecraft:red_candle",          "§cCzerwona świeczka",     5d,  1.5d, "§7Dekoracyjna"));
        // Same 5 and 1.5 pair.
        decoItems.add(si("orange_candle",       "minecraft:orange_candle",       "§6Pomarańczowa świeczka", 5d,  1.5d, "§7Dekoracyjna"));
        // Same 5 and 1.5 pair.
        decoItems.add(si("yellow_candle",       "minecraft:yellow_candle",       "§eŻółta świeczka",        5d,  1.5d, "§7Dekoracyjna"));
        // Same 5 and 1.5 pair.
        decoItems.add(si("green_candle",        "minecraft:green_candle",        "§2Zielona świeczka",      5d,  1.5d, "§7Dekoracyjna"));
        // Same 5 and 1.5 pair.
        decoItems.add(si("blue_candle",         "minecraft:blue_candle",         "§9Niebieska świeczka",    5d,  1.5d, "§7Dekoracyjna"));
        // Same 5 and 1.5 pair.
        decoItems.add(si("purple_candle",       "minecraft:purple_candle",       "§5Fioletowa świeczka",    5d,  1.5d, "§7Dekoracyjna"));
        // Same 5 and 1.5 pair.
        decoItems.add(si("pink_candle",         "minecraft:pink_candle",         "§dRóżowa świeczka",       5d,  1.5d, "§7Dekoracyjna"));
        // Same 5 and 1.5 pair.
        decoItems.add(si("cyan_candle",         "minecraft:cyan_candle",         "§3Cyjanowa świeczka",     5d,  1.5d, "§7Dekoracyjna"));
        // Same 5 and 1.5 pair.
        decoItems.add(si("black_candle",        "minecraft:black_candle",        "§8Czarna świeczka",       5d,  1.5d, "§7Dekoracyjna"));
        // Ramki / wystawa
        decoItems.add(si("painting",            "minecraft:painting",            "§fObraz",                 6d,  1.5d, "§7Losowy motyw"));
        // item_frame, 7 and 2.
        decoItems.add(si("item_frame",          "minecraft:item_frame",          "§fRamka na przedmiot",    7d,  2d,   "§7Wyświetla item"));
        // glow_item_frame, 12 and 3.
        decoItems.add(si("glow_item_frame",     "minecraft:glow_item_frame",     "§aŚwiecąca ramka",        12d, 3d,   "§7Świeci w ciemności"));
        // armor_stand, 18 and 5.
        decoItems.add(si("armor_stand",         "minecraft:armor_stand",         "§fStojak na zbroję",      18d, 5d,   "§7Wyświetla zbroję"));
        // Doniczki / rośliny
        decoItems.add(si("flower_pot",          "minecraft:flower_pot",          "§6Doniczka",              4d,  1d,   "§7Do kwiatów"));
        // decorated_pot, 18 and 5.
        decoItems.add(si("decorated_pot",       "minecraft:decorated_pot",       "§6Zdobiony garnek",       18d, 5d,   "§7Dekoracja z gliny"));
        // hanging_roots, 3 and 0.8.
        decoItems.add(si("hanging_roots",       "minecraft:hanging_roots",       "§6Wiszące korzenie",      3d,  0.8d, "§7Dekoracja sufitu"));
        // chain, 6 and 1.5.
        decoItems.add(si("chain",               "minecraft:chain",               "§7Łańcuch",               6d,  1.5d, "§7Wiszący łańcuch"));
        // Instrumenty / muzyka
        decoItems.add(si("bell",                "minecraft:bell",                "§6Dzwon",                 35d, 10d,  "§7Alarmuje wioskę"));
        // note_block, 18 and 5.
        decoItems.add(si("note_block",          "minecraft:note_block",          "§5Blok nutowy",           18d, 5d,   "§7Gra nuty"));
        // jukebox, 60 and 18.
        decoItems.add(si("jukebox",             "minecraft:jukebox",             "§5Szkatułka muzyczna",    60d, 18d,  "§7Gra płyty CD"));
        // Flagi / bannery
        decoItems.add(si("white_banner",        "minecraft:white_banner",        "§fBiały banner",          10d, 2.5d, "§7Dekoracja"));
        // Each banner colour uses 10 and 2.5.
        decoItems.add(si("red_banner",          "minecraft:red_banner",          "§cCzerwony banner",       10d, 2.5d, "§7Dekoracja"));
        // Same 10 and 2.5 pair.
        decoItems.add(si("blue_banner",         "minecraft:blue_banner",         "§9Niebieski banner",      10d, 2.5d, "§7Dekoracja"));
        // Same 10 and 2.5 pair.
        decoItems.add(si("black_banner",        "minecraft:black_banner",        "§8Czarny banner",         10d, 2.5d, "§7Dekoracja"));
        // Dywany
        decoItems.add(si("white_carpet",        "minecraft:white_carpet",        "§fBiały dywan",           3d,  0.8d, "§7Dywan"));
        // Each carpet colour uses 3 and 0.8.
        decoItems.add(si("red_carpet",          "minecraft:red_carpet",          "§cCzerwony dywan",        3d,  0.8d, "§7Dywan"));
        // Same 3 and 0.8 pair.
        decoItems.add(si("blue_carpet",         "minecraft:blue_carpet",         "§9Niebieski dywan",       3d,  0.8d, "§7Dywan"));
        // Same 3 and 0.8 pair.
        decoItems.add(si("green_carpet",        "minecraft:green_carpet",        "§2Zielony dywan",         3d,  0.8d, "§7Dywan"));
        // Same 3 and 0.8 pair.
        decoItems.add(si("yellow_carpet",       "minecraft:yellow_carpet",       "§eŻółty dywan",           3d,  0.8d, "§7Dywan"));
        // Same 3 and 0.8 pair.
        decoItems.add(si("black_carpet",        "minecraft:black_carpet",        "§8Czarny dywan",          3d,  0.8d, "§7Dywan"));
        // Same 3 and 0.8 pair.
        decoItems.add(si("purple_carpet",       "minecraft:purple_carpet",       "§5Fioletowy dywan",       3d,  0.8d, "§7Dywan"));
        // Czaszki i głowy
        decoItems.add(si("zombie_head",         "minecraft:zombie_head",         "§aGłowa zombie",          35d, 10d,  "§7Dekoracja"));
        // skeleton_skull shares zombie_head's 35 and 10.
        decoItems.add(si("skeleton_skull",      "minecraft:skeleton_skull",      "§fCzaszka szkieleta",     35d, 10d,  "§7Dekoracja"));
        // creeper_head, 60 and 20.
        decoItems.add(si("creeper_head",        "minecraft:creeper_head",        "§2Głowa creepera",        60d, 20d,  "§7Aktywuje TNT piorunem"));
        // Stored under the key deco with int argument 29 and minecraft:lantern as its material
        // string.
        categories.put("deco", new ShopCategory("deco", "§d§lDekoracje i Światło", "minecraft:lantern", 29, "§8§lSklep - Dekoracje", decoItems));

        // CATEGORY 10 Potions & Brewing
        List<ShopItem> potionItems = new ArrayList<>();
        // The potions list takes no section comment before its first entries; glass_bottle at 2
        // and 0.5 opens it.
        potionItems.add(si("glass_bottle",      "minecraft:glass_bottle",        "§fSzklaniana butelka",    2d,  0.5d, "§7Baza każdej mikstury"));
        // brewing_stand at 35 and 10 is also this category's material string.
        potionItems.add(si("brewing_stand",     "minecraft:brewing_stand",       "§6Warzelnik",             35d, 10d,  "§7Do warzenia mikstur"));
        // cauldron, 22 and 6.
        potionItems.add(si("cauldron",          "minecraft:cauldron",            "§7Kocioł",                22d, 6d,   "§7Do wody/lawy/proszku"));
        // Składniki bazowe
        potionItems.add(si("nether_wart_pot",   "minecraft:nether_wart",         "§4Czarci chwast",         8d,  2.5d, "§7Baza Niezręcznej Mikstury"));
        // The _pot suffix gives a fresh id to materials already stocked elsewhere, as with
        // nether_wart_pot. Other ids here, such as blaze_rod_pot, carry the suffix as well.
        potionItems.add(si("blaze_rod_pot",     "minecraft:blaze_rod",           "§6Różdżka ognista",       20d, 6d,   "§7Do Warzelnika"));
        // blaze_powder, 12 and 4.
        potionItems.add(si("blaze_powder",      "minecraft:blaze_powder",        "§6Proszek ognisty",       12d, 4d,   "§7Aktywuje Warzelnik"));
        // magma_cream, 10 and 3.5.
        potionItems.add(si("magma_cream",       "minecraft:magma_cream",         "§6Krem magmowy",          10d, 3.5d, "§7Mikstura ognia"));
        // ghast_tear, 35 and 12.
        potionItems.add(si("ghast_tear",        "minecraft:ghast_tear",          "§fŁza ghasta",            35d, 12d,  "§7Mikstura regeneracji"));
        // spider_eye, 6 and 2.
        potionItems.add(si("spider_eye",        "minecraft:spider_eye",          "§2Oko pająka",            6d,  2d,   "§7Mikstura trucizny"));
        // fermented_spider_eye, 10 and 3.5.
        potionItems.add(si("fermented_spider_eye","minecraft:fermented_spider_eye","§2Sfermentowane oko",   10d, 3.5d, "§7Odwraca efekty"));
        // rabbit_foot, 20 and 7.
        potionItems.add(si("rabbit_foot",       "minecraft:rabbit_foot",         "§fŁapka królika",         20d, 7d,   "§7Mikstura skoku"));
        // Three times the food category's pufferfish price: 12 and 4 against 4 and 1.
        potionItems.add(si("pufferfish_pot",    "minecraft:pufferfish",          "§eRyba rozdymka",         12d, 4d,   "§7Mikstura oddychania"));
        // The id glistering_melon shortens the material path glistering_melon_slice.
        potionItems.add(si("glistering_melon",  "minecraft:glistering_melon_slice","§6Lśniący melon",       15d, 5.5d, "§7Mikstura leczenia"));
        // Same material and prices as the food category's golden_carrot, under a distinct id.
        potionItems.add(si("golden_carrot_pot", "minecraft:golden_carrot",       "§6Złota marchewka",       80d, 25d,  "§7Mikstura noktowizji"));
        // Same material and prices as the farming category's sugar.
        potionItems.add(si("sugar_pot",         "minecraft:sugar",               "§fCukier",                2.5d,0.6d, "§7Mikstura szybkości"));
        // gunpowder, 9 and 3.
        potionItems.add(si("gunpowder",         "minecraft:gunpowder",           "§7Proch",                 9d,  3d,   "§7Mikstura rzucana"));
        // Rozszerzacze efektów
        potionItems.add(si("redstone_pot",      "minecraft:redstone",            "§cPył redstone",          25d, 5d,   "§7Wydłuża działanie"));
        // Same material and prices as the ores category's glowstone_dust.
        potionItems.add(si("glowstone_pot",     "minecraft:glowstone_dust",      "§ePył świetlika",         35d, 8d,   "§7Wzmacnia efekt"));
        // dragon_breath, 70 and 25.
        potionItems.add(si("dragon_breath",     "minecraft:dragon_breath",       "§5Oddech smoka",          70d, 25d,  "§7Do Eliksirów"));
        // Egzotyczne
        potionItems.add(si("phantom_membrane",  "minecraft:phantom_membrane",    "§5Membrana fantomu",      30d, 10d,  "§7Mikstura powolnego spadania"));
        // The id turtle_shell points at minecraft:turtle_helmet, the same material and prices as
        // the combat entry turtle_helmet.
        potionItems.add(si("turtle_shell",      "minecraft:turtle_helmet",       "§aHełm żółwia",           250d,70d,  "§7Mikstura Morska"));
        // From here the list holds general materials as well. Category membership comes only from
        // the list an entry is added to.
        potionItems.add(si("ink_sac",           "minecraft:ink_sac",             "§8Worek z atramentem",    3d,  0.8d, "§7Czarny barwnik"));
        // glow_ink_sac, 10 and 3.
        potionItems.add(si("glow_ink_sac",      "minecraft:glow_ink_sac",        "§aŚwiecący atrament",     10d, 3d,   "§7Do świecących ramek"));
        // The id slimeball differs from the material path slime_ball.
        potionItems.add(si("slimeball",         "minecraft:slime_ball",          "§aKula śluzu",            6d,  2d,   "§7Do lepiącego tłoku"));
        // string, 2 and 0.5.
        potionItems.add(si("string",            "minecraft:string",              "§fNić",                   2d,  0.5d, "§7Do łuku i sieci"));
        // leather, 5 and 1.5.
        potionItems.add(si("leather",           "minecraft:leather",             "§6Skóra",                 5d,  1.5d, "§7Ze zwierząt"));
        // The id wool_white reverses the word order of its material path white_wool.
        potionItems.add(si("wool_white",        "minecraft:white_wool",          "§fBiała wełna",           3d,  0.8d, "§7Z owiec"));
        // feather, 3 and 0.8.
        potionItems.add(si("feather",           "minecraft:feather",             "§fPióro",                 3d,  0.8d, "§7Do strzał i ksiąg"));
        // paper, 2 and 0.5.
        potionItems.add(si("paper",             "minecraft:paper",               "§fPapier",                2d,  0.5d, "§7Do ksiąg i map"));
        // book, 5 and 1.5.
        potionItems.add(si("book",              "minecraft:book",                "§fKsięga",                5d,  1.5d, "§7Do enchantowania"));
        // Stored under the key potions with int argument 30.
        categories.put("potions", new ShopCategory("potions", "§5§lMikstury i Składniki", "minecraft:brewing_stand", 30, "§8§lSklep - Mikstury", potionItems));

        // CATEGORY 11 Miscellaneous
        List<ShopItem> miscItems = new ArrayList<>();
        // Książki i mapy
        miscItems.add(si("writable_book",       "minecraft:writable_book",      "§fKsiążka i pióro",       8d,  2.5d, "§7Do pisania"));
        // The id map_empty points at the plain material minecraft:map.
        miscItems.add(si("map_empty",           "minecraft:map",                "§ePusta mapa",            12d, 3d,   "§7Do wypełnienia"));
        // Konie i jazda
        miscItems.add(si("saddle",              "minecraft:saddle",             "§6Siodło",                40d, 12d,  "§7Do jazdy konnej"));
        // iron_horse_armor, 60 and 18.
        miscItems.add(si("iron_horse_armor",    "minecraft:iron_horse_armor",   "§fŻelazna zbroja konia",  60d, 18d,  "§7Ochrona konia"));
        // golden_horse_armor, 80 and 25.
        miscItems.add(si("golden_horse_armor",  "minecraft:golden_horse_armor", "§6Złota zbroja konia",    80d, 25d,  "§7Ochrona konia"));
        // diamond_horse_armor, 250 and 80.
        miscItems.add(si("diamond_horse_armor", "minecraft:diamond_horse_armor","§bDiamentowa zbroja konia",250d,80d, "§7Najlepsza ochrona"));
        // Pszczoły
        miscItems.add(si("honeycomb",           "minecraft:honeycomb",          "§6Plaster miodu",         9d,  3d,   "§7Do wosku miedzi"));
        // honeycomb_block, 30 and 10.
        miscItems.add(si("honeycomb_block",     "minecraft:honeycomb_block",    "§6Blok plastrów miodu",   30d, 10d,  "§7Dekoracyjny"));
        // sponge, 30 and 8.
        miscItems.add(si("sponge",              "minecraft:sponge",             "§eGąbka",                 30d, 8d,   "§7Pochłania 65 bloków wody"));
        // Rare drops
        miscItems.add(si("echo_shard",          "minecraft:echo_shard",         "§bOdłamek echa",          50d, 18d,  "§7Do kompasu odzysku"));
        // nautilus_shell, 35 and 12.
        miscItems.add(si("nautilus_shell",      "minecraft:nautilus_shell",     "§bMuszla nautilusa",      35d, 12d,  "§7Do konduitów"));
        // heart_of_the_sea, 400 and 120.
        miscItems.add(si("heart_of_the_sea",    "minecraft:heart_of_the_sea",   "§bSerce morza",           400d,120d, "§7Do konduitów"));
        // conduit, 1200 and 450, with a second lore line.
        miscItems.add(si("conduit",             "minecraft:conduit",            "§bKonduit",               1200d,450d,"§7Moc podwodna", "§eKosztuje!"));
        // Shulker
        miscItems.add(si("shulker_shell",       "minecraft:shulker_shell",      "§5Muszla shulkera",       500d, 150d,"§7Do skrzynki shulkera", "§c§lRzadki składnik!"));
        // shulker_box at 2000 and 500 is the dearest entry in this list.
        miscItems.add(si("shulker_box",         "minecraft:shulker_box",        "§5Skrzynka shulkera",     2000d,500d,"§7Przenośne 27 slotów", "§4§lDrogie!"));
        // Ender
        miscItems.add(si("ender_pearl",         "minecraft:ender_pearl",        "§5Perła Endu",            40d,  12d, "§7Teleportacja"));
        // The id eye_of_ender differs from its material path ender_eye.
        miscItems.add(si("eye_of_ender",        "minecraft:ender_eye",          "§5Oko Endu",              55d,  18d, "§7Wskazuje fortecę Endu"));
        // experience_bottle, 25 and 7.
        miscItems.add(si("experience_bottle",   "minecraft:experience_bottle",  "§aButelka doświadczenia", 25d,  7d,  "§7Daje EXP"));
        // Enchanting / kowadło
        miscItems.add(si("enchanting_table",    "minecraft:enchanting_table",   "§5Stół enchanterski",     180d, 55d, "§7Do enchantowania"));
        // anvil, 100 and 28.
        miscItems.add(si("anvil",               "minecraft:anvil",              "§7Kowadło",               100d, 28d, "§7Naprawa i zmiana nazwy"));
        // grindstone, 35 and 10.
        miscItems.add(si("grindstone",          "minecraft:grindstone",         "§7Osełka",                35d,  10d, "§7Usuwa enchanty"));
        // smithing_table, 45 and 12.
        miscItems.add(si("smithing_table",      "minecraft:smithing_table",     "§7Stół kowalski",         45d,  12d, "§7Do ulepszania przedmiotów"));
        // Loom / cartography
        miscItems.add(si("loom",                "minecraft:loom",               "§fKrosna",                22d,  7d,  "§7Do wzorów na bannerach"));
        // cartography_table shares loom's 22 and 7.
        miscItems.add(si("cartography_table",   "minecraft:cartography_table",  "§eStół kartograficzny",   22d,  7d,  "§7Do map"));
        // Fajerwerki
        miscItems.add(si("firework_rocket",     "minecraft:firework_rocket",    "§cRakieta fajerwerk",     80d,  20d, "§7Do elytr lub zabawy", "§e§lPremium!"));
        // firework_star, 50 and 12, with the same second lore line as firework_rocket.
        miscItems.add(si("firework_star",       "minecraft:firework_star",      "§cGwiazda fajerwerków",   50d,  12d, "§7Do rakiet", "§e§lPremium!"));
        // Muzyka
        miscItems.add(si("disc_fragment_5",     "minecraft:disc_fragment_5",    "§5Fragment płyty 5",      35d,  10d, "§79 szt. = płyta 5"));
        // Both music discs share 60 and 18.
        miscItems.add(si("music_disc_13",       "minecraft:music_disc_13",      "§7Płyta 13",              60d,  18d, "§7Do szkatułki"));
        // Same 60 and 18 pair.
        miscItems.add(si("music_disc_cat",      "minecraft:music_disc_cat",     "§7Płyta Cat",             60d,  18d, "§7Do szkatułki"));
        // Inne prz.
        miscItems.add(si("black_dye",           "minecraft:black_dye",          "§8Czarny barwnik",        3d,  0.8d, "§7Do farbowania"));
        // Every dye in this run uses 3 and 0.8.
        miscItems.add(si("white_dye",           "minecraft:white_dye",          "§fBiały barwnik",         3d,  0.8d, "§7Do farbowania"));
        // Same 3 and 0.8 pair.
        miscItems.add(si("red_dye",             "minecraft:red_dye",            "§cCzerwony barwnik",      3d,  0.8d, "§7Do farbowania"));
        // Same 3 and 0.8 pair.
        miscItems.add(si("blue_dye",            "minecraft:blue_dye",           "§9Niebieski barwnik",     3d,  0.8d, "§7Do farbowania"));
        // Same 3 and 0.8 pair.
        miscItems.add(si("green_dye",           "minecraft:green_dye",          "§2Zielony barwnik",       3d,  0.8d, "§7Do farbowania"));
        // Same 3 and 0.8 pair.
        miscItems.add(si("yellow_dye",          "minecraft:yellow_dye",         "§eŻółty barwnik",         3d,  0.8d, "§7Do farbowania"));
        // Same 3 and 0.8 pair.
        miscItems.add(si("purple_dye",          "minecraft:purple_dye",         "§5Fioletowy barwnik",     3d,  0.8d, "§7Do farbowania"));
        // Same 3 and 0.8 pair.
        miscItems.add(si("orange_dye",          "minecraft:orange_dye",         "§6Pomarańczowy barwnik",  3d,  0.8d, "§7Do farbowania"));
        // The last of the eleven puts. Stored under the key misc with int argument 31 and
        // minecraft:ender_pearl as its material string.
        categories.put("misc", new ShopCategory("misc", "§f§lRóżne i Specjalne", "minecraft:ender_pearl", 31, "§8§lSklep - Różne", miscItems));
    }

    // ─── Flat lookup ─────────────────────────────────────────────────────────

    public static class CategoryEntry {
        /**
         * The map key the item was found under, as getAllItems() supplies it. Being final, an
         * entry cannot be moved to another category after it is built.
         */
        public final String categoryId;
        /**
         * The same ShopItem object the category's list holds, not a copy. Changes made through it
         * show in the categories map and in the next save().
         */
        public final ShopItem item;

        /**
         * Stores both references as given, with no null check. A caller building an entry by hand
         * can therefore produce one with a null id or item.
         */
        public CategoryEntry(String categoryId, ShopItem item) {
            this.categoryId = categoryId;
            this.item       = item;
        }
    }

    /**
     * Builds a new flat list on every call by walking each category and then each of its items.
     * Category order follows the map's iteration order, and item order follows each list. Example:
     * with only the building and wood defaults present, the result holds one group per category,
     * in whichever order the map yields them, each group in its list order and each entry paired
     * with its key. An empty map gives an empty list.
     */
    public List<CategoryEntry> getAllItems() {
        // A fresh ArrayList, so callers can sort or trim the result without touching the
        // categories map. Only the ShopItem references are shared.
        List<CategoryEntry> result = new ArrayList<>();
        // Takes the category id from the map key, not from the first constructor argument stored
        // in ShopCategory. The two can differ in a hand-edited file.
        for (Map.Entry<String, ShopCategory> entry : categories.entrySet()) {
            // Walks the list that getItems() returns, in order, and copies only references. An
            // item id used in two categories, such as quartz_block, yields two entries with
            // different category ids.
            for (ShopItem item : entry.getValue().getItems()) {
                // One entry per item, so a category with no items contributes nothing.
                result.add(new CategoryEntry(entry.getKey(), item));
            }
        }
        // The list reflects the map at the moment of the call; later changes to the categories map
        // do not appear in it.
        return result;
    }
}
