/*
 * Prints the calling player's transaction history to their chat as a framed list. showHistory
 * loads the player's data by UUID and name, then prints a header with the entry count. After that
 * it prints one line per transaction: an icon, the date, the signed amount, a localized type label
 * and an optional description. getIcon and formatType map the same set of type codes, and each has
 * its own fallback for null or unknown codes.
 */
package pl.calrazo.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import pl.calrazo.CalraZo;
import pl.calrazo.managers.PlayerData;
import pl.calrazo.util.Lang;

public class HistoriaCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // No permission check is attached, so any player can run it.
        dispatcher.register(Commands.literal("historia")
                .executes(HistoriaCommand::showHistory)
        );
    }

    private static int showHistory(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            PlayerData data     = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            List<PlayerData.TransactionEntry> txs = data.getTransactions();

            player.sendSystemMessage(Component.literal("§6§m                                        "));
            player.sendSystemMessage(Component.literal(
                Lang.get(data, "hist.header", Math.min(txs.size(), 25))));
            player.sendSystemMessage(Component.literal("§6§m                                        "));

            if (txs.isEmpty()) {
                player.sendSystemMessage(Component.literal(Lang.get(data, "hist.empty")));
            } else {
                // The pattern has no year and formats in the JVM's default time zone. new Date
                // reads tx.timestamp as milliseconds since the epoch.
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM HH:mm");
                for (PlayerData.TransactionEntry tx : txs) {
                    // Zero and positive amounts are green with an explicit plus. Negative amounts
                    // are red and take their minus sign from String.format, so -12.5 prints as
                    // -12.50$ and 0 as +0.00$. The decimal separator follows the default locale.
                    String color = tx.amount >= 0 ? "§a" : "§c";
                    String sign  = tx.amount >= 0 ? "+" : "";
                    String icon  = getIcon(tx.type);
                    String date  = sdf.format(new Date(tx.timestamp));
                    // A null description is left out entirely, including its parentheses.
                    String desc  = tx.description != null ? " §8(" + tx.description + ")" : "";
                    player.sendSystemMessage(Component.literal(
                        "  " + icon + " §7" + date + " " + color + sign +
                        String.format("%.2f", tx.amount) + "$ §7" +
                        formatType(data, tx.type) + desc));
                }
            }

            player.sendSystemMessage(Component.literal("§6§m                                        "));
            return 1;
        } catch (Exception e) {
            // Any exception in the body lands here, not only the one for a non-player source.
            ctx.getSource().sendFailure(Component.literal("§cKomendę można wykonać tylko w grze."));
            return 0;
        }
    }

    private static String getIcon(String type) {
        // A null or unrecognised type gets the grey bullet. The codes listed here match those in
        // formatType, so a new type code needs a case in both.
        if (type == null) return "§7•";
        return switch (type) {
            case "PRZELEW_WYS" -> "§c➤";
            case "PRZELEW_ODR" -> "§a◀";
            case "ZAKUP"       -> "§e✦";
            case "SPRZEDAZ"    -> "§a✦";
            case "BANK_WPLATA" -> "§9↓";
            case "BANK_WYPLATA"-> "§9↑";
            case "ODSETKI"     -> "§6★";
            default            -> "§7•";
        };
    }

    private static String formatType(PlayerData data, String type) {
        // A null type returns a fixed label that is not passed through Lang, and an unknown code
        // is shown as the raw code string.
        if (type == null) return "Transakcja";
        return switch (type) {
            case "PRZELEW_WYS"  -> Lang.get(data, "hist.type.send");
            case "PRZELEW_ODR"  -> Lang.get(data, "hist.type.recv");
            case "ZAKUP"        -> Lang.get(data, "hist.type.buy");
            case "SPRZEDAZ"     -> Lang.get(data, "hist.type.sell");
            case "BANK_WPLATA"  -> Lang.get(data, "hist.type.dep");
            case "BANK_WYPLATA" -> Lang.get(data, "hist.type.wdraw");
            case "ODSETKI"      -> Lang.get(data, "hist.type.int");
            default             -> type;
        };
    }
}
