/*
 * Registers the /rev command, whose bare form and help branch print a bilingual list of commands,
 * and whose polish and english branches switch the calling player's stored language. Each handler
 * gets the executing player, loads that player's PlayerData from CalraZo's data manager by UUID
 * and name, and reads isEnglish to choose which text to show. A language switch first changes
 * PlayerData, then calls saveAsync, and then sends a confirmation that Lang looks up from that
 * same data. Handlers return 1 on success and 0 when the language already matches or when any
 * exception is thrown, such as when the source is not a player.
 */
package pl.calrazo.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import pl.calrazo.CalraZo;
import pl.calrazo.managers.PlayerData;
import pl.calrazo.util.Lang;

/**
 * /rev polish — ustawia język polski
 * /rev english — ustawia język angielski
 */
public class RevCommand {

    /**
     * The root literal has its own executes, so a plain /rev with no argument runs showHelp, and
     * /rev help does the same. Any other word after rev matches no literal and is rejected by
     * Brigadier before a handler runs.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("rev")
            // ── /rev (pusta komenda) = pomoc ──────────────────────────────────
            .executes(RevCommand::showHelp)
            // ── /rev help ─────────────────────────────────────────────────────
            .then(Commands.literal("help")
                .executes(RevCommand::showHelp))
            // ── /rev polish ──────────────────────────────────────────────────
            .then(Commands.literal("polish")
                .executes(RevCommand::setPolish))
            // ── /rev english ─────────────────────────────────────────────────
            .then(Commands.literal("english")
                .executes(RevCommand::setEnglish))
        );
    }

    // ── Pomoc: /rev lub /rev help ─────────────────────────────────────────────
    private static int showHelp(CommandContext<CommandSourceStack> ctx) {
        // The try wraps the whole body, so the exception that getPlayerOrException throws for a
        // console or command-block source ends up in the catch below, along with any exception
        // thrown later while building the list.
        try {
            ServerPlayer sender = ctx.getSource().getPlayerOrException();
            PlayerData data = CalraZo.getDataManager()
                .getPlayerData(sender.getUUID(), sender.getName().getString());
            // The language is read once, and every line below picks its English or Polish text
            // with a ternary on en. The help text is written out here instead of coming from Lang.
            boolean en = data.isEnglish();

            send(sender, "");
            // § codes are Minecraft legacy formatting: §6 is gold and §m is strikethrough, so a
            // string of spaces shows as a horizontal divider line.
            send(sender, "§6§m                                        ");
            send(sender, "  §e§l✦ pluginbyexample §7— " + (en ? "Command List" : "Lista komend") + " ✦");
            send(sender, "§6§m                                        ");
            send(sender, "");

            // ── SKLEP & EKONOMIA ──────────────────────────────────────────
            send(sender, en ? "§e§lSHOP §8& §e§lECONOMY" : "§e§lSKLEP §8& §e§lEKONOMIA");
            send(sender, "  §a/sklep §7— " + (en ? "open shop GUI" : "otwórz GUI sklepu"));
            send(sender, "  §a/sklep saldo §7— " + (en ? "check wallet" : "sprawdź portfel"));
            send(sender, "  §a/sklep top §7— " + (en ? "top 10 richest" : "top 10 najbogatszych"));
            // The argument placeholders are translated too, so in English mode this line reads
            // "/sklep pay <player> <amount>" while the subcommand name stays Polish.
            send(sender, "  §a/sklep pay <" + (en?"player":"gracz") + "> <" + (en?"amount":"kwota") + "> §7— " + (en ? "transfer" : "przelew"));
            send(sender, "  §a/sell §8" + (en?"or":"lub") + " §a/sell gui §7— " + (en ? "instant-sell GUI" : "GUI instant-sprzedaży"));
            send(sender, "  §a/sell hand §7— " + (en ? "sell item in hand" : "sprzedaj przedmiot z ręki"));
            send(sender, "  §a/sell all §7— " + (en ? "sell entire inventory" : "sprzedaj cały ekwipunek"));
            send(sender, "  §a/money §7— " + (en ? "check wallet" : "sprawdź portfel"));
            send(sender, "  §a/pay <" + (en?"player":"gracz") + "> <" + (en?"amount":"kwota") + "> §7— " + (en ? "send money" : "przelej kasę"));
            send(sender, "");

            // ── BANK ──────────────────────────────────────────────────────
            send(sender, "§b§lBANK");
            send(sender, "  §a/bank §7— " + (en ? "bank help" : "pomoc banku"));
            send(sender, "  §a/bank wplac <" + (en?"amount":"kwota") + "> §7— " + (en ? "deposit to bank" : "wpłać do banku"));
            send(sender, "  §a/bank wyplac <" + (en?"amount":"kwota") + "> §7— " + (en ? "withdraw from bank" : "wypłać z banku"));
            send(sender, "  §a/sbank §7— " + (en ? "check bank balance" : "sprawdź saldo banku"));
            send(sender, "");

            // ── PRACE & HEGEMON & PRESTIŻ ─────────────────────────────────
            send(sender, en ? "§d§lJOBS §8& §d§lHEGEMON §8& §d§lPRESTIGE" : "§d§lPRACE §8& §d§lHEGEMON §8& §d§lPRESTIŻ");
            send(sender, "  §a/job §8" + (en?"or":"lub") + " §a/job gui §7— " + (en ? "jobs GUI" : "GUI prac"));
            send(sender, "  §a/job wybierz <" + (en?"job":"praca") + "> §7— " + (en ? "select job" : "wybierz pracę"));
            send(sender, "  §a/job info §7— " + (en ? "info about your job" : "info o twojej pracy"));
            send(sender, "  §a/job top <" + (en?"job":"praca") + "> §7— " + (en ? "job ranking" : "ranking pracy"));
            send(sender, "  §a/job quest §7— " + (en ? "active quests" : "aktywne zadania"));
            send(sender, "  §a/job prestiz §7— " + (en ? "prestige reset §8(requires lvl 500)" : "awans prestiżowy §8(wymaga lvl 500)"));
            send(sender, "  §a/hf <" + (en?"job":"praca") + "> §7— " + (en ? "Hegemon rewards" : "nagrody Hegemona"));
            send(sender, "");

            // ── HISTORIA ─────────────────────────────────────────────────
            send(sender, en ? "§6§lHISTORY" : "§6§lHISTORIA");
            send(sender, "  §a/historia §7— " + (en ? "last 25 transactions" : "ostatnie 25 transakcji"));
            send(sender, "");

            // ── DOM AUKCYJNY ─────────────────────────────────────────────
            send(sender, en ? "§c§lAUCTION HOUSE" : "§c§lDOM AUKCYJNY");
            send(sender, "  §a/ah §7— " + (en ? "browse auctions" : "przeglądaj aukcje"));
            send(sender, "  §a/ah dodaj <" + (en?"price":"cena") + "> §7— " + (en ? "list item from hand" : "wystaw przedmiot z ręki"));
            send(sender, "  §a/ah moje §7— " + (en ? "your listings" : "twoje wystawione aukcje"));
            send(sender, "");

            // ── PROFESJE ─────────────────────────────────────────────────
            send(sender, en
                ? "§7Jobs: §eGórnik §7| §eDrwal §7| §eWojownik §7| §eWędkarz"
                : "§7Prace: §eGórnik §7| §eDrwal §7| §eWojownik §7| §eWędkarz");
            send(sender, en
                ? "§7       §eFarmer §7| §eZaklinacz §7| §eBudowniczy"
                : "§7       §eFarmer §7| §eZaklinacz §7| §eBudowniczy");
            send(sender, "");

            // ── JĘZYK ────────────────────────────────────────────────────
            send(sender, "§7" + (en ? "Language" : "Język") + ": §a/rev polish §7| §a/rev english");
            send(sender, "§6§m                                        ");
            send(sender, "");
            // Brigadier treats 1 as one successful execution.
            return 1;
        } catch (Exception e) {
            // This failure text is a fixed Polish string, because it is sent without reading the
            // player's language setting.
            ctx.getSource().sendFailure(Component.literal("Komendę można wykonać tylko w grze."));
            return 0;
        }
    }

    /**
     * Each call sends one chat line as a literal Component, so send(sender, "") produces the blank
     * spacer lines used above.
     */
    private static void send(ServerPlayer player, String msg) {
        player.sendSystemMessage(Component.literal(msg));
    }

