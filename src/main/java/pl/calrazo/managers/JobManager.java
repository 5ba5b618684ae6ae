/*
 * Credits a player's job work and runs timed "raise" boosts. addExpAndMoney is the entry point: it
 * builds money and EXP multipliers from level steps, prestige, the hegemon bonus, the admin job
 * bonus and any active raise, then applies the scaled EXP and money to the player's PlayerData. It
 * also announces level-ups, draws the action bar and adds to the work-time counter. That counter
 * triggers triggerRaise once it reaches the configured threshold. The raise lives on PlayerData as
 * remaining ticks plus a multiplier, and tick counts it down once per call for each online player.
 */
package pl.calrazo.managers;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

import pl.calrazo.config.JobConfig;
import pl.calrazo.jobs.HegemonBonus;
import pl.calrazo.jobs.JobData;
import pl.calrazo.jobs.JobType;

public class JobManager {

    private final DataManager dataManager;

    public JobManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    /**
     * Scales baseExp and baseMoney by separate multipliers and credits them. Example: level 25
     * with moneyScalingPerTenLevels 0.05 gives 1 + 2·0.05 = 1.1 for money and 1.0 for EXP (25/50 =
     * 0); an active ×2 raise then makes them 2.2 and 2.0.
     */
    public void addExpAndMoney(ServerPlayer player, JobType jobType, double baseExp, double baseMoney) {
        PlayerData data = dataManager.getPlayerData(player.getUUID(), player.getName().getString());

        // Rewards for a job other than the active one are dropped entirely, so work time is not
        // counted either.
        if (data.getActiveJob() != jobType) return;

        JobData jobData = data.getJobData(jobType);

        double moneyMultiplier = 1.0;
        double expMultiplier = 1.0;

        JobConfig cfg = JobConfig.get();

        // Bonus co 10 leveli
        int scalingSteps = jobData.getLevel() / 10;
        // Integer division makes the step count 0 for levels 0–9, 1 for 10–19, and so on; level
        // steps add to the multiplier, while every later bonus multiplies it.
        moneyMultiplier += scalingSteps * cfg.moneyScalingPerTenLevels;

        // Bonus EXP co 50 leveli
        int expSteps = jobData.getLevel() / 50;
        expMultiplier += expSteps * cfg.expScalingPerFiftyLevels;

        // Bonus z Prestiżu
        if (jobData.getPrestigeLevel() > 0) {
            // The prestige bonus is a fraction on top of 1.0, so 0.25 scales both rewards by 1.25.
            double prestigeBonus = 1.0 + jobData.getPrestigeBonus();
            moneyMultiplier *= prestigeBonus;
            expMultiplier *= prestigeBonus;
        }

        // Bonus z Hegemona
        if (jobData.getActiveBonus() != null) {
            moneyMultiplier *= jobData.getActiveBonus().getMoneyMultiplier();
            expMultiplier *= jobData.getActiveBonus().getExpMultiplier();
        }

        // Bonus admina na pracę
        double adminBonus = JobBonusManager.get().getMultiplier(jobType);
        // Only admin multipliers above 1.0 are applied; a value of 1.0 or lower leaves the rewards
        // unchanged.
        if (adminBonus > 1.0) {
            moneyMultiplier *= adminBonus;
            expMultiplier *= adminBonus;
        }

        // Podwyżka
        if (hasActiveRaise(player.getUUID())) {
            double currentRaiseMultiplier = data.getRaiseMultiplier();
            // Covers a record whose raise ticks are positive while the stored multiplier is 0 or
            // less; such a raise counts as ×2.
            if (currentRaiseMultiplier <= 0) currentRaiseMultiplier = 2.0; // Fallback
            moneyMultiplier *= currentRaiseMultiplier;
            expMultiplier *= currentRaiseMultiplier;
        }

        double finalExp = baseExp * expMultiplier;
        double finalMoney = baseMoney * moneyMultiplier;

        // The level is read before addExp so a level-up can be detected; if one addExp crosses
        // several levels, handleLevelUp runs once with the final level.
        int oldLevel = jobData.getLevel();
        jobData.addExp(finalExp);

        if (jobData.getLevel() > oldLevel) {
            handleLevelUp(player, jobType, oldLevel, jobData.getLevel());
        }

        data.addBalance(finalMoney);
        sendExpActionBar(player, jobType, jobData, finalExp, finalMoney);
        // Each reward call counts as 20 ticks of work, whatever time has actually passed.
        incrementWorkTime(player);
        dataManager.saveSoon();
    }

