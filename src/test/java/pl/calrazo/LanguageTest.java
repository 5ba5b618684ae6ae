/*
 * Switches a player's language with /rev and checks that later messages and the command list
 * follow it. Choosing the current language again only prints a notice.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;

import org.junit.jupiter.api.Test;

class LanguageTest extends ServerTest {
    @Test
    void revListsTheCommandsAndSwitchesTheLanguageOfMessages() {
        server.run("join Ala");
        assertHas(server.run("Ala /rev"), "Lista komend", "§a/bank wyplac <kwota>", "§a/hf <praca>");
        assertHas(server.run("Ala /rev help"), "Lista komend");
        assertHas(server.run("Ala /rev english", "Ala /money", "Ala /rev", "Ala /rev english"),
                "Language set to §6English", "§eYour balance: §a0.00$", "Command List", "You already use English.");
        assertHas(server.run("Ala /rev polish", "Ala /money", "Ala /rev polish"),
                "Język ustawiony na §6Polski", "§eTwoje saldo: §a0.00$", "Już używasz języka polskiego.");
    }
}
