/*
 * Checks choosing a job by name with the change cooldown, which the test lifts by reloading the
 * config, and the help, info and top commands.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;

import org.junit.jupiter.api.Test;

/** Choosing a job by name, and the information commands. */
class JobChoiceTest extends ServerTest {
    @Test
    void choosingAJobAppliesTheChangeCooldownAndRefusesUnknownJobs() throws Exception {
        server.run("join Ala");
        assertHas(server.run("Ala /job wybierz kucharz"), "Nie ma takiej pracy. Wpisz /job help");
        assertHas(server.run("Ala /job wybierz drwal"), "§aZatrudniłeś się jako §eDrwal§a!");
        // A second choice right after the first hits the cooldown, with 299s left, and the job
        // stays Drwal.
        assertHas(server.run("Ala /job wybierz gornik", "Ala /job info"), "Musisz poczekać jeszcze §e299s", "Zawód: §eDrwal");
        // A cooldown of 0 lets the change through; {} is written back afterwards to restore the
        // defaults.
        server.reloadJobConfig("{\"jobChangeCooldownSeconds\": 0}");
        assertHas(server.run("Ala /job wybierz gornik"), "§aZatrudniłeś się jako §eGórnik§a!");
        server.reloadJobConfig("{}");
    }

    @Test
    void helpInfoAndTopDescribeTheJobs() {
        server.run("join Bartek", "join Celina");
        assertHas(server.run("Bartek /job help"), "§6--- §e§lSYSTEM PRAC §6---", "§e- WEDKARZ (Wędkarz)", "§e- ZAKLINACZ (Zaklinacz)");
        assertHas(server.run("Bartek /job info"), "Nie masz aktywnej pracy");
        server.run("Bartek /job wybierz gornik", "/jobadmin setlevel Celina gornik 40", "/jobadmin setlevel Bartek gornik 12",
                "/jobadmin sethegemon Celina gornik 2");
        // At level 12 the next level needs 1615.7 EXP.
        assertHas(server.run("Bartek /job info"), "Zawód: §eGórnik", "Poziom: §a12 §8/ §2500", "§7EXP: §b0.0 §8/ §31615.7",
                "Poziom Hegemona: §80 / 5", "Postęp podwyżki", "[ŁATWY]");
        assertHas(server.run("Bartek /job top"), "Użycie: §6/job top <praca>");
        // The top list accepts both the plain job name and the display name with its accent.
        for (String job : new String[] {"gornik", "Górnik"}) {
            String top = server.run("Bartek /job top " + job);
            // Celina ranks first on level alone, with her Hegemon level in brackets, though she
            // never chose the job.
            assertHas(top, "TOP 10 §6- §eGórnik", "§e1. §bCelina §7- Lvl §a40 §d[H2]", "§e2. §bBartek §7- Lvl §a12");
        }
        assertHas(server.run("Bartek /job top kucharz"), "§cNie ma takiej pracy.");
    }
}
