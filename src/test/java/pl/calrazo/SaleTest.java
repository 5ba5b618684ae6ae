/*
 * Runs a timed shop sale from start to end. An interval check starts a sale when enough players
 * are online, and a broadcast names the category and discount. The category's icon and prices show
 * the sale, buying charges the cut price, and a tick after the duration ends it.
 */
package pl.calrazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class SaleTest {

    @Test
    void aSaleStartsOnTheIntervalWithEnoughPlayersShowsAndChargesItsDiscountAndEnds() throws Exception {
        GameServer server = GameServer.fresh("{\"saleCheckIntervalMinutes\": 0, \"saleMinPlayers\": 1, \"saleChancePercent\": 100,"
                + " \"saleDurationMinutes\": 0, \"saleMinDiscount\": 20, \"saleMaxDiscount\": 20, \"bankInterestEnabled\": false}");
        // No player is online yet, so with a minimum of one no sale starts.
        assertLacks(server.run("tick 5"), "PROMOCJA");
        assertHas(server.run("join Ala", "tick 1"), "§c§l★ PROMOCJA! §r§eSklep §b", "§ema RABAT §c-20% §eprzez §a0 min",
                "[Ala] (sound) minecraft:ui.toast.challenge_complete");
        // Lets some wall-clock time pass so the next tick ends the 0-minute sale.
        Thread.sleep(5);
        assertHas(server.run("tick 1"), "§ezakończyła się!");
        server.reloadJobConfig("{\"saleCheckIntervalMinutes\": 1, \"saleMinPlayers\": 1, \"saleChancePercent\": 100,"
                + " \"saleDurationMinutes\": 1, \"saleMinDiscount\": 20, \"saleMaxDiscount\": 20, \"bankInterestEnabled\": false}");
        Thread.sleep(5);
        assertHas(server.run("tick 1"), "§ezakończyła się!");
        // At 20 ticks a second, one minute is 1200 ticks: 1199 pass without a sale and the next
        // one starts it.
        assertLacks(server.run("tick 1199"), "PROMOCJA!");
        assertHas(server.run("tick 1"), "PROMOCJA!", "przez §a1 min");

        Matcher onSale = Pattern.compile("(\\d+): \\S+ x1 \"§c§l★ PROMOCJA").matcher(server.run("/sklep give Ala 10000", "Ala /sklep"));
        onSale.find();
        String page = server.run("Ala click " + onSale.group(1));
        Matcher prices = Pattern.compile("0: .*PROMOCJA -20% §r§7\\(§m(\\d+\\.\\d\\d)\\$§7\\) \\| §a\\[LPM\\] §7Kup 1 za §e(\\d+\\.\\d\\d)\\$ §8\\(rabat §a-20%").matcher(page);
        prices.find();
        // A 20% discount charges 0.8 of the struck-through price, so 1.00$ becomes 0.80$; the
        // tolerance covers rounding to cents.
        assertEquals(Double.parseDouble(prices.group(1)) * 0.8, Double.parseDouble(prices.group(2)), 0.006, page);
        assertHas(server.run("Ala click 0"), "za §e" + prices.group(2) + "$");
        assertHas(server.run("Ala /money"), String.format("Twoje saldo: §a%.2f$", 10000 - Double.parseDouble(prices.group(2))));
        server.close();
    }
}
