/*
 * Starts its own server on a fresh game folder with no config. It completes the enchanter's easy
 * daily quest and the weekly quest through experience changes, then stops the server so the data
 * is saved. It then rewrites the stored quest dates to the past and restarts. Joining again must
 * replace them with today's date and the current week, with empty progress and completion lists.
 */
package pl.calrazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import pl.calrazo.managers.WeeklyQuestManager;

class QuestTest {

    @Test
    void workAdvancesQuestsThatPayOnceAndJoiningOnANewDayOrWeekResetsThem() throws Exception {
        GameServer server = GameServer.fresh(null);
        server.run("join Ala");
        assertHas(server.run("Ala /job quest"), "Brak aktywnej pracy");
        server.run("Ala /job wybierz zaklinacz");
        String quests = server.run("Ala /job quest");
        assertHas(quests, "DZIENNE QUESTY", "§a[ŁATWY]", "§e[ŚREDNI]", "§c[TRUDNY]", "TYGODNIOWY QUEST", "§b0§7/§b");
        // The first "0/target" line is the easy quest, so its target and reward are read from it.
        Matcher easy = Pattern.compile("§b0§7/§b(\\d+) §8\\| §6\\+(\\d+)\\$").matcher(quests);
        easy.find();
        int target = Integer.parseInt(easy.group(1));

        // target - 1 units stop one short of the easy target, so nothing completes.
        assertLacks(server.run("Ala xp -" + (target - 1)), "QUEST");
        String done = server.run("Ala xp -1");
        assertHas(done, "§6§l★ QUEST §a[ŁATWY]§6§l UKOŃCZONY! §e+" + easy.group(2) + "$", "(title) §6§l★ QUEST §a[ŁATWY]",
                "(subtitle) §e+" + easy.group(2) + "$", "(sound) minecraft:ui.toast.challenge_complete");
        // Further work does not pay the finished quest again.
        assertLacks(server.run("Ala xp -1"), "ŁATWY");
        // Progress keeps counting past the target, to target + 1.
        assertHas(server.run("Ala /job quest"), "§a§l✔ §a[ŁATWY]", "(UKOŃCZONY)", "§b" + (target + 1) + "§7/§b");
        assertHas(server.run("Ala xp -2000"), "TYGODNIOWY QUEST UKOŃCZONY!", "(title) §d§l★★ TYGODNIOWY QUEST ★★");
        Thread.sleep(1500); // the work's delayed save is written
        server.close();

        Path data = GameServer.DIR.resolve("calrazo_playerdata.json");
        Files.writeString(data, Files.readString(data).replace(LocalDate.now().toString(), "2000-01-01")
                .replace(WeeklyQuestManager.currentWeek(), "2000-W01"));
        server = GameServer.start();
        server.run("join Ala", "/sklep give Ala 1");
        // The file is read after Ala joins and her money changes.
        String saved = Files.readString(data);
        assertHas(saved, "\"dailyQuestDate\": \"" + LocalDate.now() + "\"", "\"weeklyQuestWeek\": \"" + WeeklyQuestManager.currentWeek() + "\"");
        // A split yields one more piece than there are matches, so minus one gives the count: both
        // the daily and the weekly progress are empty.
        assertEquals(2, saved.split("\"(daily|weekly)QuestProgress\": \\{\\}").length - 1, saved);
        assertEquals(2, saved.split("\"(daily|weekly)QuestCompletedIds\": \\[\\]").length - 1, saved);
        server.close();
    }
}
