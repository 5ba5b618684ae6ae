/*
 * Drives the random work raise on a shared server. Work past a tick threshold draws a multiplier
 * for pay and XP, which counts down only while its player is online and ends with a message. An
 * admin command grants a raise directly, up to x30.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RaiseTest extends ServerTest {
    /**
     * Having the same name as ServerTest.start hides it, so JUnit runs only this one and the
     * server starts with these settings.
     */
    @BeforeAll
    static void start() throws Exception {
        server = GameServer.fresh("{\"raiseWorkThresholdTicks\": 60, \"raiseChanceX30\": 0, \"raiseChanceX15\": 100,"
                + " \"raiseDurationX15Seconds\": 2}");
    }

    @Test
    void workPastTheThresholdDrawsARaiseThatCountsDownOnlineAndEnds() {
        server.run("join Ala", "Ala /job wybierz drwal");
        assertLacks(server.run("Ala break oak_log 0 0 0", "Ala break oak_log 0 0 1"), "PODWYŻKA");
        assertHas(server.run("Ala break oak_log 0 0 2"),
                "[broadcast] §a§lPODWYŻKA! §eGracz §bAla §edostaje podwyżkę w pracy! (Zarobki i EXP x15.0 na 0 minut)!");
        // Base log pay of 5 XP and 2$ times 15 gives 75 XP and 30$.
        assertHas(server.run("Ala break oak_log 0 0 3"), "§a+75.0XP §6+30.00$");
        // Only the first 20 ticks are spent online, so the 100 offline ticks leave 1s of the 2s
        // raise.
        assertLacks(server.run("tick 20", "leave Ala", "tick 100", "join Ala"), "podwyżka się skończyła");
        assertHas(server.run("Ala /job info"), "§a§lAktywna podwyżka! §ex15.0 §7- pozostało §b1s");
        assertHas(server.run("tick 20"), "[Ala] §eTwoja podwyżka się skończyła.");
        assertHas(server.run("Ala break oak_log 0 0 4"), "§a+5.0XP §6+2.00$");
    }

    @Test
    void anAdminCanGiveARaise() {
        server.run("join Bob", "Bob /job wybierz wojownik");
        assertHas(server.run("/jobadmin giveraise Bob 4 1"), "§aDano podwyżkę §ex4.0 §ana §b1s §adla §bBob",
                "[Bob] §a§lPODWYŻKA! §eAdmin dał Ci podwyżkę x4.0 na 1 sekund!");
        assertHas(server.run("Bob kill zombie"), "§a+40.0XP §6+20.00$");
        assertHas(server.run("tick 20"), "[Bob] §eTwoja podwyżka się skończyła.");
        // 31 is above the x30 cap, so the command argument rejects it before any raise is given.
        assertHas(server.run("/jobadmin giveraise Bob 31 1"), "(failure) Double must not be more than 30.0");
    }
}
