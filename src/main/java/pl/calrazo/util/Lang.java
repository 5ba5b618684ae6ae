/*
 * Looks up a message key and returns a chat string in Polish or English, picked from the player's
 * stored language choice, with numbered placeholders filled in. The only public method, get, picks
 * one of two private switch tables and then swaps each "{n}" marker for the matching argument.
 * Both tables hold the same keys and use the same placeholder numbers for each key, so callers
 * pass the same arguments whatever the language. A key neither table knows is not an error: it
 * comes back as a red marker that contains the key, so no lookup ever returns null.
 */
package pl.calrazo.util;

import pl.calrazo.managers.PlayerData;

/**
 * Has no fields or state, so every call is independent and gives the same result for the same
 * player setting, key and arguments.
 */
public class Lang {

    /**
     * Returns the finished message for this player. For example, get(pd, "pay.sent", 100,
     * "Player1") with a Polish-speaking player yields "§aPrzelano §e100$ §agraczowi §bPlayer1§a.".
     * Arguments beyond the highest placeholder in the text are ignored, and a placeholder with no
     * matching argument stays in the output as literal "{n}".
     */
    public static String get(PlayerData pd, String key, Object... args) {
        // A null PlayerData is allowed and falls back to Polish, so messages can still be built
        // for a sender with no loaded data.
        boolean en = pd != null && pd.isEnglish();
        // Both tables return a non-null string for any key (the default branch covers unknown
        // keys), so the replace loop below always has text to work on.
        String msg = en ? EN(key) : PL(key);
        // Replaces placeholders one index at a time, starting from {0}, and String.replace swaps
        // every copy of a marker, not just the first. Because of that order, an argument whose own
        // text holds a higher marker like "{1}" will have that marker filled by a later pass. A
        // null argument becomes the text "null" through String.valueOf.
        for (int i = 0; i < args.length; i++) msg = msg.replace("{" + i + "}", String.valueOf(args[i]));
        return msg;
    }