    /**
     * Only newLevel is compared, by equality, so a level jumped over inside a single addExp does
     * not trigger its bonus or sound.
     */
    private void handleLevelUp(ServerPlayer player, JobType jobType, int oldLevel, int newLevel) {
        player.sendSystemMessage(Component.literal("§6§lAWANS! §eOsiągnięto §b" + newLevel + " §epoziom w pracy §a" + jobType.getDisplayName() + "§e!"));
        player.playNotifySound(SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1f, 1f);

        JobConfig cfg = JobConfig.get();

        // Premia za osiągnięcie poziomu z konfiguracji
        if (newLevel == cfg.milestoneLevelBonus) {
            PlayerData data = dataManager.getPlayerData(player.getUUID());
            data.addBalance(cfg.milestoneMoney);
            // This EXP is added after the level-up check in addExpAndMoney, so a further level
            // gained from it is not announced.
            data.getJobData(jobType).addExp(cfg.milestoneExp); // Add EXP along with money
            player.sendSystemMessage(Component.literal("§2Otrzymano premię " + String.format("%.0f", cfg.milestoneMoney) + "$ oraz " + String.format("%.0f", cfg.milestoneExp) + " EXP za " + cfg.milestoneLevelBonus + " poziom!"));
            player.playNotifySound(SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 1f, 1f);
        } else if (newLevel == 100 || newLevel == 200 || newLevel == 300 || newLevel == 400 || newLevel == cfg.maxJobLevel) {
            player.playNotifySound(SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 1f, 0.5f);
        }
    }

    public void resetJobForHegemon(ServerPlayer player, JobType jobType, HegemonBonus bonus) {
        PlayerData data = dataManager.getPlayerData(player.getUUID(), player.getName().getString());
        JobData jobData = data.getJobData(jobType);

        // Below level 500, or at hegemon level 5 or more, the call does nothing and gives the
        // player no message.
        if (jobData.getLevel() >= 500 && jobData.getHegemonLevel() < 5) {
            jobData.resetForHegemon(bonus);
            dataManager.saveSoon();

            // The broadcast reads the hegemon level after resetForHegemon, so it shows the newly
            // reached value.
            player.getServer().getPlayerList().broadcastSystemMessage(
                    Component.literal("§d§lHEGEMON! §eGracz §b" + player.getName().getString() + " §eosiągnął poziom Hegemona " + jobData.getHegemonLevel() + " w pracy " + jobType.getDisplayName() + "!"),
                    false
            );
            player.sendSystemMessage(Component.literal("§6Osiągnąłeś poziom Hegemona! Wpisz §e/hf " + jobType.name() + " §6aby odebrać nagrody!"));
            player.playNotifySound(SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1f, 1f);
        }
    }

    private void sendExpActionBar(ServerPlayer player, JobType jobType, JobData jobData, double expGained, double moneyGained) {
        double currentExp = jobData.getExp();
        double requiredExp = jobData.getRequiredExpForNextLevel();

        int barLength = 20;
        // Example: 150 of 400 EXP gives 7.5, truncated to 7 green segments; the cap keeps
        // overflowing EXP from drawing more than 20.
        int filled = (int) ((currentExp / requiredExp) * barLength);
        if (filled > barLength) filled = barLength;

        StringBuilder bar = new StringBuilder();
        for (int i = 0; i < barLength; i++) {
            bar.append(i < filled ? "§a|" : "§8|");
        }

        String msg = "§e" + jobType.getDisplayName() + " §7Lvl §b" + jobData.getLevel() + " " + bar.toString() +
                " §f" + String.format("%.0f", currentExp) + "/" + String.format("%.0f", requiredExp) +
                " §a+" + String.format("%.1f", expGained) + "XP §6+" + String.format("%.2f", moneyGained) + "$";

        // Sent as an action-bar packet on the player's connection, so it replaces the previous bar
        // text instead of adding chat lines.
        player.connection.send(new ClientboundSetActionBarTextPacket(Component.literal(msg)));
    }

    // === PODWYŻKI ZARÓBKOWE ===