    private static int setPolish(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            // When isEnglish is false the player is already on Polish, so the handler reports that
            // and returns 0 without changing or saving anything.
            if (!data.isEnglish()) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "lang.already_pl")));
                return 0;
            }
            // The language is set before Lang.get runs, so the confirmation is looked up from data
            // that already holds "pl".
            data.setLanguage("pl");
            // A save starts only when the language actually changes. Repeating /rev polish takes
            // the early return above and causes no write.
            CalraZo.getDataManager().saveAsync();
            player.sendSystemMessage(Component.literal(Lang.get(data, "lang.set_pl")));
            return 1;
        } catch (Exception e) {
            // Unlike showHelp, this handler sends no failure message, so a non-player source just
            // gets a result of 0.
            return 0;
        }
    }

    private static int setEnglish(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            // This mirrors setPolish: a player who is already English gets the "already" message
            // and a result of 0, without changing or saving anything.
            if (data.isEnglish()) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "lang.already_en")));
                return 0;
            }
            // The value written is "en", the counterpart of "pl" in setPolish. It is set before
            // the lang.set_en lookup so the confirmation is built from the updated data.
            data.setLanguage("en");
            CalraZo.getDataManager().saveAsync();
            player.sendSystemMessage(Component.literal(Lang.get(data, "lang.set_en")));
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }
}
