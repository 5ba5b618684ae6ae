/*
 * Edits the shop through /shopadmin and reads the shop file after each change to see that it was
 * saved. Items are added, repriced and removed, and categories are added and removed. Held items
 * are added under new ids. A reload takes in hand edits but leaves a malformed file as it is.
 */
package pl.calrazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ShopAdminTest extends ServerTest {
    private static String shopFile() throws Exception {
        return Files.readString(GameServer.DIR.resolve("config/calrazo-shop.json"));
    }

    @Test
    void adminsEditItemsAndCategoriesAndTheShopFileKeepsThem() throws Exception {
        server.run("join Ala", "op Ala");
        assertHas(server.run("Ala /shopadmin"), "=== ShopAdmin Komendy ===", "/shopadmin addhand <kat> <kup> <sprzedaj>");
        // The default shop has 11 categories; ores sits in slot 12 with 31 items.
        assertHas(server.run("Ala /shopadmin list"), "Kategorie sklepu (11)", "§eores §7- §b§lRudy i Minerały §8(slot 12, 31 itemów)");
        assertHas(server.run("Ala /shopadmin list ores"), "§ediamond §7[minecraft:diamond] §bDiament §aKup: 750.0$ §cSprzedaj: 120.0$");

        // The quoted item id is read as one argument, and the remaining words make the display
        // name.
        assertHas(server.run("Ala /shopadmin additem ores ruby \"minecraft:emerald\" Rubin Czerwony"), "§aDodano item §eruby §ado kategorii §eores");
        assertHas(server.run("Ala /shopadmin setprice ores ruby 99 33", "Ala /shopadmin list ores"), "Kup=§e99.0$ §aSprzedaj=§e33.0$",
                "§eruby §7[minecraft:emerald] §fRubin Czerwony §aKup: 99.0$ §cSprzedaj: 33.0$");
        assertHas(shopFile(), "\"id\": \"ruby\"", "\"buyPrice\": 99.0");
        // The second remove and the later setprice both miss, and only the setprice error names
        // the category.
        assertHas(server.run("Ala /shopadmin removeitem ores ruby", "Ala /shopadmin removeitem ores ruby", "Ala /shopadmin setprice ores ruby 1 1"),
                "§aUsunięto item §eruby", "§cNie znaleziono itemu: ruby", "§cNie znaleziono itemu: ruby w kategorii ores");
        assertLacks(shopFile(), "\"ruby\"");

        assertHas(server.run("Ala /shopadmin addcategory gems amethyst_shard 40 Klejnoty", "Ala /shopadmin addcategory gems stone 41 X"),
                "§aDodano kategorię §egems §a(slot 40)", "§cKategoria §egems §cjuż istnieje!");
        assertHas(server.run("Ala /shopadmin addhand gems 5 2"), "§cMusisz trzymać przedmiot w ręce głównej!");
        server.run("give Ala amethyst_shard 3");
        // Adding the same held item twice keeps both, the second under the id amethyst_shard_1; an
        // unknown category adds nothing.
        assertHas(server.run("Ala /shopadmin addhand gems 5 2", "Ala /shopadmin addhand gems 6 3", "Ala /shopadmin addhand nope 6 3",
                "Ala /shopadmin list gems"), "§aDodano przedmiot §eAmethyst Shard §a(minecraft:amethyst_shard)", "§cNie znaleziono kategorii: nope",
                "§f§lKlejnoty §6§l(2 itemów)", "§eamethyst_shard §7[minecraft:amethyst_shard] §fAmethyst Shard §aKup: 5.0$",
                "§eamethyst_shard_1 §7[minecraft:amethyst_shard] §fAmethyst Shard §aKup: 6.0$");
        assertHas(server.run("Ala /sklep"), "minecraft:amethyst_shard x1 \"§f§lKlejnoty\"");
        assertHas(shopFile(), "\"gems\": {", "\"guiTitle\": \"§8§lSklep - Klejnoty\"", "\"id\": \"amethyst_shard_1\"");

        assertHas(server.run("Ala /shopadmin removecategory gems", "Ala /shopadmin removecategory gems"), "§aUsunięto kategorię §egems",
                "§cNie znaleziono kategorii: gems");
        assertLacks(shopFile(), "\"gems\"");
        // Changes the file by hand so the reload has a new display name to pick up.
        Files.writeString(GameServer.DIR.resolve("config/calrazo-shop.json"), shopFile().replace("\"§bDiament\"", "\"§bBrylant\""));
        assertHas(server.run("Ala /shopadmin reload", "Ala /shopadmin list ores"), "§aSklep przeładowany", "§ediamond §7[minecraft:diamond] §bBrylant");
        // Dropping the first comma makes the JSON invalid; the reload must not write over it, so
        // the file stays exactly as written.
        String broken = shopFile().replaceFirst(",", "");
        Files.writeString(GameServer.DIR.resolve("config/calrazo-shop.json"), broken);
        server.run("Ala /shopadmin reload");
        assertEquals(broken, shopFile());
    }
}
