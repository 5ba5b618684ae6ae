/*
 * Registers the /job and /hf chat commands with Brigadier and implements each subcommand as a
 * static handler. Each handler looks up the caller's PlayerData through CalraZo's data manager and
 * answers with localized chat lines from Lang. A handler resolves a JobType from the "praca"
 * argument or from the player's active job, then opens a menu (JobsGui, HegemonMenu), changes job
 * data and saves, or prints status. The class keeps no state of its own. Handlers return 1 on
 * success and 0 on refusal or any exception, so a sender that is not a player simply gets 0.
 */
package pl.calrazo.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import pl.calrazo.CalraZo;
import pl.calrazo.config.JobConfig;
import pl.calrazo.gui.HegemonMenu;
import pl.calrazo.gui.JobsGui;
import pl.calrazo.jobs.HegemonBonus;
import pl.calrazo.jobs.JobData;
import pl.calrazo.jobs.JobType;
import pl.calrazo.managers.PlayerData;
import pl.calrazo.util.Lang;

public class JobCommand {

    /**
     * Suggests the lowercase enum names; handlers that use JobType.valueOf uppercase the argument
     * first, so every suggested value resolves. StringArgumentType.word() only accepts an unquoted
     * single word, so display names containing spaces cannot be typed here.
     */
    private static final SuggestionProvider<CommandSourceStack> JOB_SUGGESTIONS =
            (context, builder) -> {
                String[] jobNames = Arrays.stream(JobType.values())
                        .map(j -> j.name().toLowerCase())
                        .toArray(String[]::new);
                return SharedSuggestionProvider.suggest(jobNames, builder);
            };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Bare /job and /job gui share the same handler, and /job top without an argument falls
        // back to a usage message instead of failing to parse.
        dispatcher.register(Commands.literal("job")
                .executes(JobCommand::openJobsGui)
                .then(Commands.literal("gui").executes(JobCommand::openJobsGui))
                .then(Commands.literal("wybierz")
                        .then(Commands.argument("praca", StringArgumentType.word())
                                .suggests(JOB_SUGGESTIONS)
                                .executes(JobCommand::chooseJob)))
                .then(Commands.literal("info").executes(JobCommand::showInfo))
                .then(Commands.literal("reset")
                        .then(Commands.argument("praca", StringArgumentType.word())
                                .suggests(JOB_SUGGESTIONS)
                                .executes(JobCommand::resetHegemon)))
                .then(Commands.literal("top")
                        .executes(JobCommand::showTopHelp)
                        .then(Commands.argument("praca", StringArgumentType.word())
                                .suggests(JOB_SUGGESTIONS)
                                .executes(JobCommand::showTop)))
                .then(Commands.literal("help").executes(JobCommand::showHelp))
                .then(Commands.literal("quest").executes(JobCommand::showQuest))
                .then(Commands.literal("prestiz").executes(JobCommand::doPrestige))
        );

