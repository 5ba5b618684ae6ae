/*
 * Gives each player one weekly quest per job, counts progress toward it and pays money and job
 * experience when the target is reached. The week key, progress per job, completed quest ids and
 * chosen quest id per job all live in PlayerData. Each public entry point first calls
 * checkAndResetIfNewWeek, so data left over from an earlier ISO week is wiped before anything is
 * read. getWeeklyQuest picks and stores the quest, track uses that quest to count progress and pay
 * the reward, and getStatusLine renders the same quest as chat text with a progress bar.
 */
package pl.calrazo.managers;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

import pl.calrazo.jobs.JobType;

public class WeeklyQuestManager {

    /**
     * Quest pool per job, filled once in the static block with five quests for each of seven jobs.
     * A job with no entry gets no weekly quest at all.
     */
    private static final Map<JobType, List<DailyQuest>> WEEKLY_POOL = new EnumMap<>(JobType.class);

    static {
        // Quest ids have to be unique across every list here, because findById scans all jobs and
        // returns the first match.
        List<DailyQuest> gornik = new ArrayList<>();
        gornik.add(new DailyQuest("GW1", "Tygodniowe wydobycie: 350 bloków", 350, 5000, 20000, DailyQuest.Difficulty.HARD));
        gornik.add(new DailyQuest("GW2", "Górniczy tydzień: 450 bloków", 450, 6000, 25000, DailyQuest.Difficulty.HARD));
        gornik.add(new DailyQuest("GW3", "Wielka szychta: 400 bloków", 400, 5500, 22000, DailyQuest.Difficulty.HARD));
        gornik.add(new DailyQuest("GW4", "Tygodniowa norma: 500 bloków", 500, 7000, 28000, DailyQuest.Difficulty.HARD));
        gornik.add(new DailyQuest("GW5", "Rekord tygodnia: 600 bloków", 600, 8500, 35000, DailyQuest.Difficulty.HARD));
        WEEKLY_POOL.put(JobType.GORNIK, gornik);

        List<DailyQuest> drwal = new ArrayList<>();
        drwal.add(new DailyQuest("DW1", "Tygodniowy wyrąb: 250 kłód", 250, 5000, 20000, DailyQuest.Difficulty.HARD));
        drwal.add(new DailyQuest("DW2", "Leśny tydzień: 320 kłód", 320, 6000, 25000, DailyQuest.Difficulty.HARD));
        drwal.add(new DailyQuest("DW3", "Wielka wycinka: 280 kłód", 280, 5500, 22000, DailyQuest.Difficulty.HARD));
        drwal.add(new DailyQuest("DW4", "Tygodniowa norma drwala: 380 kłód", 380, 7000, 28000, DailyQuest.Difficulty.HARD));
        drwal.add(new DailyQuest("DW5", "Rekord drwala: 450 kłód", 450, 8500, 35000, DailyQuest.Difficulty.HARD));
        WEEKLY_POOL.put(JobType.DRWAL, drwal);

        List<DailyQuest> budowniczy = new ArrayList<>();
        budowniczy.add(new DailyQuest("BW1", "Tygodniowa budowa: 400 bloków", 400, 5000, 20000, DailyQuest.Difficulty.HARD));
        budowniczy.add(new DailyQuest("BW2", "Wielki projekt: 500 bloków", 500, 6000, 25000, DailyQuest.Difficulty.HARD));
        budowniczy.add(new DailyQuest("BW3", "Epicka budowla tygodnia: 450 bloków", 450, 5500, 22000, DailyQuest.Difficulty.HARD));
        budowniczy.add(new DailyQuest("BW4", "Tygodniowa norma: 600 bloków", 600, 7000, 28000, DailyQuest.Difficulty.HARD));
        budowniczy.add(new DailyQuest("BW5", "Metropolia tygodnia: 750 bloków", 750, 8500, 35000, DailyQuest.Difficulty.HARD));
        WEEKLY_POOL.put(JobType.BUDOWNICZY, budowniczy);

        List<DailyQuest> wojownik = new ArrayList<>();
        wojownik.add(new DailyQuest("WW1", "Tygodniowe polowanie: 200 mobów", 200, 5000, 20000, DailyQuest.Difficulty.HARD));
        wojownik.add(new DailyQuest("WW2", "Tydzień masakry: 250 mobów", 250, 6000, 25000, DailyQuest.Difficulty.HARD));
        wojownik.add(new DailyQuest("WW3", "Wielka bitwa tygodnia: 220 mobów", 220, 5500, 22000, DailyQuest.Difficulty.HARD));
        wojownik.add(new DailyQuest("WW4", "Tygodniowa rzeź: 300 mobów", 300, 7000, 28000, DailyQuest.Difficulty.HARD));
        wojownik.add(new DailyQuest("WW5", "Armagedon tygodnia: 400 mobów", 400, 8500, 35000, DailyQuest.Difficulty.HARD));
        WEEKLY_POOL.put(JobType.WOJOWNIK, wojownik);

        List<DailyQuest> wedkarz = new ArrayList<>();
        wedkarz.add(new DailyQuest("FW1", "Tygodniowy połów: 120 ryb", 120, 5000, 20000, DailyQuest.Difficulty.HARD));
        wedkarz.add(new DailyQuest("FW2", "Wielki połów tygodnia: 150 ryb", 150, 6000, 25000, DailyQuest.Difficulty.HARD));
        wedkarz.add(new DailyQuest("FW3", "Rybny tydzień: 135 ryb", 135, 5500, 22000, DailyQuest.Difficulty.HARD));
        wedkarz.add(new DailyQuest("FW4", "Tygodniowa norma: 180 ryb", 180, 7000, 28000, DailyQuest.Difficulty.HARD));
        wedkarz.add(new DailyQuest("FW5", "Rekord połowów: 220 ryb", 220, 8500, 35000, DailyQuest.Difficulty.HARD));
        WEEKLY_POOL.put(JobType.WEDKARZ, wedkarz);

        List<DailyQuest> rolnik = new ArrayList<>();
        rolnik.add(new DailyQuest("FAW1", "Tygodniowe żniwa: 250 upraw", 250, 5000, 20000, DailyQuest.Difficulty.HARD));
        rolnik.add(new DailyQuest("FAW2", "Wielkie zbiory tygodnia: 320 upraw", 320, 6000, 25000, DailyQuest.Difficulty.HARD));
        rolnik.add(new DailyQuest("FAW3", "Rolniczy tydzień: 280 upraw", 280, 5500, 22000, DailyQuest.Difficulty.HARD));
        rolnik.add(new DailyQuest("FAW4", "Tygodniowa norma: 380 upraw", 380, 7000, 28000, DailyQuest.Difficulty.HARD));
        rolnik.add(new DailyQuest("FAW5", "Rekord rolnika: 450 upraw", 450, 8500, 35000, DailyQuest.Difficulty.HARD));
        WEEKLY_POOL.put(JobType.FARMER, rolnik);

        List<DailyQuest> zaklinacz = new ArrayList<>();
        zaklinacz.add(new DailyQuest("ZW1", "Tygodniowe zaklęcia: 400 pkt XP", 400, 5000, 20000, DailyQuest.Difficulty.HARD));
        zaklinacz.add(new DailyQuest("ZW2", "Wielka magia tygodnia: 500 pkt XP", 500, 6000, 25000, DailyQuest.Difficulty.HARD));
        zaklinacz.add(new DailyQuest("ZW3", "Magiczny tydzień: 450 pkt XP", 450, 5500, 22000, DailyQuest.Difficulty.HARD));
        zaklinacz.add(new DailyQuest("ZW4", "Tygodniowa norma: 600 pkt XP", 600, 7000, 28000, DailyQuest.Difficulty.HARD));
        zaklinacz.add(new DailyQuest("ZW5", "Legendarny zaklinacz tygodnia: 750 pkt XP", 750, 8500, 35000, DailyQuest.Difficulty.HARD));
        WEEKLY_POOL.put(JobType.ZAKLINACZ, zaklinacz);
    }

