/*
 * Walks the /sklep menus on a shared server: the category list and paged item lists with arrows. A
 * left click buys one, a shift-click buys 64 and a right click sells one. A player's Hegemon level
 * cuts the prices.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import org.junit.jupiter.api.Test;

/** The /sklep menu: categories, pages, buying and selling, the Hegemon discount. */
class ShopMenuTest extends ServerTest {
    @Test
    void categoriesOpenPagesThatBuyOneBuySixtyFourAndSellOne() {
        server.run("join Ala", "/sklep give Ala 1000");
        assertHas(server.run("Ala /sklep"), "(menu) Sklep", "10: minecraft:bricks x1 \"§7§lBloki Budowlane\" lore=[§7Przedmiotów: §e86]",
                "24: minecraft:ender_pearl x1 \"§f§lRóżne i Specjalne\"");
        assertHas(server.run("Ala click 10"), "(menu) §8§lSklep - Bloki Budowlane", "0: minecraft:dirt x1 \"§7Ziemia\" lore=[§a[LPM] §7Kup 1 za §e1.00$",
                "§6[Shift] §7Kup 64 za §e64.00$", "§c[PPM] §7Sprzedaj 1 za §e0.10$", "46: minecraft:gold_nugget x1 \"§6Twoje saldo: §e1000.00$\"",
                "53: minecraft:arrow x1 \"§eNastępna strona →\"");
        assertHas(server.run("Ala click 53"), "0: minecraft:blackstone", "45: minecraft:arrow x1 \"§e← Poprzednia strona\"", "Strona: §e2");
        assertHas(server.run("Ala click 45"), "0: minecraft:dirt", "Strona: §e1");
        // Button 0 buys, QUICK_MOVE buys 64 and button 1 sells one; slot 1's item is not in the
        // inventory, so it cannot be sold.
        assertHas(server.run("Ala click 0", "Ala click 0 0 QUICK_MOVE", "Ala click 0 1", "Ala click 1 1"),
                "§aKupiłeś §e1x §7Ziemia§a za §e1.00$", "§aKupiłeś §e64x §7Ziemia§a za §e64.00$",
                "§aSprzedałeś §e1x §7Ziemia§a za §e0.10$", "§cNie masz tego przedmiotu w ekwipunku!");
        // A PICKUP_ALL click buys nothing.
        assertLacks(server.run("Ala click 0 0 PICKUP_ALL"), "Kupiłeś");
        // 1000 − 1 − 64 + 0.10 leaves 935.10$, and the 65 dirt bought less 1 sold lie as 63 and 1.
        assertHas(server.run("Ala inv", "Ala /money"), "0: minecraft:dirt x63", "1: minecraft:dirt x1", "Twoje saldo: §a935.10$");
        assertHas(server.run("Ala click 49"), "(menu) Sklep");
    }

    @Test
    void aHegemonLevelDiscountsPricesAndShortFundsBuyNothing() {
        server.run("join Bob", "/sklep give Bob 1", "/jobadmin sethegemon Bob drwal 3", "Bob /sklep");
        // Hegemon level 3 in drwal cuts 6% here: 1.00$ becomes 0.94$ and 64.00$ becomes 60.16$.
        assertHas(server.run("Bob click 10"), "§7Kup 1 za §e0.94$ §8(rabat §a-6%§8)", "§7Kup 64 za §e60.16$");
        // After the single buy 0.06$ is left, short of 60.16$, so the stack buy takes nothing.
        assertHas(server.run("Bob click 0", "Bob click 0 0 QUICK_MOVE", "Bob /money"), "§aKupiłeś §e1x §7Ziemia§a za §e0.94$",
                "§cNie masz wystarczająco pieniędzy! Potrzeba §e60.16$", "Twoje saldo: §a0.06$");
    }
}