        // /hf is a separate root literal, and its only form requires a job argument.
        dispatcher.register(Commands.literal("hf")
                .then(Commands.argument("praca", StringArgumentType.word())
                        .suggests(JOB_SUGGESTIONS)
                        .executes(JobCommand::openHegemonMenu)));
    }

    private static int openJobsGui(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            // The title is computed lazily inside getDisplayName, so it resolves the player again
            // from the command context rather than capturing the outer variable.
            player.openMenu(new MenuProvider() {
                @Nonnull @Override
                public Component getDisplayName() {
                    try {
                        ServerPlayer p = ctx.getSource().getPlayerOrException();
                        PlayerData pd = CalraZo.getDataManager().getPlayerData(p.getUUID(), p.getName().getString());
                        return Component.literal(Lang.get(pd, "job.gui.title"));
                    } catch (Exception e) { return Component.literal("§6Job"); }
                }
                @Nonnull @Override
                public AbstractContainerMenu createMenu(int id, @Nonnull Inventory inv, @Nonnull Player p) {
                    // The player argument is ignored; JobsGui only receives the window id and the
                    // opening player's inventory.
                    return new JobsGui(id, inv);
                }
            });
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Works only with an active job; otherwise it sends the short "no active job" message and
     * returns 0.
     */
    private static int showQuest(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            PlayerData data = CalraZo.getDataManager()
                    .getPlayerData(player.getUUID(), player.getName().getString());

            JobType type = data.getActiveJob();
            if (type == null) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "job.no_active_short")));
                return 0;
            }

            // The daily reset check runs before the status is read, so a player returning on a new
            // day sees fresh quests instead of yesterday's progress.
            pl.calrazo.managers.DailyQuestManager.checkAndResetIfNewDay(data);

            player.sendSystemMessage(Component.literal(Lang.get(data, "job.quest.header")));
            // The status comes back as one newline-separated string, and each line is sent as its
            // own chat message. The weekly block below is printed without a reset check of its
            // own.
            String[] lines = pl.calrazo.managers.DailyQuestManager.getStatusLines(data, type).split("\n");
            for (String line : lines)
                player.sendSystemMessage(Component.literal(line));
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.quest.footer")));

            player.sendSystemMessage(Component.literal(Lang.get(data, "job.weekly.header")));
            for (String line : pl.calrazo.managers.WeeklyQuestManager.getStatusLine(data, type).split("\n"))
                player.sendSystemMessage(Component.literal(line));
            return 1;
        } catch (Exception e) { return 0; }
    }

    private static int openHegemonMenu(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            // Only the exact enum name is accepted here (case-insensitive), unlike /job top, which
            // also matches display names.
            String jobName = StringArgumentType.getString(ctx, "praca").toUpperCase();

            JobType type;
            try {
                type = JobType.valueOf(jobName);
            } catch (IllegalArgumentException e) {
                PlayerData hfErrData = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
                player.sendSystemMessage(Component.literal(Lang.get(hfErrData, "job.not_found_short")));
                return 0;
            }

            // The player data and the type are captured by the anonymous MenuProvider, so the
            // title uses the data's language at the moment the menu is built.
            PlayerData hfData = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            player.openMenu(new MenuProvider() {
                @Nonnull @Override
                public Component getDisplayName() {
                    return Component.literal(Lang.get(hfData, "job.hf.title", type.getDisplayName()));
                }
                @Nonnull @Override
                public AbstractContainerMenu createMenu(int id, @Nonnull Inventory inv, @Nonnull Player p) {
                    return new HegemonMenu(id, inv, type);
                }
            });
            return 1;
        } catch (Exception e) { return 0; }
    }

    private static int showHelp(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            PlayerData helpData = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            player.sendSystemMessage(Component.literal(Lang.get(helpData, "job.help.header")));
            player.sendSystemMessage(Component.literal(Lang.get(helpData, "job.help.choose")));
            player.sendSystemMessage(Component.literal(Lang.get(helpData, "job.help.info")));
            player.sendSystemMessage(Component.literal(Lang.get(helpData, "job.help.reset")));
            player.sendSystemMessage(Component.literal(""));
            player.sendSystemMessage(Component.literal(Lang.get(helpData, "job.help.jobs")));
            // Each job is listed by its raw enum name, the form /job wybierz expects, followed by
            // its display name.
            for (JobType job : JobType.values())
                player.sendSystemMessage(Component.literal("§e- " + job.name() + " (" + job.getDisplayName() + ")"));
            player.sendSystemMessage(Component.literal(Lang.get(helpData, "job.help.mechanics")));
            player.sendSystemMessage(Component.literal(Lang.get(helpData, "job.help.mech1")));
            player.sendSystemMessage(Component.literal(Lang.get(helpData, "job.help.mech2")));
            player.sendSystemMessage(Component.literal(Lang.get(helpData, "job.help.mech3")));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Switches the active job, subject to a cooldown measured from the last change.
     */
    private static int chooseJob(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            String jobName = StringArgumentType.getString(ctx, "praca").toUpperCase();

            JobType type;
            try {
                type = JobType.valueOf(jobName);
            } catch (IllegalArgumentException e) {
                PlayerData errData = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
                player.sendSystemMessage(Component.literal(Lang.get(errData, "job.not_found")));
                return 0;
            }

            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());

            // Sprawdz cooldown od ostatniej zmiany pracy (z konfiguracji)
            long now      = System.currentTimeMillis();
            // The configured seconds are converted to milliseconds with a long multiplier, so
            // large values do not overflow int arithmetic.
            long cooldownMs = JobConfig.get().jobChangeCooldownSeconds * 1000L;
            long elapsed    = now - data.getLastJobChangeTime();

            // A player with no active job bypasses the cooldown. Picking the same job again still
            // counts as a change. With a 60 s cooldown and 45,500 ms elapsed, remainSec = (60000 -
            // 45500) / 1000 = 14, because integer division truncates. A cooldown of 0 never
            // blocks.
            if (data.getActiveJob() != null && elapsed < cooldownMs) {
                long remainSec = (cooldownMs - elapsed) / 1000L;
                player.sendSystemMessage(Component.literal(
                    Lang.get(data, "job.cooldown2", remainSec)));
                return 0;
            }

            data.setActiveJob(type);
            data.setLastJobChangeTime(now);
            // The timestamp is set together with the job, and the save is synchronous, so the
            // cooldown survives a restart right after the change.
            CalraZo.getDataManager().save();
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.chosen", type.getDisplayName())));
            return 1;
        } catch (Exception e) { return 0; }
    }

    private static int showInfo(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            JobType type = data.getActiveJob();
            if (type == null) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "job.no_active")));
                return 0;
            }
            JobData jobData = data.getJobData(type);
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.info.header")));
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.info.profession", type.getDisplayName())));

            // ── Poziom na 500 z paskiem postępu ──────────────────────────────
            int lvl = jobData.getLevel();
            // Level progress is shown against a fixed cap of 500. Level 250 gives 50% and 10 of 20
            // bar segments. A level above 500 prints a percentage over 100, while buildBar clamps
            // the bar itself.
            int lvlPercent = (int) ((lvl / 500.0) * 100.0);
            String lvlBar = buildBar(lvlPercent, 20);
            player.sendSystemMessage(Component.literal(
                Lang.get(data, "job.info.level", lvl, lvlBar, lvlPercent)));

            // ── EXP do następnego poziomu ─────────────────────────────────────
            double exp    = jobData.getExp();
            double expNeeded = jobData.getRequiredExpForNextLevel();
            // A required amount of zero or less is shown as a full bar. Otherwise, for example,
            // 37.5 of 150 exp gives 25%. Overshoot is clamped to 100.
            int expPercent = expNeeded > 0 ? (int)((exp / expNeeded) * 100.0) : 100;
            if (expPercent > 100) expPercent = 100;
            String expBar = buildBar(expPercent, 20);
            player.sendSystemMessage(Component.literal(
                Lang.get(data, "job.info.exp", String.format("%.1f", exp), String.format("%.1f", expNeeded), expBar, expPercent)));
            // ── Prestiż ──────────────────────────────────────────────────────
            if (jobData.getPrestigeLevel() > 0) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "job.info.prestige", jobData.getPrestigeLevel(), (int)(jobData.getPrestigeBonus()*100))));
            } else if (jobData.getLevel() >= 500) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "job.info.prestige_av")));
            }

            // ── Hegemon ───────────────────────────────────────────────────────
            if (jobData.getHegemonLevel() > 0) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "job.info.hegemon", jobData.getHegemonLevel())));
                // The active bonus line is printed only when a hegemon level exists and a bonus is
                // set.
                if (jobData.getActiveBonus() != null)
                    player.sendSystemMessage(Component.literal(Lang.get(data, "job.info.hegemon_bon", jobData.getActiveBonus().getDescription())));
            } else {
                player.sendSystemMessage(Component.literal(Lang.get(data, "job.info.hegemon_no")));
            }

            // ── Progress award raise ──────────────────────────────────────────
            int workTime = data.getActiveWorkTime();
            // The threshold is clamped to at least 1 so a zero or negative config value cannot
            // divide by zero. With 3000 ticks worked of a 12000 threshold the line shows 25%, 150
            // s of 600 s, at 20 ticks per second.
            int workThresholdTicks = Math.max(1, JobConfig.get().raiseWorkThresholdTicks);
            int workPercent = (int)(((double) workTime / workThresholdTicks) * 100.0);
            if (workPercent > 100) workPercent = 100;
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.info.raise_prog", workPercent, workTime / 20, workThresholdTicks / 20)));
            if (data.getRaiseTicksRemaining() > 0) {
                // Remaining raise time is converted from ticks to whole seconds by truncating
                // division by 20.
                int remainSec = data.getRaiseTicksRemaining() / 20;
                player.sendSystemMessage(Component.literal(Lang.get(data, "job.info.raise_act", data.getRaiseMultiplier(), remainSec)));
            }

            // ── Questy dzienne ────────────────────────────────────────────────
            pl.calrazo.managers.DailyQuestManager.checkAndResetIfNewDay(data);
            player.sendSystemMessage(Component.literal("§8---"));
            for (String line : pl.calrazo.managers.DailyQuestManager.getStatusLines(data, type).split("\n"))
                player.sendSystemMessage(Component.literal(line));
            return 1;
        } catch (Exception e) { return 0; }
    }

    private static int showTop(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            String jobName = StringArgumentType.getString(ctx, "praca");

            PlayerData topData = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            // Uses the accent- and punctuation-insensitive resolver, so either the enum name or
            // the display name is accepted.
            JobType type = resolveJobType(jobName);
            if (type == null) {
                player.sendSystemMessage(Component.literal(Lang.get(topData, "job.not_found_short")));
                return 0;
            }

            Map<UUID, PlayerData> allData = CalraZo.getDataManager().getAllPlayerData();
            List<Map.Entry<UUID, PlayerData>> sorted = new ArrayList<>(allData.entrySet());
            // Sorts every known player by level, highest first, and breaks ties by exp, highest
            // first. The first reversed applies only to the level comparator, and the exp
            // comparator is reversed on its own. For A (lvl 120, exp 40), B (lvl 120, exp 90) and
            // C (lvl 300) the order is C, B, A.
            sorted.sort(Comparator
                    .comparingInt((Map.Entry<UUID, PlayerData> e) -> e.getValue().getJobData(type).getLevel()).reversed()
                    .thenComparing(Comparator.comparingDouble((Map.Entry<UUID, PlayerData> e) -> e.getValue().getJobData(type).getExp()).reversed()));

            player.sendSystemMessage(Component.literal(Lang.get(topData, "job.top.header", type.getDisplayName())));

            // At most ten entries are shown; an empty player map yields count 0 and the "no
            // players" message.
            int count = Math.min(sorted.size(), 10);
            for (int i = 0; i < count; i++) {
                Map.Entry<UUID, PlayerData> entry = sorted.get(i);
                PlayerData pd = entry.getValue();
                JobData jd = pd.getJobData(type);
                String name = pd.getLastKnownName() != null
                        ? pd.getLastKnownName()
                        : entry.getKey().toString().substring(0, 8);
                String hegemon = jd.getHegemonLevel() > 0 ? " §d[H" + jd.getHegemonLevel() + "]" : "";
                player.sendSystemMessage(Component.literal(
                        "§e" + (i + 1) + ". §b" + name + " §7- Lvl §a" + jd.getLevel() + hegemon));
            }
            if (count == 0) player.sendSystemMessage(Component.literal(Lang.get(topData, "job.top.no_players")));
            return 1;
        } catch (Exception e) {
            // Unlike most handlers, this one reports the exception message to the sender instead
            // of failing silently.
            ctx.getSource().sendFailure(Component.literal("§cBłąd komendy /job top: " + e.getMessage()));
            return 0;
        }
    }

    private static int showTopHelp(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.top.usage")));
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.top.example")));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Returns null for null or blank input and for no match. Input and candidates are compared
     * after the same normalization, and the first job in enum order whose name or display name
     * matches wins.
     */
    private static JobType resolveJobType(String input) {
        if (input == null || input.isBlank()) return null;
        String raw = normalizeJob(input);
        for (JobType type : JobType.values()) {
            if (normalizeJob(type.name()).equals(raw)) return type;
            if (normalizeJob(type.getDisplayName()).equals(raw)) return type;
        }
        return null;
    }

    private static String normalizeJob(String value) {
        // NFD splits accented letters into a base letter plus combining marks, and \p{M} removes
        // the marks, so "ó" becomes "o".
        String n = java.text.Normalizer.normalize(value, java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
        // Anything outside ASCII letters and digits is then dropped, so "Rybak-2 " becomes
        // "RYBAK2". A letter such as ł, which has no decomposition, is removed rather than mapped.
        return n.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
    }

    /** Buduje pasek postępu z § kodów. */
    private static String buildBar(int percent, int width) {
        // Segment count truncates, so 45% of width 20 gives 9 green and 11 dark gray segments. For
        // 0..100 the bar is always exactly width characters long.
        int filled = (int)((percent / 100.0) * width);
        if (filled > width) filled = width;
        StringBuilder sb = new StringBuilder();
        sb.append("§a");
        for (int i = 0; i < filled; i++) sb.append('|');
        sb.append("§8");
        for (int i = filled; i < width; i++) sb.append('|');
        return sb.toString();
    }

    /**
     * Prestiges the active job if its data allows it, saves in the background and shows a framed
     * announcement with a sound.
     */
    private static int doPrestige(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            JobType type = data.getActiveJob();
            if (type == null) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "job.no_active_short")));
                return 0;
            }
            JobData jobData = data.getJobData(type);
            if (!jobData.canPrestige()) {
                player.sendSystemMessage(Component.literal(
                    Lang.get(data, "job.prestige.need", jobData.getLevel())));
                return 0;
            }
            // The new prestige number is computed from the level read before doPrestige runs, and
            // the messages use this value. The third line shows it times five, so prestige 3
            // prints 15.
            int newPrestige = jobData.getPrestigeLevel() + 1;
            jobData.doPrestige();
            // Saving is asynchronous here, unlike the blocking save used when choosing a job.
            CalraZo.getDataManager().saveAsync();

            // Efekty wizualne
            player.sendSystemMessage(Component.literal("§6§m                                "));
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.prestige.done1", newPrestige)));
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.prestige.done2", type.getDisplayName())));
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.prestige.done3", newPrestige*5)));
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.prestige.done4")));
            player.sendSystemMessage(Component.literal("§6§m                                "));
            // The notification sound plays only for this player, at full volume and a slightly
            // raised pitch.
            player.playNotifySound(SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1f, 1.2f);
            return 1;
        } catch (Exception e) {
            ctx.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    private static int resetHegemon(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            // As with /hf, the job must be given by its enum name. An unknown name gets a fixed,
            // unlocalized error.
            String jobName = StringArgumentType.getString(ctx, "praca").toUpperCase();
            JobType type;
            try { type = JobType.valueOf(jobName); }
            catch (IllegalArgumentException e) {
                player.sendSystemMessage(Component.literal("§cNie ma takiej pracy."));
                return 0;
            }
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            JobData jobData = data.getJobData(type);
            // Hegemon reset requires level 500 in that specific job, not in the active one, and is
            // capped at hegemon level 5.
            if (jobData.getLevel() < 500) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "job.hegemon.need500")));
                return 0;
            }
            if (jobData.getHegemonLevel() >= 5) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "job.hegemon.max")));
                return 0;
            }
            HegemonBonus[] allBonuses = HegemonBonus.values();
            // Math.random() is in [0, 1), so the scaled value truncates to an index from 0 to
            // length - 1. Each bonus is equally likely and the index cannot go out of bounds.
            HegemonBonus chosenBonus = allBonuses[(int)(Math.random() * allBonuses.length)];
            // The reset and the application of the bonus are delegated to the job manager; this
            // handler only validates and announces the result.
            CalraZo.getJobManager().resetJobForHegemon(player, type, chosenBonus);
            player.sendSystemMessage(Component.literal(Lang.get(data, "job.hegemon.done", chosenBonus.getDescription())));
            return 1;
        } catch (Exception e) { return 0; }
    }
}
