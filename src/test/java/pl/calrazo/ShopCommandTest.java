/*
 * Covers the /sklep money commands on a shared server: balances and the richest-players list, and
 * transfers. A transfer reaches an online player at once and is held for an offline one until he
 * joins. Grants are for operators only, and a reload reads the hand-edited shop file.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** /sklep saldo, top, pay (online and offline), give and reload. */
class ShopCommandTest extends ServerTest {
    @Test
    void saldoAndTopRankTheWallets() {
        server.run("join Ala", "join Bartek", "/sklep give Ala 5", "/sklep give Bartek 900");
        assertHas(server.run("Ala /sklep saldo"), "[Ala] Twoje saldo: §a5.0$");
        String top = server.run("Ala /sklep top");
        assertHas(top, "TOP 10 NAJBOGATSZYCH", "§e1. §bBartek §8- §a900.00$");
        // Searching only after Bartek's entry proves that Ala is ranked below him.
        assertHas(top.substring(top.indexOf("Bartek")), "§bAla §8- §a5.00$");
    }

    @Test
    void payGoesToAnOnlinePlayerAtOnceAndToAnOfflineOneWhenHeJoins() {
        server.run("join Celina", "join Damian", "/sklep give Celina 100");
        assertHas(server.run("Celina /sklep pay Damian 10"), "[Damian] §aOtrzymałeś §e10.00$ §aod §eCelina", "[Celina] §aPrzelałeś §e10.00$");
        server.run("leave Damian");
        // A name in another case still finds the offline player and is echoed as typed.
        assertHas(server.run("Celina /sklep pay Damian 7.5", "Celina /sklep pay damian 2"),
                "§bDamian §ejest offline. Przelew §a7.50$", "§bdamian §ejest offline. Przelew §a2.00$");
        // Unknown names and self-transfers move nothing: 100 − 10 − 7.5 − 2 leaves 80.5$.
        assertHas(server.run("Celina /sklep pay Nikt 5", "Celina /sklep pay Celina 5", "Celina /sklep saldo"),
                "Nie znaleziono gracza §eNikt", "Nie możesz przelać pieniędzy samemu sobie!", "Twoje saldo: §a80.5$");
        // The held 7.50$ and 2.00$ arrive together as 9.50$ on joining, on top of the earlier 10$,
        // for 19.50$.
        assertHas(server.run("join Damian", "Damian /money"), "Otrzymałeś oczekujące przelewy: §a+9.50$",
                "§7  od §bCelina§7: §a+7.50$", "§7  od §bCelina§7: §a+2.00$", "Twoje saldo: §a19.50$");
        server.run("leave Damian");
        // Held transfers are paid once; a later join reports none.
        assertLacks(server.run("join Damian"), "oczekujące");
    }

    @Test
    void giveIsForOperatorsAndReloadReadsTheShopFile() throws Exception {
        server.run("join Ewa");
        // Without operator rights the give command fails.
        assertHas(server.run("Ewa /sklep give Ewa 50"), "[Ewa] (failure)");
        assertHas(server.run("op Ewa", "Ewa /sklep give Ewa 50"), "[Ewa] Przelano 50.0$ graczowi Ewa", "[Ewa] Otrzymano 50.0$ od administratora.");
        Path shop = GameServer.DIR.resolve("config/calrazo-shop.json");
        Files.writeString(shop, Files.readString(shop).replace("\"§c§lJedzenie\"", "\"§c§lPrzekąski\""));
        assertHas(server.run("Ewa /sklep reload", "/shopadmin list"), "[Ewa] Konfiguracja przeładowana!", "§c§lPrzekąski");
    }
}