    /**
     * Builds a week key from the ISO week-based year and the ISO week number, zero-padded, so week
     * 5 becomes "W05". Near New Year the week-based year can differ from the calendar year. ISO
     * weeks start on Monday, which matches the reset note in the status line. LocalDate.now() uses
     * the JVM default time zone.
     */
    public static String currentWeek() {
        LocalDate now = LocalDate.now();
        int year = now.get(IsoFields.WEEK_BASED_YEAR);
        int week = now.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        return year + "-W" + String.format("%02d", week);
    }

    /**
     * Linear search over every pool. It returns null when a stored id no longer exists in any
     * pool.
     */
    private static DailyQuest findById(String id) {
        for (List<DailyQuest> pool : WEEKLY_POOL.values()) {
            for (DailyQuest q : pool) {
                if (q.id.equals(id)) return q;
            }
        }
        return null;
    }

    /**
     * Any mismatch between the stored key and the current week clears all three collections and
     * stamps the new week. A key that was never set counts as a mismatch. This must run before
     * progress is read, or last week's count would carry over.
     */
    public static void checkAndResetIfNewWeek(PlayerData data) {
        if (!currentWeek().equals(data.getWeeklyQuestWeek())) {
            data.getWeeklyQuestProgressMap().clear();
            data.getWeeklyQuestCompletedIds().clear();
            data.getWeeklyQuestIdMap().clear();
            data.setWeeklyQuestWeek(currentWeek());
        }
    }

