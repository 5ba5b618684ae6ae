/*
 * Sells items back to the shop in three ways, each at the shop's sell price. A carried stack can
 * be dropped into the /sell menu or a stack shift-clicked there, and /sell hand and /sell all sell
 * without the menu. Unpriced items are refused and stay with the player.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import org.junit.jupiter.api.Test;

/** /sell: the menu, the held stack, the whole inventory. */
class SellMenuTest extends ServerTest {
    @Test
    void theSellMenuSellsACarriedStackOrAShiftClickedOneAndRefusesUnpricedItems() {
        server.run("join Ala", "give Ala dirt 10", "give Ala diamond 2", "give Ala bedrock 1");
        assertHas(server.run("Ala /sell"), "(menu) §6§l★ Skup — Sprzedaż Przedmiotów ★", "49: minecraft:gold_ingot x1 \"§6§lSkup — zarobiono: §e0.00$\"");
        assertHas(server.run("Ala click 81", "Ala menu"), "carried: minecraft:dirt x10");
        // Ten dirt at 0.10$ each pays 1.00$, and the menu's earnings total follows.
        assertHas(server.run("Ala click 7", "Ala menu"), "§a[Skup] §eSprzedano §f10x Dirt §eza §e1.00$", "§6§lSkup — zarobiono: §e1.00$");
        assertHas(server.run("Ala click 82 0 QUICK_MOVE"), "§a[Skup] §eSprzedano §f2x Diamond §eza §e240.00$");
        // Bedrock has no price, so both shift-click and dropping it into a slot refuse it and it
        // stays carried.
        assertHas(server.run("Ala click 83 0 QUICK_MOVE", "Ala click 83", "Ala click 3", "Ala menu"), "§cBedrock §cnie jest w sklepie!",
                "carried: minecraft:bedrock x1");
        assertLacks(server.run("Ala menu"), "  3: ");
        assertHas(server.run("Ala /money", "Ala /sell gui"), "Twoje saldo: §a241.00$", "(menu) §6§l★ Skup");
    }

    @Test
    void sellHandAndSellAllSellAtTheShopPrice() {
        server.run("join Bob", "give Bob diamond 3");
        assertHas(server.run("Bob /sell hand"), "§aSprzedałeś §e3x §7(trzymany) §aza §e360.00$");
        assertHas(server.run("Bob /sell hand"), "§cTrzymasz pusty slot!");
        server.run("give Bob bedrock 1", "give Bob dirt 64", "give Bob dirt 64", "give Bob cobblestone 5");
        assertHas(server.run("Bob /sell hand"), "§cTen przedmiot nie jest w sklepie!");
        // 128 dirt at 0.10$ make 12.80$ and 5 cobblestone the other 1.50$, for 133 items; the
        // bedrock is skipped.
        assertHas(server.run("Bob /sell all"), "§aSprzedałeś §e133 §aprzedmiotów za §e14.30$");
        assertHas(server.run("Bob /sell all", "Bob inv", "Bob /money"), "§cNic do sprzedania!", "0: minecraft:bedrock x1", "Twoje saldo: §a374.30$");
    }
}
