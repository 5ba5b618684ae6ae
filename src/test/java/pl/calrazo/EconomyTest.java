/*
 * Exercises the wallet, bank, transfer and history commands through console lines and checks the
 * exact messages and balances. It includes amounts rejected by the argument bounds and admin
 * commands typed by a player without op.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import org.junit.jupiter.api.Test;

/** Wallet, bank, transfers, history and who may use the admin commands. */
class EconomyTest extends ServerTest {
    @Test
    void moneyShowsTheWallet() {
        // 12.5 is printed with two decimals, as 12.50.
        assertHas(server.run("join Adam", "/sklep give Adam 12.5", "Adam /money"), "[Adam] §eTwoje saldo: §a12.50$");
    }

    @Test
    void bankMovesMoneyBetweenWalletAndBankAndRefusesShortFunds() {
        server.run("join Basia");
        assertHas(server.run("Basia /bank"), "§6--- §e§lBANK §6---", "/bank wplac <ilość>", "/bank wyplac <ilość>", "/sbank");
        assertHas(server.run("Basia /bank wplac 10"), "Nie masz wystarczająco pieniędzy w portfelu!");
        server.run("/sklep give Basia 100");
        // From 100, depositing 30 leaves 70 in the wallet and 30 in the bank. Withdrawing 50
        // fails, and withdrawing 10 leaves 20 in the bank and 80 in the wallet.
        assertHas(server.run("Basia /bank wplac 30", "Basia /bank wyplac 50", "Basia /bank wyplac 10", "Basia /sbank", "Basia /money"),
                "Pomyślnie wpłacono §e30.00$", "Nie masz wystarczająco pieniędzy w banku!", "Pomyślnie wypłacono §e10.00$",
                "saldo w banku: §a20.00$", "Twoje saldo: §a80.00$");
        // Bank amounts have a lower bound of 1.0, unlike the 0.01 of /pay.
        assertHas(server.run("Basia /bank wplac 0.5"), "[Basia] (failure) Double must not be less than 1.0, found 0.5");
    }

    @Test
    void payMovesMoneyToAnOnlinePlayerOnly() {
        server.run("join Cezary", "join Daria", "/sklep give Cezary 50");
        assertHas(server.run("Cezary /pay Daria 20"), "[Cezary] §aPrzelano §e20.00$ §agraczowi §bDaria", "[Daria] §aOtrzymano §e20.00$ §aod gracza §bCezary");
        // Paying oneself is refused even though the balance would cover it.
        assertHas(server.run("Cezary /pay Cezary 5"), "Nie możesz przelać pieniędzy samemu sobie!");
        // After paying 20 of 50, 30 is left, so 31 is refused and the balance is quoted.
        assertHas(server.run("Cezary /pay Daria 31"), "Nie masz wystarczająco pieniędzy! Twoje saldo: §e30.00$");
        assertHas(server.run("Cezary /pay Nikt 1"), "[Cezary] (failure) §cBłąd: nie znaleziono gracza");
        assertHas(server.run("Cezary /pay Daria -1"), "[Cezary] (failure) Double must not be less than 0.01, found -1.0");
        // The refused transfers moved nothing.
        assertHas(server.run("Cezary /money", "Daria /money"), "[Cezary] §eTwoje saldo: §a30.00$", "[Daria] §eTwoje saldo: §a20.00$");
    }

    @Test
    void historyListsTransfersAndBankMovesNewestFirst() {
        server.run("join Ewa", "join Filip", "/sklep give Ewa 100", "Ewa /bank wplac 40", "Ewa /pay Filip 15");
        String out = server.run("Ewa /historia");
        // Outgoing amounts are shown as red negatives, with the other party in brackets.
        assertHas(out, "(ostatnie 2)", "§c-15.00$ §7Przelew wysłany §8(do: Filip)", "§c-40.00$ §7Wpłata do banku");
        // The deposit appears in the text after the transfer, which proves the newer transfer is
        // printed first.
        assertHas(out.substring(out.indexOf("Przelew wysłany")), "Wpłata do banku");
        assertHas(server.run("Filip /historia"), "§a+15.00$ §7Przelew otrzymany §8(od: Ewa)");
    }

    @Test
    void aPlayerWhoIsNotOpCannotReachTheAdminCommands() {
        // Every admin command from Gosia fails as unknown, so her money and inventory stay empty
        // and the category is still listed by the console afterwards.
        String out = server.run("join Gosia", "Gosia /jobadmin setmoney Gosia 1000", "Gosia /shopadmin removecategory food",
                "Gosia /hegemon gornik 1", "Gosia /sklep give Gosia 1000", "Gosia /money", "Gosia inv", "/shopadmin list food");
        assertHas(out, "[Gosia] (failure) Unknown command", "Twoje saldo: §a0.00$", "(inv) empty", "Jedzenie");
        assertLacks(out, "Ustawiono saldo", "Usunięto kategorię", "Otrzymano 1000");
    }
}
