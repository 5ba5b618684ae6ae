/*
 * Checks periodic interest with a one-minute interval, a 10% rate, a 100 minimum balance and a 15
 * cap, all written as the game config before the server starts.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BankInterestTest extends ServerTest {
    @BeforeAll
    static void start() throws Exception {
        server = GameServer.fresh("{\"bankInterestIntervalMinutes\": 1, \"bankInterestRate\": 10,"
                + " \"bankInterestMinBalance\": 100, \"bankInterestMaxPayout\": 15}");
    }

    @Test
    void interestIsPaidEachIntervalFromTheMinimumBalanceUpToTheCap() {
        server.run("join Ala", "join Bob", "join Cyd", "/sklep give Ala 100", "/sklep give Bob 99", "/sklep give Cyd 500", "leave Cyd");
        // At 20 ticks per second one minute is 1200 ticks, so nothing is paid after 1199.
        assertLacks(server.run("tick 1199"), "[Bank]");
        String out = server.run("tick 1");
        // Ala has exactly 100 and gets 10, Bob's 99 is below the minimum, and Cyd gets no message
        // because she is offline.
        assertHas(out, "[Ala] §6[Bank] §eOtrzymałeś §a+10.00$ §e(10.0% od salda §a100.00$§e)");
        assertLacks(out, "[Bob]", "[Cyd]");
        assertLacks(server.run("tick 1199"), "[Bank]");
        // The second payout is 10% of 110, so 11, giving 121. Cyd still earns while offline: 10%
        // of 500 is 50, capped at 15, twice, so 500 + 15 + 15 = 530.
        assertHas(server.run("tick 1", "join Cyd", "Ala /money", "Bob /money", "Cyd /money"),
                "[Ala] §6[Bank] §eOtrzymałeś §a+11.00$", "[Ala] §eTwoje saldo: §a121.00$", "[Bob] §eTwoje saldo: §a99.00$",
                "[Cyd] §eTwoje saldo: §a530.00$");
    }
}