    /**
     * Polish message table. Each text starts with Minecraft § formatting codes, where § followed
     * by one character sets a colour or style for the text after it.
     */
    private static String PL(String key) {
        return switch (key) {
            // {0} is the amount already turned to text by the caller; the "$" sign is part of the
            // template, so callers pass the bare number.
            case "money.balance"           -> "§eTwoje saldo: §a{0}$";

            // Bank texts: the help lines have no placeholders, while balance, deposited and
            // withdrawn each take the amount as {0}.
            case "bank.help.header"        -> "§6--- §e§lBANK §6---";
            case "bank.help.deposit"       -> "§7/bank wplac <ilość> §8- Wpłaca pieniądze na konto bankowe";
            case "bank.help.withdraw"      -> "§7/bank wyplac <ilość> §8- Wypłaca pieniądze z konta bankowego";
            case "bank.help.check"         -> "§7/sbank §8- Sprawdza saldo w banku";
            case "bank.balance"            -> "§eTwoje saldo w banku: §a{0}$";
            case "bank.deposited"          -> "§aPomyślnie wpłacono §e{0}$ §ado banku.";
            case "bank.withdrawn"          -> "§aPomyślnie wypłacono §e{0}$ §az banku.";
            case "bank.no_wallet"          -> "§cNie masz wystarczająco pieniędzy w portfelu!";
            case "bank.no_bank"            -> "§cNie masz wystarczająco pieniędzy w banku!";

            // pay.sent and pay.received take the amount as {0} and the other player's name as {1};
            // pay.no_funds takes the sender's current balance as {0}.
            case "pay.self"                -> "§cNie możesz przelać pieniędzy samemu sobie!";
            case "pay.sent"                -> "§aPrzelano §e{0}$ §agraczowi §b{1}§a.";
            case "pay.received"            -> "§aOtrzymano §e{0}$ §aod gracza §b{1}§a.";
            case "pay.no_funds"            -> "§cNie masz wystarczająco pieniędzy! Twoje saldo: §e{0}$";
            case "pay.error"               -> "§cBłąd: nie znaleziono gracza lub komenda użyta nieprawidłowo.";

            // The long and short forms of the same error exist so a caller can choose between a
            // hint with the command and a bare message.
            case "job.no_active"           -> "§cNie masz aktywnej pracy. Wybierz za pomocą /job wybierz <praca>";
            case "job.no_active_short"     -> "§cBrak aktywnej pracy. Wybierz pracę (/job)";
            case "job.not_found"           -> "§cNie ma takiej pracy. Wpisz /job help, aby zobaczyć listę.";
            case "job.not_found_short"     -> "§cNie ma takiej pracy.";
            // info
            case "job.info.header"         -> "§6--- §e§lTWOJA PRACA §6---";
            case "job.info.profession"     -> "§7Zawód: §e{0}";
            // "§2500" is the colour code §2 followed by the literal maximum level 500, not the
            // number 2500. {0}, {1} and {2} fill the level, a bar and a percentage, in the order
            // the text shows them.
            case "job.info.level"          -> "§7Poziom: §a{0} §8/ §2500 §7[{1}§7] §e{2}%";
            // Takes four arguments, in the order the text shows them: current EXP, EXP needed, a
            // bar and a percentage.
            case "job.info.exp"            -> "§7EXP: §b{0} §8/ §3{1} §7[{2}§7] §e{3}%";
            // {1} is printed before a literal "%", so the caller passes the bonus as a plain
            // number without its own percent sign.
            case "job.info.prestige"       -> "§6§lPrestiż: §e{0} §8(+{1}% zarobki)";
            case "job.info.prestige_av"    -> "§6Prestiż: §edostępny! §7(/job prestiz)";
            // As with the level line, "§55" is the colour code §5 followed by the fixed maximum of
            // 5.
            case "job.info.hegemon"        -> "§d§lPoziom Hegemona: §5{0} §8/ §55";
            case "job.info.hegemon_bon"    -> "§dAktywny Bonus: §5{0}";
            // Has no placeholders; the caller shows this fixed "0 / 5" line in place of the
            // hegemon line when that level is zero.
            case "job.info.hegemon_no"     -> "§7Poziom Hegemona: §80 / 5";
            // {0} is a percentage, and {1} and {2} are seconds done and seconds required, each
            // followed by a literal "s".
            case "job.info.raise_prog"     -> "§7Postęp podwyżki: §e{0}% §8({1}s / {2}s)";
            // {0} is the multiplier after a literal "x" and {1} the seconds left.
            case "job.info.raise_act"      -> "§a§lAktywna podwyżka! §ex{0} §7- pozostało §b{1}s";
            // cooldown
            case "job.cooldown"            -> "§cMożesz zmienić pracę za §e{0}s§c.";
            // top10
            case "job.top.header"          -> "§6--- §e§lTOP 10 §6- §e{0} §6---";
            // The header above takes the job name as {0}; this line has no placeholders.
            case "job.top.no_players"      -> "§7Brak graczy z daną pracą.";
            case "job.top.usage"           -> "§eUżycie: §6/job top <praca>";
            // The example job id "gornik" is a command argument, so it is left the same in the
            // English table too.
            case "job.top.example"         -> "§7Przykład: §e/job top gornik";
            // wybierz
            case "job.chosen"              -> "§aZatrudniłeś się jako §e{0}§a!";
            // Both cooldown keys take the remaining seconds as {0} and differ only in wording.
            case "job.cooldown2"           -> "§cMusisz poczekać jeszcze §e{0}s §czanim zmienisz pracę!";
            // quest daily
            case "job.quest.header"        -> "§6------- §e§lDZIENNE QUESTY §6-------";
            // Footer text only; it describes the reset and refresh behaviour but does not control
            // it.
            case "job.quest.footer"        -> "§8(Reset o północy | /job quest aby odświeżyć)";
            // weekly
            case "job.weekly.header"       -> "§6------- §d§lTYGODNIOWY QUEST §6-------";
            // GUI
            case "job.gui.title"           -> "§6Wybór Pracy";
            // Has no § codes, unlike the other titles, and takes the job name as {0}.
            case "job.hf.title"            -> "Nagrody Hegemona - {0}";
            // AH
            case "ah.title"                -> "§6§lDom Aukcyjny";
            // Admin
            case "admin.help.header"       -> "§6--- §e§lJOBADMIN PANEL §6---";
            // In every admin help line only the text after "§7-" is translated; the command syntax
            // is kept as written so players type it the same way in either language.
            case "admin.help.reload"       -> "§e/jobadmin reload §7- Przeładuj config";
            case "admin.help.info"         -> "§e/jobadmin info <gracz> §7- Info o graczu";
            case "admin.help.setlevel"     -> "§e/jobadmin setlevel <gracz> <praca> <lvl> §7- Ustaw poziom";
            case "admin.help.setexp"       -> "§e/jobadmin setexp <gracz> <praca> <exp> §7- Ustaw EXP";
            case "admin.help.setheg"       -> "§e/jobadmin sethegemon <gracz> <praca> <lvl> §7- Ustaw Hegemon";
            case "admin.help.setmoney"     -> "§e/jobadmin setmoney <gracz> <kwota> §7- Ustaw saldo";
            case "admin.help.addmoney"     -> "§e/jobadmin addmoney <gracz> <kwota> §7- Dodaj/odejmij saldo";
            case "admin.help.setbank"      -> "§e/jobadmin setbank <gracz> <kwota> §7- Ustaw bank";
            case "admin.help.resetjob"     -> "§e/jobadmin resetjob <gracz> <praca> §7- Resetuj pracę";
            case "admin.help.giveraise"    -> "§e/jobadmin giveraise <gracz> <mnożnik> <sekundy> §7- Daj podwyżkę";
            case "admin.help.bonus"        -> "§e/jobadmin bonus <praca|all> <mnożnik> <minuty> §7- Ustaw globalny bonus";
            case "admin.help.bonusinfo"    -> "§e/jobadmin bonusinfo §7- Pokaż aktywne bonusy";
            case "admin.help.setprestige"  -> "§e/jobadmin setprestige <gracz> <praca> <poziom> §7- Ustaw Prestiż";

            case "job.help.header"         -> "§6--- §e§lSYSTEM PRAC §6---";
            case "job.help.choose"         -> "§7/job wybierz <praca> §8- Zmienia twoją aktywną pracę.";
            case "job.help.info"           -> "§7/job info §8- Pokazuje informacje o twojej aktywnej pracy i postępach.";
            // The level 500 condition appears here only as text; the checks themselves live in the
            // callers.
            case "job.help.reset"          -> "§7/job reset <praca> §8- (Wymaga 500 lvl) Resetuje poziom do 1, zwiększając poziom Hegemona!";
            case "job.help.jobs"           -> "§6Dostępne prace:";
            case "job.help.mechanics"      -> "§6Mechaniki:";
            case "job.help.mech1"          -> "§7Wykonując akcje związane z pracą, zdobywasz EXP i pieniądze.";
            // The 50 and 30 and the 5000$ are fixed in the text, so they must be edited by hand
            // here and in the English table if the job rules change.
            case "job.help.mech2"          -> "§7Na 50 poziomie dostajesz nagrodę 5000$. Od poziomu 30+ otrzymujesz mnożniki do kasy.";
            case "job.help.mech3"          -> "§7Gdy pracujesz intensywnie długi czas, możesz otrzymać PODWYŻKĘ na 15 minut (x5 zysków)!";

            // {0} is the player's current level in the active job.
            case "job.prestige.need"       -> "§cPrestiz wymaga §elv 500 §cw aktywnej pracy! (masz: {0})";
            // The four done lines begin with two spaces and are separate keys, so the caller sends
            // them one after another as a short block.
            case "job.prestige.done1"      -> "  §6§l✦ PRESTIŻ {0} OSIĄGNIĘTY! §6§l✦";
            case "job.prestige.done2"      -> "  §ePraca: §b{0}";
            case "job.prestige.done3"      -> "  §eBonus: §a+{0}% §edo zarobków na stałe!";
            case "job.prestige.done4"      -> "  §7Poziom zresetowany do 1. Czas ponownie grindować!";
            case "job.hegemon.need500"     -> "§cMusisz mieć 500 poziom w tej pracy, aby zostać Hegemonem!";
            case "job.hegemon.max"         -> "§cOsiągnąłeś już maksymalny poziom Hegemona (5/5) w tej pracy!";
            // {0} is the bonus description passed by the caller.
            case "job.hegemon.done"        -> "§dZostałeś zresetowany! Otrzymujesz bonus: §5{0}";
            case "job.levelup"             -> "§a§lAWSUM! §ePraca §b{0} §e— osiągnięto §aPoziom {1}§e!";
            // Takes four arguments: job name, level, money reward and EXP reward.
            case "job.milestone"           -> "§6§l★ NAGRODA MILESTONE! §ePraca §b{0} §6lvl {1} — §a+{2}$ i §b+{3} EXP!";
            case "job.raise.got"           -> "§6§l★ PODWYŻKA! §ex{0} §7przez {1}s!";
            case "job.quest.done"          -> "§a§l[QUEST] §eUkończono: §b{0} §7(+{1}$, +{2} EXP)";

            // Unlike cmd.player_only further down, this text has no colour prefix, so it shows in
            // the client's default colour.
            case "ah.player_only"          -> "Komendę można wykonać tylko w grze.";
            case "ah.hold_item"            -> "§cMusisz trzymać przedmiot w ręku!";
            // {0} is the listing limit that the caller passes in.
            case "ah.too_many"             -> "§cMożesz wystawić maksymalnie §e{0} §cprzedmiotów naraz!";
            case "ah.listed"               -> "§aWystawiłeś §e{0} §aza §e{1}$§a!";
            // {0} is the seller, {1} the item and {2} the price.
            case "ah.broadcast"            -> "§6[AH] §e{0} §7wystawił §b{1} §7za §e{2}$";
            case "ah.no_listings"          -> "§7Nie masz żadnych wystawionych przedmiotów.";
            case "ah.your_listings"        -> "§6Twoje aukcje:";
            // {0} is the item count, {1} the item name and {2} the price.
            case "ah.listing_line"         -> "§e{0}§7x §b{1} §7— §e{2}$";

            // {0} is how many entries the history shows.
            case "hist.header"             -> "  §e§lHISTORIA TRANSAKCJI §7(ostatnie {0})";
            case "hist.empty"              -> "  §7Brak transakcji do wyświetlenia.";
            // The transaction type labels have no colour codes, so they take the colour of
            // whatever line they are placed into.
            case "hist.type.send"          -> "Przelew wysłany";
            case "hist.type.recv"          -> "Przelew otrzymany";
            case "hist.type.buy"           -> "Zakup w sklepie";
            case "hist.type.sell"          -> "Sprzedaż w sklepie";
            case "hist.type.dep"           -> "Wpłata do banku";
            case "hist.type.wdraw"         -> "Wypłata z banku";
            case "hist.type.int"           -> "Odsetki bankowe";

            case "shop.sell_hand_empty"    -> "§cNie trzymasz nic w ręku!";
            // {0} is the count, {1} the item name and {2} the total paid.
            case "shop.sold"               -> "§aSprzedano §e{0}x {1} §aza §e{2}$§a!";
            case "shop.not_sellable"       -> "§cTen przedmiot nie jest w cenniku.";
            case "shop.no_money"           -> "§cNie masz wystarczająco pieniędzy!";
            case "cmd.player_only"         -> "§cKomendę można wykonać tylko w grze.";
            // {0} is the error detail given by the caller.
            case "cmd.error"               -> "§cBłąd: {0}";
            case "cmd.no_permission"       -> "§cBrak uprawnień.";

            // ── /lang ───────────────────────────────────────────────────────
            case "lang.set_pl"     -> "§aJęzyk ustawiony na §6Polski §a✔";
            // The four language keys hold the same text in both tables: each set_* message is
            // written in the language being switched to, and each already_* message in the
            // language already in use, whatever table is read.
            case "lang.set_en"     -> "§aLanguage set to §6English §a✔";
            case "lang.already_pl" -> "§7Już używasz języka polskiego.";
            case "lang.already_en" -> "§7You already use English.";

            // An unknown key comes back as a red "[BRAK TŁUMACZENIA: key]" marker, so a missing
            // entry shows up in chat and not as a crash or an empty line.
            default -> "§c[BRAK TŁUMACZENIA: " + key + "]";
        };
    }

