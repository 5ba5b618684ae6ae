/*
 * Starts the server on a fresh game folder and checks its load message and the three files it
 * writes. It then restarts on the same folder and checks that balances, bank, job level, auctions
 * and shop edits were kept. A malformed player-data file is set aside and the server still starts,
 * with empty data.
 */
package pl.calrazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.calrazo.GameServer.assertHas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startWritesItsFilesAndARestartKeepsPlayersShopAndAuctions() throws Exception {
        // Standard error is captured only during start, and the finally block restores it even if
        // start throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        GameServer server;
        try {
            server = GameServer.fresh(null);
        } finally {
            System.setErr(err);
        }
        assertHas(log.toString(StandardCharsets.UTF_8), "Plugin zaladowany pomyslnie");
        assertTrue(Files.exists(GameServer.DIR.resolve("config/calrazo-shop.json")));
        assertTrue(Files.exists(GameServer.DIR.resolve("config/calrazo.json")));
        assertTrue(Files.exists(GameServer.DIR.resolve("calrazo_playerdata.json")));

        assertHas(server.run("join Ala", "op Ala", "Ala /hegemon gornik 1", "give Ala calrazo:iconh1_pickaxe", "give Ala calrazo:iconh5_sword", "Ala inv"),
                "calrazo:iconh1_pickaxe x1", "calrazo:iconh5_sword x1");
        // Depositing 40$ of the 100$ leaves 60$ in the wallet, and removing misc leaves 10
        // categories.
        server.run("/sklep give Ala 100", "Ala /bank wplac 40", "/shopadmin removecategory misc",
                "Ala /job wybierz drwal");
        server.run("/jobadmin setlevel Ala drwal 7", "Ala /ah dodaj 12.5");
        server.close();

        // Reopens on the files the closed server left, which the checks below expect to have been
        // kept.
        server = GameServer.start();
        assertHas(server.run("join Ala", "Ala /money", "Ala /sbank", "Ala /job info", "Ala /ah moje", "/shopadmin list", "Ala /ah"),
                "Twoje saldo: §a60.00$", "saldo w banku: §a40.00$", "Zawód: §eDrwal", "Poziom: §a7",
                "§6§lKilof Hegemona §8x1 §7| §a12.50$", "Kategorie sklepu (10)", "enchantments={minecraft:efficiency=6");
        server.close();
    }

    @Test
    void aMalformedPlayerDataFileIsKeptAsideAndTheServerStarts() throws Exception {
        GameServer.fresh(null).close();
        // Appending a brace breaks the saved JSON; the server must still start, give Ala an empty
        // balance and keep the broken text in a .broken file.
        String broken = Files.readString(GameServer.DIR.resolve("calrazo_playerdata.json")) + "{";
        Files.writeString(GameServer.DIR.resolve("calrazo_playerdata.json"), broken);
        GameServer server = GameServer.start();
        assertHas(server.run("join Ala", "Ala /money"), "Twoje saldo: §a0.00$");
        server.close();
        assertEquals(broken, Files.readString(GameServer.DIR.resolve("calrazo_playerdata.json.broken")));
    }
}
