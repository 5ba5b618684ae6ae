/*
 * Registers the player economy commands: /money shows the wallet balance, /bank moves money
 * between wallet and bank, /sbank shows the bank balance, and /pay sends wallet money to another
 * online player. Every handler resolves the calling player, fetches their PlayerData from the
 * shared data manager and uses Lang for the reply text. Handlers that move money remove it from
 * one side first. They add it to the other side only when that removal succeeds, and then they
 * append transaction entries and call the data manager's save. Exceptions are caught in every
 * handler and become a 0 result, sometimes with a failure message.
 */
package pl.calrazo.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import pl.calrazo.CalraZo;
import pl.calrazo.managers.PlayerData;
import pl.calrazo.util.Lang;

public class EcoCommand {
    /**
     * Four separate roots are registered, and /bank with no subcommand shows help. Amounts for
     * wplac and wyplac must be at least 1, while /pay accepts amounts from 0.01. Brigadier
     * enforces both limits before any handler runs.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("money")
            .executes(EcoCommand::checkMoney));

        dispatcher.register(Commands.literal("bank")
            .executes(EcoCommand::bankHelp)
            .then(Commands.literal("wplac")
                .then(Commands.argument("amount", DoubleArgumentType.doubleArg(1))
                    .executes(EcoCommand::depositBank)))
            .then(Commands.literal("wyplac")
                .then(Commands.argument("amount", DoubleArgumentType.doubleArg(1))
                    .executes(EcoCommand::withdrawBank)))
        );

        dispatcher.register(Commands.literal("sbank")
            .executes(EcoCommand::checkBank));

        // /pay <gracz> <kwota> — przelew miedzy graczami
        dispatcher.register(Commands.literal("pay")
            .then(Commands.argument("target", EntityArgument.player())
                .then(Commands.argument("amount", DoubleArgumentType.doubleArg(0.01))
                    .executes(EcoCommand::payPlayer)))
        );
    }

    private static int checkMoney(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            player.sendSystemMessage(Component.literal(
                Lang.get(data, "money.balance", String.format("%.2f", data.getBalance()))));
            return 1;
        } catch (Exception e) {
            // This is reached when the source is not a player, because getPlayerOrException throws
            // before any data is read.
            context.getSource().sendFailure(Component.literal(Lang.get(null, "cmd.player_only")));
            return 0;
        }
    }

    /**
     * Prints the four help lines in a fixed order. A source that is not a player gets no message,
     * only a 0 result.
     */
    private static int bankHelp(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            PlayerData bankHelpData = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            player.sendSystemMessage(Component.literal(Lang.get(bankHelpData, "bank.help.header")));
            player.sendSystemMessage(Component.literal(Lang.get(bankHelpData, "bank.help.deposit")));
            player.sendSystemMessage(Component.literal(Lang.get(bankHelpData, "bank.help.withdraw")));
            player.sendSystemMessage(Component.literal(Lang.get(bankHelpData, "bank.help.check")));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Read-only: shows the bank balance to two decimal places and changes nothing.
     */
    private static int checkBank(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            player.sendSystemMessage(Component.literal(
                Lang.get(data, "bank.balance", String.format("%.2f", data.getBankBalance()))));
            return 1;
        } catch (Exception e) { return 0; }
    }

    private static int depositBank(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            double amount = DoubleArgumentType.getDouble(context, "amount");
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            // Wallet money is removed first and moved into the bank only if that succeeds. A
            // refused removal leaves both balances untouched and skips the save.
            if (data.removeBalance(amount)) {
                data.addBankBalance(amount);
                // The entry is signed from the wallet's point of view: a deposit of 50 is logged
                // as -50, while withdrawBank logs +50.
                data.addTransaction(new PlayerData.TransactionEntry(
                    "BANK_WPLATA", -amount, "wplata do banku"));
                CalraZo.getDataManager().save();
                player.sendSystemMessage(Component.literal(
                    Lang.get(data, "bank.deposited", String.format("%.2f", amount))));
            } else {
                player.sendSystemMessage(Component.literal(
                    Lang.get(data, "bank.no_wallet")));
            }
            // Returns 1 even when the deposit was refused, so only an exception counts as a
            // command failure.
            return 1;
        } catch (Exception e) { return 0; }
    }

    private static int payPlayer(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer sender = context.getSource().getPlayerOrException();
            // EntityArgument.getPlayer throws if the selector does not resolve to a single online
            // player. That lands in the catch and produces the pay.error message.
            ServerPlayer target = EntityArgument.getPlayer(context, "target");
            double amount = DoubleArgumentType.getDouble(context, "amount");
            PlayerData senderData = CalraZo.getDataManager()
                    .getPlayerData(sender.getUUID(), sender.getName().getString());

            // Paying oneself is rejected by UUID before the target's data is loaded, so no balance
            // or log entry changes.
            if (sender.getUUID().equals(target.getUUID())) {
                sender.sendSystemMessage(Component.literal(
                    Lang.get(senderData, "pay.self")));
                return 0;
            }

            PlayerData targetData = CalraZo.getDataManager().getPlayerData(target.getUUID(), target.getName().getString());

            // The credit and both log entries happen only after the sender's removal succeeds.
            // Sending 25 logs -25 for the sender and +25 for the target, and a single save covers
            // both players.
            if (senderData.removeBalance(amount)) {
                targetData.addBalance(amount);
                senderData.addTransaction(new PlayerData.TransactionEntry(
                    "PRZELEW_WYS", -amount, "do: " + target.getName().getString()));
                targetData.addTransaction(new PlayerData.TransactionEntry(
                    "PRZELEW_ODR", amount, "od: " + sender.getName().getString()));
                CalraZo.getDataManager().save();

                // Both parties are notified, and each message's text is picked through that
                // player's own PlayerData.
                sender.sendSystemMessage(Component.literal(
                    Lang.get(senderData, "pay.sent",
                        String.format("%.2f", amount), target.getName().getString())));
                target.sendSystemMessage(Component.literal(
                    Lang.get(targetData, "pay.received",
                        String.format("%.2f", amount), sender.getName().getString())));
            } else {
                // On refusal the sender is shown their current wallet balance, formatted to two
                // decimal places.
                sender.sendSystemMessage(Component.literal(
                    Lang.get(senderData, "pay.no_funds",
                        String.format("%.2f", senderData.getBalance()))));
            }
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal(Lang.get(null, "pay.error")));
            return 0;
        }
    }

    private static int withdrawBank(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            double amount = DoubleArgumentType.getDouble(context, "amount");
            PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            // Mirrors depositBank in reverse: bank money is removed first and credited to the
            // wallet only if that succeeds. The transfer is then logged as a positive amount and
            // saved.
            if (data.removeBankBalance(amount)) {
                data.addBalance(amount);
                data.addTransaction(new PlayerData.TransactionEntry(
                    "BANK_WYPLATA", amount, "wyplata z banku"));
                CalraZo.getDataManager().save();
                player.sendSystemMessage(Component.literal(
                    Lang.get(data, "bank.withdrawn", String.format("%.2f", amount))));
            } else {
                player.sendSystemMessage(Component.literal(
                    Lang.get(data, "bank.no_bank")));
            }
            return 1;
        } catch (Exception e) { return 0; }
    }
}