    public static DailyQuest getWeeklyQuest(PlayerData data, JobType type) {
        // Running the reset first makes sure any stored id belongs to the current week.
        checkAndResetIfNewWeek(data);
        String storedId = data.getWeeklyQuestId(type);
        // A stored id wins, so the pick stays fixed for the week. If the id cannot be found in the
        // pool, the code falls through and picks again.
        if (storedId != null) {
            DailyQuest q = findById(storedId);
            if (q != null) return q;
        }

        // A job missing from the pool yields an empty list, and the method returns null.
        List<DailyQuest> pool = WEEKLY_POOL.getOrDefault(type, Collections.emptyList());
        if (pool.isEmpty()) return null;
        // Deterministic pick per player, week and job
        long seed = (data.getUuid() != null ? data.getUuid().getLeastSignificantBits() : 0L)
                ^ (LocalDate.now().get(IsoFields.WEEK_BASED_YEAR) * 1000L)
                ^ (LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) * 7L)
                ^ (type.ordinal() * 99991L);
        // The seed XORs the UUID's low bits, the year times 1000, the week times 7 and the job
        // ordinal times 99991. Equal inputs give equal seeds and so the same first nextInt. The
        // remainder by the pool size, five here, turns that value into a list index.
        int idx = Math.abs(new Random(seed).nextInt()) % pool.size();
        DailyQuest chosen = pool.get(idx);
        // Storing the id lets later calls this week go through findById instead of drawing again.
        data.setWeeklyQuestId(type, chosen.id);
        return chosen;
    }

    public static void track(ServerPlayer player, PlayerData data, JobType jobType, int amount) {
        checkAndResetIfNewWeek(data);

        DailyQuest quest = getWeeklyQuest(data, jobType);
        if (quest == null) return;
        // Once a quest id is in the completed set, more tracking does nothing, so the reward is
        // paid once per week.
        if (data.getWeeklyQuestCompletedIds().contains(quest.id)) return;

        // Progress is keyed by job, not by quest id, so a new pick after a reset starts again from
        // the cleared map.
        data.incrementWeeklyQuestProgress(jobType, amount);
        int progress = data.getWeeklyQuestProgress(jobType);

        // The check uses >=, so overshooting still completes the quest. For example, progress 348
        // plus an amount of 5 gives 353, which completes a target of 350.
        if (progress >= quest.target) {
            // The quest is marked completed before the reward is paid, so a later call for the
            // same week returns early at the completed check.
            data.getWeeklyQuestCompletedIds().add(quest.id);
            data.addBalance(quest.moneyReward);
            data.getJobData(jobType).addExp(quest.expReward);

            // The rewards are formatted with "%.0f", which shows them as whole numbers with no
            // decimals.
            player.sendSystemMessage(Component.literal(
                    "§d§l★★ TYGODNIOWY QUEST UKOŃCZONY! §e+"
                            + String.format("%.0f", quest.moneyReward) + "$ §7+§b"
                            + String.format("%.0f", quest.expReward) + " EXP §d§l★★"
            ));

            // The title, subtitle and sound go out only when the player has a server. The chat
            // message above is sent in either case.
            if (player.getServer() != null) {
                // The animation timings are fade-in 5, stay 60 and fade-out 20 ticks, and they are
                // sent before the title text.
                player.connection.send(new ClientboundSetTitlesAnimationPacket(5, 60, 20));
                player.connection.send(new ClientboundSetTitleTextPacket(
                        Component.literal("§d§l★★ TYGODNIOWY QUEST ★★")
                ));
                player.connection.send(new ClientboundSetSubtitleTextPacket(
                        Component.literal("§e+" + String.format("%.0f", quest.moneyReward)
                                + "$ §7+§b" + String.format("%.0f", quest.expReward) + " EXP")
                ));
                // Pitch 0.8 plays the challenge-complete sound slightly lower than normal.
                player.playNotifySound(SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.0f, 0.8f);
            }
        }
    }

    public static String getStatusLine(PlayerData data, JobType type) {
        checkAndResetIfNewWeek(data);
        DailyQuest quest = getWeeklyQuest(data, type);
        if (quest == null) return "§7Brak tygodniowego questa.";
        // A completed quest shows a check mark and a label instead of the progress bar.
        if (data.getWeeklyQuestCompletedIds().contains(quest.id)) {
            return "§d§l✔ §5" + quest.description + " §d(UKOŃCZONY)";
        }
        int progress = data.getWeeklyQuestProgress(type);
        // The percentage is truncated and capped at 100. For example, 175 of 350 gives 50, and an
        // overshoot of 400 of 350 still gives 100.
        int pct = Math.min(100, (int) (progress * 100.0 / quest.target));
        return "§d[TYGODNIOWY] §5" + quest.description
                + "\n   §8[" + buildBar(pct, 14) + "§8] §b" + progress
                + "§7/§b" + quest.target + " §8| §6+"
                + String.format("%.0f", quest.moneyReward) + "$ §8+§b"
                + String.format("%.0f", quest.expReward) + " EXP"
                + "\n   §8(Reset w każdy poniedziałek)";
    }

    /**
     * The filled length is the percentage scaled to the width, then truncated. At width 14, 50%
     * gives 7 pink and 7 grey bars, and 99% gives 13.86, which becomes 13.
     */
    private static String buildBar(int percent, int width) {
        int filled = (int) (percent / 100.0 * width);
        // The "§d" colour code starts the filled part in pink, and "§8" switches the remaining
        // bars to dark grey.
        StringBuilder sb = new StringBuilder("§d");
        for (int i = 0; i < filled; i++) sb.append('|');
        sb.append("§8");
        for (int i = filled; i < width; i++) sb.append('|');
        return sb.toString();
    }
}
