/*
 * Registers an operator-only "jobadmin" command tree with Brigadier and implements every
 * subcommand as a static handler. Brigadier parses and range-checks the typed arguments, then
 * calls a handler that reads them back from the CommandContext by the same names used at
 * registration, such as "gracz" and "praca". Handlers that edit a player fetch that player's
 * PlayerData from CalraZo.getDataManager(), change job, money, raise or prestige fields, call
 * save() and then reply to the sender and sometimes to the target. The bonus subcommands work on
 * the shared JobBonusManager instead and announce to all online players. Handlers return 1 on
 * success and 0 when they report a failure through sendFailure.
 */
package pl.calrazo.commands;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Arrays;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import pl.calrazo.CalraZo;
import pl.calrazo.jobs.JobData;
import pl.calrazo.jobs.JobType;
import pl.calrazo.managers.PlayerData;

/**
 * Holds no instance state; every member is static and the only field is the suggestion provider,
 * so the class is used only through register.
 */
public class AdminCommand {
    /**
     * Suggests job names for the word-typed "praca" argument by lowercasing each JobType constant
     * name. It is only a hint, since a word argument accepts any text, and handlers validate it
     * themselves through JobType.valueOf after uppercasing. The array is rebuilt on every
     * suggestion request.
     */
    private static final SuggestionProvider<CommandSourceStack> JOB_SUGGESTIONS = (context, builder) -> {
        String[] jobNames = Arrays.stream(JobType.values())
                .map(j -> j.name().toLowerCase())
                .toArray(String[]::new);
        // SharedSuggestionProvider.suggest narrows the candidates to those matching what the user
        // has typed so far and completes the builder.
        return net.minecraft.commands.SharedSuggestionProvider.suggest(jobNames, builder);
    };

    /**
     * Argument names given here must match the strings the handlers later pass to the get methods,
     * or the lookup fails at run time. Brigadier enforces the bounds before any handler runs:
     * poziom 1 to 500 for setlevel, 0 to 5 for sethegemon and 0 to 100 for setprestige; exp and
     * the setmoney and setbank kwota at least 0; the addmoney kwota unbounded, so it may be
     * negative; giveraise mnoznik 1.0 to 30.0 and sekundy 1 to 3600; bonus mnoznik 1.0 to 100.0
     * and minuty 1 to 1440.
     */
    public static void register(com.mojang.brigadier.CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires check sits on the root literal, so every subcommand, help included, needs
        // permission level 2. Typing just "jobadmin" runs showHelp, and "reolad" is a second
        // literal bound to the same reloadConfig handler. The bonus "praca" argument uses its own
        // suggestion lambda that adds "all" to the job names.
        dispatcher.register(Commands.literal("jobadmin")
                .requires(source -> source.hasPermission(2))
                .executes(AdminCommand::showHelp)
                .then(Commands.literal("help")
                        .executes(AdminCommand::showHelp))
                .then(Commands.literal("reload")
                        .executes(AdminCommand::reloadConfig))
                .then(Commands.literal("reolad")
                        .executes(AdminCommand::reloadConfig))
                .then(Commands.literal("setlevel")
                        .then(Commands.argument("gracz", EntityArgument.player())
                                .then(Commands.argument("praca", StringArgumentType.word()).suggests(JOB_SUGGESTIONS)
                                        .then(Commands.argument("poziom", IntegerArgumentType.integer(1, 500))
                                                .executes(AdminCommand::setLevel)))))
                .then(Commands.literal("setexp")
                        .then(Commands.argument("gracz", EntityArgument.player())
                                .then(Commands.argument("praca", StringArgumentType.word()).suggests(JOB_SUGGESTIONS)
                                        .then(Commands.argument("exp", DoubleArgumentType.doubleArg(0))
                                                .executes(AdminCommand::setExp)))))
                .then(Commands.literal("sethegemon")
                        .then(Commands.argument("gracz", EntityArgument.player())
                                .then(Commands.argument("praca", StringArgumentType.word()).suggests(JOB_SUGGESTIONS)
                                        .then(Commands.argument("poziom", IntegerArgumentType.integer(0, 5))
                                                .executes(AdminCommand::setHegemon)))))
                .then(Commands.literal("setmoney")
                        .then(Commands.argument("gracz", EntityArgument.player())
                                .then(Commands.argument("kwota", DoubleArgumentType.doubleArg(0))
                                        .executes(AdminCommand::setMoney))))
                .then(Commands.literal("addmoney")
                        .then(Commands.argument("gracz", EntityArgument.player())
                                .then(Commands.argument("kwota", DoubleArgumentType.doubleArg())
                                        .executes(AdminCommand::addMoney))))
                .then(Commands.literal("setbank")
                        .then(Commands.argument("gracz", EntityArgument.player())
                                .then(Commands.argument("kwota", DoubleArgumentType.doubleArg(0))
                                        .executes(AdminCommand::setBank))))
                .then(Commands.literal("info")
                        .then(Commands.argument("gracz", EntityArgument.player())
                                .executes(AdminCommand::showPlayerInfo)))
                .then(Commands.literal("resetjob")
                        .then(Commands.argument("gracz", EntityArgument.player())
                                .then(Commands.argument("praca", StringArgumentType.word()).suggests(JOB_SUGGESTIONS)
                                        .executes(AdminCommand::resetJob))))
                .then(Commands.literal("giveraise")
                        .then(Commands.argument("gracz", EntityArgument.player())
                                .then(Commands.argument("mnoznik", DoubleArgumentType.doubleArg(1.0, 30.0))
                                        .then(Commands.argument("sekundy", IntegerArgumentType.integer(1, 3600))
                                                .executes(AdminCommand::giveRaise)))))
                // ── BONUS SYSTEM ─────────────────────────────────────
                .then(Commands.literal("bonus")
                        .then(Commands.argument("praca", StringArgumentType.word())
                                .suggests((ctx, b) -> net.minecraft.commands.SharedSuggestionProvider.suggest(
                                        java.util.stream.Stream.concat(
                                                java.util.Arrays.stream(JobType.values()).map(j -> j.name().toLowerCase()),
                                                java.util.stream.Stream.of("all")
                                        ).toArray(String[]::new), b))
                                .then(Commands.argument("mnoznik", DoubleArgumentType.doubleArg(1.0, 100.0))
                                        .then(Commands.argument("minuty", IntegerArgumentType.integer(1, 1440))
                                                .executes(AdminCommand::giveBonus)))))
                .then(Commands.literal("bonusinfo")
                        .executes(AdminCommand::bonusInfo))
                .then(Commands.literal("setprestige")
                        .then(Commands.argument("gracz", EntityArgument.player())
                                .then(Commands.argument("praca", StringArgumentType.word()).suggests(JOB_SUGGESTIONS)
                                        .then(Commands.argument("poziom", IntegerArgumentType.integer(0, 100))
                                                .executes(AdminCommand::setPrestige))))));
    }

