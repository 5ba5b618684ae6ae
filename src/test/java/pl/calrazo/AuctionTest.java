/*
 * Drives the auction house through console lines and checks the printed text: listing a held
 * stack, the five-offer limit, buying with wallet money, a seller cancelling with a right click,
 * which clicks count as a purchase, and paging. Each test uses its own player names. Slots are
 * read from a printed menu rather than hard-coded, because where an offer lands depends on the
 * listings already in the house.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** /ah dodaj and /ah moje, and the auction menu. The paging test fills the house, so it runs last. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AuctionTest extends ServerTest {
    /** The menu slot a printed menu shows the item in. */
    private static String slotOf(String menu, String item) {
        // A menu prints each slot as "<slot>: minecraft:<item>", so the text before the first
        // match ends with the slot number after its last space; "... 12: minecraft:emerald" gives
        // "12". If the item is absent, indexOf returns -1 and substring throws.
        String before = menu.substring(0, menu.indexOf(": minecraft:" + item));
        return before.substring(before.lastIndexOf(' ') + 1);
    }

    @Test
    void listingTakesTheHeldStackUpToFivePerPlayer() {
        server.run("join Ala");
        // With an empty hand the listing is refused.
        assertHas(server.run("Ala /ah dodaj 5"), "§cMusisz trzymać przedmiot w ręku!");
        // Listing three diamonds for 50 takes the whole stack, so the inventory is empty, and the
        // offer is broadcast to everyone.
        assertHas(server.run("give Ala diamond 3", "Ala /ah dodaj 50", "Ala inv"), "§aWystawiłeś §eDiamond §aza §e50.00$§a!",
                "[broadcast] §6[AH] §eAla §7wystawił §bDiamond §7za §e50.00$", "(inv) empty");
        // Four single-dirt offers bring Ala to five listings, the limit.
        for (int i = 0; i < 4; i++) server.run("give Ala dirt 1", "Ala /ah dodaj 1");
        // The sixth listing is refused and the stone stays in slot 0.
        assertHas(server.run("give Ala stone 1", "Ala /ah dodaj 1", "Ala inv"), "§cMożesz wystawić maksymalnie §e5 §cprzedmiotów naraz!",
                "0: minecraft:stone x1");
        assertHas(server.run("Ala /ah moje"), "§6Twoje aukcje:", "§eDiamond §8x3 §7| §a50.00$ §8[ID: ", "§eDirt §8x1 §7| §a1.00$");
        // A price of 0 is rejected by the argument's 0.01 lower bound before the command runs.
        assertHas(server.run("join Nowak", "Nowak /ah moje", "Nowak /ah dodaj 0"), "§7Nie masz żadnych wystawionych przedmiotów.",
                "(failure) Double must not be less than 0.01");
    }

    @Test
    void anotherPlayerBuysAndPaysTheSellerWhoCanCancelHisOwn() {
        server.run("join Bartek", "join Celina", "give Bartek emerald 2", "Bartek /ah dodaj 40", "give Bartek gold_ingot 1", "Bartek /ah dodaj 7");
        String menu = server.run("Celina /ah");
        assertHas(menu, "(menu) §6§lDom Aukcyjny", "minecraft:emerald x2 \"Emerald\" lore=[§7Sprzedawca: §eBartek | §7Cena: §a40.00$",
                "§a[LPM] Kup za §e40.00$");
        String slot = slotOf(menu, "emerald");
        // Celina has no money yet, so the 40.00 purchase is refused.
        assertHas(server.run("Celina click " + slot), "§cNie masz wystarczająco pieniędzy! Potrzeba §e40.00$");
        assertHas(server.run("/sklep give Celina 100", "Celina click " + slot), "§aKupiłeś §eEmerald §aod §eBartek §aza §e40.00$",
                "[Bartek] §6[AH] §eCelina §akupił Twój §eEmerald §aza §e40.00$");
        // The full price moves from buyer to seller with no fee: Celina has 100 - 40 = 60 and
        // Bartek 40.
        assertHas(server.run("Celina inv", "Celina /money", "Bartek /money"), "0: minecraft:emerald x2", "[Celina] §eTwoje saldo: §a60.00$",
                "[Bartek] §eTwoje saldo: §a40.00$");

        menu = server.run("Bartek /ah");
        assertHas(menu, "§c[PPM] Anuluj wystawienie");
        slot = slotOf(menu, "gold_ingot");
        // A plain click on one's own offer only prints a hint. In the next step the trailing 1 is
        // the button index, the right click that cancels and returns the item.
        assertHas(server.run("Bartek click " + slot), "§7To twoja oferta. §cPPM §7aby anulować.");
        assertHas(server.run("Bartek click " + slot + " 1", "Bartek inv", "Bartek /ah moje"), "§aAnulowano ofertę: §eGold Ingot",
                "0: minecraft:gold_ingot x1", "§7Nie masz żadnych wystawionych przedmiotów.");
    }

    @Test
    void aClickBuysTheOfferItShowsAndOnlyByAPlainOrShiftClick() {
        server.run("join Damian", "join Ewa", "/sklep give Ewa 100", "give Damian apple 1", "Damian /ah dodaj 10",
                "give Damian bread 1", "Damian /ah dodaj 20");
        String menu = server.run("Ewa /ah");
        String apple = slotOf(menu, "apple");
        String bread = slotOf(menu, "bread");
        // Damian cancels the apple, while Ewa keeps the menu she printed before, which still shows
        // it.
        server.run("Damian /ah", "Damian click " + apple + " 1");
        // Neither the cancelled apple's slot nor a PICKUP_ALL click on the bread buys anything.
        assertLacks(server.run("Ewa click " + apple, "Ewa click " + bread + " 0 PICKUP_ALL"), "Kupiłeś");
        assertHas(server.run("Ewa click " + bread), "§aKupiłeś §eBread §aod §eDamian §aza §e20.00$");
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void listingsPastFortyFiveGoToTheNextPage() {
        // Ten players with five offers each add 50 listings, more than the 45 that fit on page
        // one.
        for (int p = 0; p < 10; p++) {
            server.run("join Gracz" + p);
            for (int i = 0; i < 5; i++) server.run("give Gracz" + p + " paper 1", "Gracz" + p + " /ah dodaj 1");
        }
        String first = server.run("Gracz0 /ah");
        // Page one fills slots up to 44 and puts the next-page arrow in slot 53.
        assertHas(first, "44: minecraft:", "53: minecraft:arrow x1 \"§eNastępna strona →\"", "§7Strona: §e1");
        String second = server.run("Gracz0 click 53");
        // Page two has a previous-page arrow in slot 45 and no next arrow, because the remaining
        // listings fit on it.
        assertHas(second, "§7Strona: §e2", "45: minecraft:arrow x1 \"§e← Poprzednia strona\"");
        assertLacks(second, "53: minecraft:arrow");
        assertHas(server.run("Gracz0 click 45"), "§7Strona: §e1");
    }
}