    public void incrementWorkTime(ServerPlayer player) {
        // Adds 20 ticks per call. Example: with a threshold of 12000 ticks, 600 reward calls
        // trigger a raise.
        UUID uuid = player.getUUID();
        PlayerData data = dataManager.getPlayerData(uuid, player.getName().getString());

        int currentTime = data.getActiveWorkTime() + 20; // +20 ticków przy każdym wywołaniu
        data.setActiveWorkTime(currentTime);

        // During a raise the counter keeps growing without a reset, so the first call after the
        // raise ends can start a new one at once.
        if (currentTime >= JobConfig.get().raiseWorkThresholdTicks && !hasActiveRaise(uuid)) {
            triggerRaise(player);
            data.setActiveWorkTime(0); // Zerujemy timer po przyznaniu podwyżki
        }
    }

    /**
     * Picks a multiplier from cumulative percentage bands and replaces any raise in progress.
     * Example: chances 1/2/5/7/10 give ×30 for rolls below 1, ×15 below 3, ×6 below 8, ×5 below
     * 15, ×4 below 25 and ×2 otherwise. Configured seconds are turned into ticks at 20 per second.
     */
    public void triggerRaise(ServerPlayer player) {
        UUID uuid = player.getUUID();
        PlayerData data = dataManager.getPlayerData(uuid, player.getName().getString());

        // Losowanie podwyżki
        JobConfig cfg = JobConfig.get();

        double randomVal = Math.random() * 100;
        double chosenMultiplier;
        int durationTicks;

        if (randomVal < cfg.raiseChanceX30) {
            chosenMultiplier = 30.0;
            durationTicks = cfg.raiseDurationX30Seconds * 20;
        } else if (randomVal < (cfg.raiseChanceX30 + cfg.raiseChanceX15)) {
            chosenMultiplier = 15.0;
            durationTicks = cfg.raiseDurationX15Seconds * 20;
        } else if (randomVal < (cfg.raiseChanceX30 + cfg.raiseChanceX15 + cfg.raiseChanceX6)) {
            chosenMultiplier = 6.0;
            durationTicks = cfg.raiseDurationX6Seconds * 20;
        } else if (randomVal < (cfg.raiseChanceX30 + cfg.raiseChanceX15 + cfg.raiseChanceX6 + cfg.raiseChanceX5)) {
            chosenMultiplier = 5.0;
            durationTicks = cfg.raiseDurationX5Seconds * 20;
        } else if (randomVal < (cfg.raiseChanceX30 + cfg.raiseChanceX15 + cfg.raiseChanceX6 + cfg.raiseChanceX5 + cfg.raiseChanceX4)) {
            chosenMultiplier = 4.0;
            durationTicks = cfg.raiseDurationX4Seconds * 20;
        } else {
            chosenMultiplier = 2.0; // X2 jako podstawa
            durationTicks = cfg.raiseDurationX2Seconds * 20;
        }

        data.setRaiseTicksRemaining(durationTicks);
        data.setRaiseMultiplier(chosenMultiplier);
        dataManager.saveSoon();

        // Integer division, so a raise shorter than 60 seconds is announced as 0 minutes.
        int durationMinutes = durationTicks / 1200; // 1200 ticków = 1 minuta

        player.getServer().getPlayerList().broadcastSystemMessage(
                Component.literal("§a§lPODWYŻKA! §eGracz §b" + player.getName().getString() + " §edostaje podwyżkę w pracy! (Zarobki i EXP x" + chosenMultiplier + " na " + durationMinutes + " minut)!"),
                false
        );

        player.playNotifySound(SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1f, 1.5f);
    }

    public boolean hasActiveRaise(UUID uuid) {
        PlayerData data = dataManager.getPlayerData(uuid);
        // Uses the single-argument lookup, so a missing record counts as having no raise.
        return data != null && data.getRaiseTicksRemaining() > 0;
    }

    /**
     * Must run once per server tick for raise durations to match their configured seconds. Only
     * online players count down, so time spent offline does not use up a raise. Expiry only clears
     * the multiplier here and does not request a save.
     */
    public void tick(MinecraftServer server) {
        // Zmniejszaj pozostały czas podwyżki
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            PlayerData data = dataManager.getPlayerData(player.getUUID(), player.getName().getString());
            int remaining = data.getRaiseTicksRemaining();
            if (remaining > 0) {
                data.setRaiseTicksRemaining(remaining - 1);
                // remaining - 1 is checked instead of a fresh read, so the expiry message is sent
                // exactly on the tick the count reaches 0.
                if (remaining - 1 <= 0) {
                    data.setRaiseMultiplier(0.0);
                    player.sendSystemMessage(Component.literal("§eTwoja podwyżka się skończyła."));
                }
            }
        }
    }
}