    /**
     * Resolves the sender as a player only so that its PlayerData can be passed to Lang.get for
     * the help text. For the console or another non-player source, getPlayerOrException throws,
     * the exception is ignored and pd is passed to Lang.get as null.
     */
    private static int showHelp(CommandContext<CommandSourceStack> context) {
        net.minecraft.commands.CommandSourceStack source = context.getSource();
        pl.calrazo.managers.PlayerData pd = null;
        try {
            ServerPlayer sp = source.getPlayerOrException();
            pd = pl.calrazo.CalraZo.getDataManager().getPlayerData(sp.getUUID(), sp.getName().getString());
        } catch (Exception ignored) {}
        // One message per Lang key, printed in this order; a new subcommand needs both a key and a
        // line here to appear in the help. The other handlers send fixed literal strings and do
        // not go through Lang.
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.header")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.reload")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.info")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.setlevel")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.setexp")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.setheg")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.setmoney")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.addmoney")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.setbank")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.resetjob")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.giveraise")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.bonus")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.bonusinfo")));
        source.sendSystemMessage(net.minecraft.network.chat.Component.literal(pl.calrazo.util.Lang.get(pd, "admin.help.setprestige")));
        return 1;
    }

    /**
     * Reloads both config files and reports each as a numbered step. Exceptions are caught and
     * shown with their message instead of propagating, and the method returns 1 even when both
     * steps fail, so Brigadier counts it as a success.
     */
    private static int reloadConfig(CommandContext<CommandSourceStack> context) {
        try {
            pl.calrazo.config.JobConfig.reload();
            context.getSource().sendSystemMessage(Component.literal("§7[1/2] calrazo.json - §aOK"));
        } catch (Exception e) {
            context.getSource().sendSystemMessage(Component.literal("§c[1/2] calrazo.json - BLAD: " + e.getMessage()));
        }
        // Each config file is reloaded in its own try block, so a failure in calrazo.json does not
        // stop calrazo-shop.json from reloading. Each file's result is reported on its own line.
        try {
            // The null check reports a missing ConfigManager as step 2's error text instead of
            // letting it surface as a NullPointerException message.
            pl.calrazo.managers.ConfigManager mgr = pl.calrazo.CalraZo.getConfigManager();
            if (mgr != null) {
                mgr.reload();
                context.getSource().sendSystemMessage(Component.literal("§7[2/2] calrazo-shop.json - §aOK"));
            } else {
                context.getSource().sendSystemMessage(Component.literal("§c[2/2] calrazo-shop.json - BLAD: ConfigManager jest null"));
            }
        } catch (Exception e) {
            context.getSource().sendSystemMessage(Component.literal("§c[2/2] calrazo-shop.json - BLAD: " + e.getMessage()));
        }
        // Sent whatever the two steps produced, so this line alone does not mean the reload
        // worked.
        context.getSource().sendSystemMessage(Component.literal("§aPrzeladowanie zakonczone."));
        return 1;
    }

    /**
     * Sets an absolute job level and clears that job's experience, then saves and notifies both
     * the sender and the target.
     */
    private static int setLevel(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "gracz");
            // Uppercasing maps the lowercase suggestions back to constant names, so a job name
            // matches whatever letter case was typed.
            String jobName = StringArgumentType.getString(context, "praca").toUpperCase();
            int level = IntegerArgumentType.getInteger(context, "poziom");

            // An unknown name makes valueOf throw IllegalArgumentException, which the first catch
            // turns into its fixed reply. Any other IllegalArgumentException thrown later in the
            // try block lands in the same catch and gets the same reply.
            JobType type = JobType.valueOf(jobName);
            PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());
            JobData jobData = data.getJobData(type);
            
            jobData.setLevel(level);
            // Experience is zeroed after the level change, so no progress carries over: level 12
            // with 340 exp set to 20 ends as level 20 with 0 exp.
            jobData.setExp(0);
            CalraZo.getDataManager().save();

            context.getSource().sendSystemMessage(Component.literal("§aUstawiono poziom §e" + level + " §aw pracy §e" + type.getDisplayName() + " §adla §b" + target.getName().getString()));
            target.sendSystemMessage(Component.literal("§eAdmin ustawił Twój poziom w pracy §a" + type.getDisplayName() + " §ena §b" + level));
            return 1;
        } catch (IllegalArgumentException e) {
            context.getSource().sendFailure(Component.literal("§cNie ma takiej pracy."));
            return 0;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Replaces one job's experience and leaves its level as it is; unlike setLevel it replies only
     * to the sender and sends nothing to the target.
     */
    private static int setExp(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "gracz");
            String jobName = StringArgumentType.getString(context, "praca").toUpperCase();
            double exp = DoubleArgumentType.getDouble(context, "exp");

            JobType type = JobType.valueOf(jobName);
            PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());
            JobData jobData = data.getJobData(type);
            
            jobData.setExp(exp);
            CalraZo.getDataManager().save();

            // The value is echoed with one decimal, so an exp of 250.04 is shown as 250.0.
            context.getSource().sendSystemMessage(Component.literal("§aUstawiono EXP §e" + String.format("%.1f", exp) + " §aw pracy §e" + type.getDisplayName() + " §adla §b" + target.getName().getString()));
            return 1;
        } catch (IllegalArgumentException e) {
            context.getSource().sendFailure(Component.literal("§cNie ma takiej pracy."));
            return 0;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Sets the hegemon level in the 0 to 5 range enforced at registration. Level, experience and
     * claimed hegemon rewards are left unchanged, unlike in resetJob.
     */
    private static int setHegemon(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "gracz");
            String jobName = StringArgumentType.getString(context, "praca").toUpperCase();
            int level = IntegerArgumentType.getInteger(context, "poziom");

            JobType type = JobType.valueOf(jobName);
            PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());
            JobData jobData = data.getJobData(type);
            
            jobData.setHegemonLevel(level);
            CalraZo.getDataManager().save();

            context.getSource().sendSystemMessage(Component.literal("§aUstawiono Hegemon §d" + level + " §aw pracy §e" + type.getDisplayName() + " §adla §b" + target.getName().getString()));
            target.sendSystemMessage(Component.literal("§eAdmin ustawił Twój poziom Hegemona w pracy §a" + type.getDisplayName() + " §ena §d" + level));
            return 1;
        } catch (IllegalArgumentException e) {
            context.getSource().sendFailure(Component.literal("§cNie ma takiej pracy."));
            return 0;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * No direct setter is called: the whole current balance goes to removeBalance and then kwota
     * goes to addBalance. With a balance of 250 and kwota 100, the calls are removeBalance(250)
     * and then addBalance(100). The reply prints kwota, not a value read back from data.
     */
    private static int setMoney(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "gracz");
            double amount = DoubleArgumentType.getDouble(context, "kwota");
            PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());

            double oldBalance = data.getBalance();
            data.removeBalance(oldBalance);
            data.addBalance(amount);
            CalraZo.getDataManager().save();

            context.getSource().sendSystemMessage(Component.literal("§aUstawiono saldo §e" + String.format("%.2f", amount) + "$ §adla §b" + target.getName().getString()));
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Applies a signed change. Zero or positive kwota goes to addBalance, and negative kwota goes
     * to removeBalance as its absolute value, so kwota -40 calls removeBalance(40).
     */
    private static int addMoney(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "gracz");
            double amount = DoubleArgumentType.getDouble(context, "kwota");
            PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());

            if (amount >= 0) {
                data.addBalance(amount);
            } else {
                data.removeBalance(Math.abs(amount));
            }
            CalraZo.getDataManager().save();

            // A plus sign is added only for non-negative amounts because String.format already
            // prints the minus, giving "+15.00" or "-40.00". The new balance is read back from
            // data after the change.
            String sign = amount >= 0 ? "+" : "";
            context.getSource().sendSystemMessage(Component.literal("§aSaldo gracza §b" + target.getName().getString() + " §a: §e" + sign + String.format("%.2f", amount) + "$ §7(nowe: " + String.format("%.2f", data.getBalance()) + "$)"));
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Uses the same two-step pattern as setMoney on the bank balance: removeBankBalance with the
     * current bank balance, then addBankBalance with kwota.
     */
    private static int setBank(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "gracz");
            double amount = DoubleArgumentType.getDouble(context, "kwota");
            PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());

            double oldBank = data.getBankBalance();
            data.removeBankBalance(oldBank);
            data.addBankBalance(amount);
            CalraZo.getDataManager().save();

            context.getSource().sendSystemMessage(Component.literal("§aUstawiono bank §e" + String.format("%.2f", amount) + "$ §adla §b" + target.getName().getString()));
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Prints a read-only summary of the target's balances, active job, raise and per-job progress;
     * it changes nothing and does not call save().
     */
    private static int showPlayerInfo(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "gracz");
            PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());

            CommandSourceStack source = context.getSource();
            source.sendSystemMessage(Component.literal("§6--- §e§lINFO: §b" + target.getName().getString() + " §6---"));
            source.sendSystemMessage(Component.literal("§7Saldo: §e" + String.format("%.2f", data.getBalance()) + "$"));
            source.sendSystemMessage(Component.literal("§7Bank: §e" + String.format("%.2f", data.getBankBalance()) + "$"));
            // A null active job is shown as a literal fallback, which avoids calling
            // getDisplayName on null.
            source.sendSystemMessage(Component.literal("§7Aktywna praca: §e" + (data.getActiveJob() != null ? data.getActiveJob().getDisplayName() : "brak")));
            
            // The raise line appears only while ticks remain. Ticks become seconds by integer
            // division by 20, so 1210 remaining ticks print as 60s.
            if (data.getRaiseTicksRemaining() > 0) {
                source.sendSystemMessage(Component.literal("§7Podwyżka: §ax" + data.getRaiseMultiplier() + " §7(pozostało §b" + (data.getRaiseTicksRemaining()/20) + "s§7)"));
            }
            // Active work time is converted from ticks the same way and printed against a fixed
            // 1800s written into this string, not read from any setting.
            source.sendSystemMessage(Component.literal("§7Postęp podwyżki: §e" + data.getActiveWorkTime()/20 + "s / 1800s"));

            for (JobType type : JobType.values()) {
                JobData jd = data.getJobData(type);
                // Only jobs with some progress are listed: level above 1, experience above 0 or
                // hegemon level above 0. A job at level 1 with 0 exp and no hegemon is skipped.
                if (jd.getLevel() > 1 || jd.getExp() > 0 || jd.getHegemonLevel() > 0) {
                    String hegemon = jd.getHegemonLevel() > 0 ? " §d[H" + jd.getHegemonLevel() + "]" : "";
                    // Experience is rounded to a whole number, and the hegemon tag is appended
                    // only when it is nonzero.
                    source.sendSystemMessage(Component.literal("§7  " + type.getDisplayName() + ": §aLvl " + jd.getLevel() + " §7EXP: §b" + String.format("%.0f", jd.getExp()) + hegemon));
                }
            }

            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Returns one job to its starting values: level 1, 0 exp, hegemon 0, no active bonus and an
     * emptied claimed-hegemon-rewards collection. The prestige level is not touched here, so a
     * reset job keeps it.
     */
    private static int resetJob(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "gracz");
            String jobName = StringArgumentType.getString(context, "praca").toUpperCase();

            JobType type = JobType.valueOf(jobName);
            PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());
            JobData jobData = data.getJobData(type);
            
            jobData.setLevel(1);
            jobData.setExp(0);
            jobData.setHegemonLevel(0);
            jobData.setActiveBonus(null);
            jobData.getClaimedHegemonRewards().clear();
            CalraZo.getDataManager().save();

            context.getSource().sendSystemMessage(Component.literal("§aZresetowano pracę §e" + type.getDisplayName() + " §adla §b" + target.getName().getString()));
            target.sendSystemMessage(Component.literal("§cAdmin zresetował Twoją pracę §e" + type.getDisplayName() + "§c!"));
            return 1;
        } catch (IllegalArgumentException e) {
            context.getSource().sendFailure(Component.literal("§cNie ma takiej pracy."));
            return 0;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Overwrites the target's raise multiplier and remaining time instead of adding to an existing
     * raise, then saves and notifies the target with a message and a sound.
     */
    private static int giveRaise(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "gracz");
            double multiplier = DoubleArgumentType.getDouble(context, "mnoznik");
            int seconds = IntegerArgumentType.getInteger(context, "sekundy");

            PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());
            data.setRaiseMultiplier(multiplier);
            // The duration is stored in ticks at 20 per second, so 90 seconds becomes 1800 ticks;
            // the 3600-second cap gives at most 72000, well inside int range.
            data.setRaiseTicksRemaining(seconds * 20);
            CalraZo.getDataManager().save();

            context.getSource().sendSystemMessage(Component.literal("§aDano podwyżkę §ex" + multiplier + " §ana §b" + seconds + "s §adla §b" + target.getName().getString()));
            target.sendSystemMessage(Component.literal("§a§lPODWYŻKA! §eAdmin dał Ci podwyżkę x" + multiplier + " na " + seconds + " sekund!"));
            target.playNotifySound(net.minecraft.sounds.SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, net.minecraft.sounds.SoundSource.PLAYERS, 1f, 1.5f);
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    // ── BONUS SYSTEM ────────────────────────────────────────────────────────

    /**
     * /jobadmin bonus <praca|all> <mnoznik> <minuty>
     * Globalny bonus — nie wymaga osoby, działa dla wszystkich graczy.
     */
    private static int giveBonus(CommandContext<CommandSourceStack> context) {
        try {
            // Because of the uppercasing, "all", "All" and "ALL" all reach the ALL branch, and job
            // names match constants whatever case was typed.
            String jobArg = StringArgumentType.getString(context, "praca").toUpperCase();
            double multiplier = DoubleArgumentType.getDouble(context, "mnoznik");
            int minutes = IntegerArgumentType.getInteger(context, "minuty");
            // Minutes become ticks at 60 seconds and 20 ticks per second, so 15 minutes gives
            // 18000 ticks; the 1440-minute cap gives 1728000, which still fits an int.
            int ticks = minutes * 60 * 20;

            // Jeśli "all" lub "ALL" - bonus na wszystkie prace (jobType = null)
            JobType jobType = null;
            String jobLabel;
            if (!jobArg.equals("ALL")) {
                // A name that is neither ALL nor a JobType constant throws
                // IllegalArgumentException here, before any bonus is created, and the first catch
                // replies with a hint that mentions 'all'.
                jobType = JobType.valueOf(jobArg);
                jobLabel = jobType.getDisplayName().toUpperCase();
            } else {
                jobLabel = "WSZYSTKIE PRACE";
            }

            pl.calrazo.managers.JobBonusManager.ActiveBonus bonus =
                    new pl.calrazo.managers.JobBonusManager.ActiveBonus(jobType, multiplier, jobLabel, ticks);
            // The bonus goes to the shared JobBonusManager, so it is tied to no player and does
            // not touch PlayerData; no save() is called here.
            pl.calrazo.managers.JobBonusManager.get().addBonus(bonus);

            // Broadcast globalny
            String msg = "§c§l⚡ BONUS x" + String.format("%.0f", multiplier) + " §6§l" + jobLabel
                    + " §eprzez §b" + minutes + " §emin!";
            // Without a server object the bonus is still registered, but no broadcast, titles or
            // sounds are sent.
            if (context.getSource().getServer() != null) {
                context.getSource().getServer().getPlayerList().broadcastSystemMessage(
                        Component.literal(msg), false);
                // Tytuł
                for (ServerPlayer p : context.getSource().getServer().getPlayerList().getPlayers()) {
                    // The timing packet is sent before the title and subtitle so that they show
                    // with a 10-tick fade-in, 60 ticks on screen and a 20-tick fade-out.
                    p.connection.send(new net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket(10, 60, 20));
                    p.connection.send(new net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket(
                            Component.literal("§c§l⚡ BONUS x" + String.format("%.0f", multiplier) + "!")));
                    p.connection.send(new net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket(
                            Component.literal("§e" + jobLabel + " §7przez §b" + minutes + " min")));
                    p.playNotifySound(net.minecraft.sounds.SoundEvents.UI_TOAST_CHALLENGE_COMPLETE,
                            net.minecraft.sounds.SoundSource.PLAYERS, 1f, 1.2f);
                }
            }
            final String finalLabel = jobLabel;
            // The false flag keeps this confirmation from being relayed to other operators, so
            // only the sender sees it.
            context.getSource().sendSuccess(() -> Component.literal(
                    "§aUstawiono bonus x" + multiplier + " na " + finalLabel + " przez " + minutes + " min."), false);
            return 1;
        } catch (IllegalArgumentException e) {
            context.getSource().sendFailure(Component.literal("§cNieznana praca. Użyj nazwy pracy lub 'all'."));
            return 0;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    /** /jobadmin bonusinfo — lista aktywnych bonusów */
    private static int bonusInfo(CommandContext<CommandSourceStack> context) {
        // Lists the manager's active bonuses without a try block. Each line shows the multiplier
        // rounded to a whole number, the job name and the remaining time as formatted by the bonus
        // itself. An empty list gets a single notice and still returns 1.
        var bonuses = pl.calrazo.managers.JobBonusManager.get().getActiveBonuses();
        if (bonuses.isEmpty()) {
            context.getSource().sendSuccess(() -> Component.literal("§7Brak aktywnych bonusów."), false);
            return 1;
        }
        context.getSource().sendSuccess(() -> Component.literal("§6--- §e§lAKTYWNE BONUSY §6---"), false);
        for (var b : bonuses) {
            // line is a fresh local in each iteration, which lets the supplier lambda below
            // capture it.
            String line = "§ex" + String.format("%.0f", b.multiplier) + " §6§l" + b.getJobName()
                    + " §7| §7pozostało: §b" + b.getTimeFormatted();
            context.getSource().sendSuccess(() -> Component.literal(line), false);
        }
        return 1;
    }

    /** /jobadmin setprestige <gracz> <praca> <poziom> */
    private static int setPrestige(CommandContext<CommandSourceStack> context) {
        // Sets one job's prestige level to a value from 0 to 100 and saves, leaving level,
        // experience and hegemon as they are.
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "gracz");
            String jobName = StringArgumentType.getString(context, "praca").toUpperCase();
            int poziom = IntegerArgumentType.getInteger(context, "poziom");

            JobType type = JobType.valueOf(jobName);
            PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());
            data.getJobData(type).setPrestigeLevel(poziom);
            CalraZo.getDataManager().save();

            context.getSource().sendSystemMessage(
                    Component.literal("§aUstawiono Prestiż §e" + poziom + " §adla §b" + target.getName().getString()
                            + " §7(" + type.getDisplayName() + ")"));
            // The percentage in the target's message is computed here as poziom times 5, so
            // prestige 4 is shown as +20%.
            target.sendSystemMessage(
                    Component.literal("§6Admin ustawił twój Prestiż na §e" + poziom
                            + " §6w pracy §e" + type.getDisplayName()
                            + " §8(+" + (poziom * 5) + "% zarobki)"));
            return 1;
        } catch (IllegalArgumentException e) {
            context.getSource().sendFailure(Component.literal("§cNie ma takiej pracy."));
            return 0;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }
}