    /**
     * English message table. It mirrors the Polish one key for key with the same placeholder
     * numbers, so adding a key to only one table makes the other language fall through to its
     * default marker.
     */
    private static String EN(String key) {
        return switch (key) {
            // Same single amount placeholder as the Polish entry, with the "$" kept in the
            // template.
            case "money.balance"           -> "§eYour balance: §a{0}$";

            case "bank.help.header"        -> "§6--- §e§lBANK §6---";
            // Subcommand tokens such as "wplac" and "wyplac" stay as they are in the English text
            // because they are the actual arguments the command reads.
            case "bank.help.deposit"       -> "§7/bank wplac <amount> §8- Deposit money to your bank account";
            case "bank.help.withdraw"      -> "§7/bank wyplac <amount> §8- Withdraw money from your bank account";
            case "bank.help.check"         -> "§7/sbank §8- Check your bank balance";
            case "bank.balance"            -> "§eYour bank balance: §a{0}$";
            case "bank.deposited"          -> "§aSuccessfully deposited §e{0}$ §ato bank.";
            case "bank.withdrawn"          -> "§aSuccessfully withdrawn §e{0}$ §afrom bank.";
            case "bank.no_wallet"          -> "§cYou don't have enough money in your wallet!";
            case "bank.no_bank"            -> "§cYou don't have enough money in your bank!";

            case "pay.self"                -> "§cYou cannot transfer money to yourself!";
            // {0} amount and {1} player name, matching the Polish order.
            case "pay.sent"                -> "§aTransferred §e{0}$ §ato §b{1}§a.";
            case "pay.received"            -> "§aReceived §e{0}$ §afrom §b{1}§a.";
            case "pay.no_funds"            -> "§cNot enough money! Your balance: §e{0}$";
            case "pay.error"               -> "§cError: player not found or command used incorrectly.";

            case "job.no_active"           -> "§cYou don't have an active job. Select one with /job choose <job>";
            case "job.no_active_short"     -> "§cNo active job. Choose one (/job)";
            case "job.not_found"           -> "§cJob not found. Type /job help to see the list.";
            case "job.not_found_short"     -> "§cJob not found.";
            // info
            case "job.info.header"         -> "§6--- §e§lYOUR JOB §6---";
            case "job.info.profession"     -> "§7Profession: §e{0}";
            // "§2500" is again the colour §2 plus the literal 500.
            case "job.info.level"          -> "§7Level: §a{0} §8/ §2500 §7[{1}§7] §e{2}%";
            case "job.info.exp"            -> "§7EXP: §b{0} §8/ §3{1} §7[{2}§7] §e{3}%";
            case "job.info.prestige"       -> "§6§lPrestige: §e{0} §8(+{1}% earnings)";
            // The command token "/job prestiz" is kept in Polish here, as it is the command
            // players must type.
            case "job.info.prestige_av"    -> "§6Prestige: §eavailable! §7(/job prestiz)";
            // "§55" is the colour §5 followed by the fixed maximum 5.
            case "job.info.hegemon"        -> "§d§lHegemon Level: §5{0} §8/ §55";
            case "job.info.hegemon_bon"    -> "§dActive Bonus: §5{0}";
            case "job.info.hegemon_no"     -> "§7Hegemon Level: §80 / 5";
            // Same argument order as the Polish entry: percentage, seconds done, seconds required.
            case "job.info.raise_prog"     -> "§7Raise progress: §e{0}% §8({1}s / {2}s)";
            case "job.info.raise_act"      -> "§a§lActive raise! §ex{0} §7- remaining §b{1}s";
            // cooldown
            case "job.cooldown"            -> "§cYou can change your job in §e{0}s§c.";
            // top10
            case "job.top.header"          -> "§6--- §e§lTOP 10 §6- §e{0} §6---";
            case "job.top.no_players"      -> "§7No players with that job.";
            case "job.top.usage"           -> "§eUsage: §6/job top <job>";
            // "gornik" is the job id used as a command argument, kept untranslated.
            case "job.top.example"         -> "§7Example: §e/job top gornik";
            // wybierz
            case "job.chosen"              -> "§aYou were hired as §e{0}§a!";
            case "job.cooldown2"           -> "§cYou must wait §e{0}s §cmore before changing jobs!";
            // quest daily
            case "job.quest.header"        -> "§6------- §e§lDAILY QUESTS §6-------";
            case "job.quest.footer"        -> "§8(Resets at midnight | /job quest to refresh)";
            // weekly
            case "job.weekly.header"       -> "§6------- §d§lWEEKLY QUEST §6-------";
            // GUI
            case "job.gui.title"           -> "§6Job Selection";
            // No colour codes, matching the Polish entry; {0} is the job name.
            case "job.hf.title"            -> "Hegemon Rewards - {0}";
            // AH
            case "ah.title"                -> "§6§lAuction House";
            // Admin
            case "admin.help.header"       -> "§6--- §e§lJOBADMIN PANEL §6---";
            // As in the Polish table, only the description after "§7-" is translated.
            case "admin.help.reload"       -> "§e/jobadmin reload §7- Reload config";
            case "admin.help.info"         -> "§e/jobadmin info <player> §7- Player info";
            case "admin.help.setlevel"     -> "§e/jobadmin setlevel <player> <job> <lvl> §7- Set level";
            case "admin.help.setexp"       -> "§e/jobadmin setexp <player> <job> <exp> §7- Set EXP";
            case "admin.help.setheg"       -> "§e/jobadmin sethegemon <player> <job> <lvl> §7- Set Hegemon";
            case "admin.help.setmoney"     -> "§e/jobadmin setmoney <player> <amount> §7- Set balance";
            case "admin.help.addmoney"     -> "§e/jobadmin addmoney <player> <amount> §7- Add/remove balance";
            case "admin.help.setbank"      -> "§e/jobadmin setbank <player> <amount> §7- Set bank";
            case "admin.help.resetjob"     -> "§e/jobadmin resetjob <player> <job> §7- Reset job";
            case "admin.help.giveraise"    -> "§e/jobadmin giveraise <player> <mult> <seconds> §7- Give raise";
            case "admin.help.bonus"        -> "§e/jobadmin bonus <job|all> <mult> <minutes> §7- Set global bonus";
            case "admin.help.bonusinfo"    -> "§e/jobadmin bonusinfo §7- Show active bonuses";
            case "admin.help.setprestige"   -> "§e/jobadmin setprestige <player> <job> <level> §7- Set Prestige";

            case "job.help.header"         -> "§6--- §e§lJOBS SYSTEM §6---";
            case "job.help.choose"         -> "§7/job choose <job> §8- Change your active job.";
            case "job.help.info"           -> "§7/job info §8- Show info about your active job and progress.";
            case "job.help.reset"          -> "§7/job reset <job> §8- (Requires lvl 500) Reset level to 1 to gain Hegemon bonus!";
            case "job.help.jobs"           -> "§6Available jobs:";
            case "job.help.mechanics"      -> "§6Mechanics:";
            case "job.help.mech1"          -> "§7Performing job-related actions earns XP and money.";
            // Like the Polish text, the numbers here are fixed and do not follow any setting.
            case "job.help.mech2"          -> "§7At level 50 you get a $5000 reward. From level 30+ you get money multipliers.";
            case "job.help.mech3"          -> "§7Working intensively for a long time may grant you a RAISE for 15 minutes (x5 earnings)!";

            // {0} is the player's current level, matching the Polish entry.
            case "job.prestige.need"       -> "§cPrestige requires §elv 500 §cin active job! (yours: {0})";
            case "job.prestige.done1"      -> "  §6§l✦ PRESTIGE {0} ACHIEVED! §6§l✦";
            case "job.prestige.done2"      -> "  §eJob: §b{0}";
            case "job.prestige.done3"      -> "  §eBonus: §a+{0}% §epermanent earnings!";
            case "job.prestige.done4"      -> "  §7Level reset to 1. Time to grind again!";
            case "job.hegemon.need500"     -> "§cYou need level 500 in this job to become Hegemon!";
            case "job.hegemon.max"         -> "§cYou have already reached max Hegemon level (5/5) in this job!";
            case "job.hegemon.done"        -> "§dReset done! You receive bonus: §5{0}";
            case "job.levelup"             -> "§a§lNICE! §eJob §b{0} §e— reached §aLevel {1}§e!";
            // The argument order (job, level, money, EXP) matches the Polish entry, so one call
            // works for both languages.
            case "job.milestone"           -> "§6§l★ MILESTONE REWARD! §eJob §b{0} §6lvl {1} — §a+{2}$ and §b+{3} EXP!";
            case "job.raise.got"           -> "§6§l★ RAISE! §ex{0} §7for {1}s!";
            case "job.quest.done"          -> "§a§l[QUEST] §eCompleted: §b{0} §7(+{1}$, +{2} EXP)";

            // Has no colour prefix, the same as its Polish entry.
            case "ah.player_only"          -> "This command can only be used in-game.";
            case "ah.hold_item"            -> "§cYou must be holding an item!";
            case "ah.too_many"             -> "§cYou can list at most §e{0} §citems at once!";
            case "ah.listed"               -> "§aListed §e{0} §afor §e{1}$§a!";
            case "ah.broadcast"            -> "§6[AH] §e{0} §7listed §b{1} §7for §e{2}$";
            case "ah.no_listings"          -> "§7You have no active listings.";
            case "ah.your_listings"        -> "§6Your auctions:";
            // {0} count, {1} item name, {2} price, the same order as in Polish.
            case "ah.listing_line"         -> "§e{0}§7x §b{1} §7— §e{2}$";

            // {0} is the number of entries shown.
            case "hist.header"             -> "  §e§lTRANSACTION HISTORY §7(last {0})";
            case "hist.empty"              -> "  §7No transactions to display.";
            // Uncoloured labels, placed into lines coloured by the caller.
            case "hist.type.send"          -> "Transfer sent";
            case "hist.type.recv"          -> "Transfer received";
            case "hist.type.buy"           -> "Shop purchase";
            case "hist.type.sell"          -> "Shop sale";
            case "hist.type.dep"           -> "Bank deposit";
            case "hist.type.wdraw"         -> "Bank withdrawal";
            case "hist.type.int"           -> "Bank interest";

            case "shop.sell_hand_empty"    -> "§cYou are not holding anything!";
            // {0} count, {1} item name, {2} total, the same order as in Polish.
            case "shop.sold"               -> "§aSold §e{0}x {1} §afor §e{2}$§a!";
            case "shop.not_sellable"       -> "§cThis item is not in the price list.";
            case "shop.no_money"           -> "§cNot enough money!";
            case "cmd.player_only"         -> "§cThis command can only be used in-game.";
            case "cmd.error"               -> "§cError: {0}";
            case "cmd.no_permission"       -> "§cYou don't have permission.";

            // ── /lang ───────────────────────────────────────────────────────
            case "lang.set_pl"     -> "§aJęzyk ustawiony na §6Polski §a✔";
            // These entries are the same as in the Polish table, so each message reads in the
            // language it refers to.
            case "lang.set_en"     -> "§aLanguage set to §6English §a✔";
            case "lang.already_pl" -> "§7Już używasz języka polskiego.";
            case "lang.already_en" -> "§7You already use English.";

            // English form of the missing key marker; it still contains the raw key so the gap can
            // be traced.
            default -> "§c[MISSING TRANSLATION: " + key + "]";
        };
    }
}
