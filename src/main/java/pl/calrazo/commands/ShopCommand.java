/*
 * Registers the `/sklep` economy commands and the `/sell` commands, and runs each one against the
 * shared player data and shop config reached through `CalraZo`. Balance commands read or change a
 * `PlayerData` looked up by UUID and name, and those that change it then persist the data manager.
 * The sell commands price items by resolving each config entry's material through the item
 * registry and comparing item types. Every handler returns 1 on success and 0 on failure, and most
 * turn exceptions into a failure message for the command source.
 */
package pl.calrazo.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import javax.annotation.Nonnull;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import pl.calrazo.CalraZo;
import pl.calrazo.gui.SellMenu;
import pl.calrazo.gui.ShopMenu;
import pl.calrazo.managers.ConfigManager;
import pl.calrazo.managers.PlayerData;

public class ShopCommand {

    /**
     * Builds both command trees on the given dispatcher; it must be called with the server's
     * dispatcher before any of the handlers below can run.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // `reload` and `give` need permission level 2, while `saldo`, `pay` and `top` are open to
        // everyone. The amount floors (0.1 for give, 0.01 for pay) are enforced by Brigadier
        // before a handler runs, so neither handler ever sees a zero or negative amount.
        dispatcher.register(
            Commands.literal("sklep")
                .executes(ShopCommand::openShop)
                .then(Commands.literal("saldo").executes(ShopCommand::checkBalance))
                .then(Commands.literal("reload")
                    .requires(source -> source.hasPermission(2))
                    .executes(ShopCommand::reloadConfig))
                .then(Commands.literal("give")
                    .requires(source -> source.hasPermission(2))
                    .then(Commands.argument("player", StringArgumentType.word())
                        .then(Commands.argument("amount", DoubleArgumentType.doubleArg(0.1))
                            .executes(ShopCommand::giveMoney))))
                .then(Commands.literal("pay")
                    .then(Commands.argument("player", StringArgumentType.word())
                        .then(Commands.argument("amount", DoubleArgumentType.doubleArg(0.01))
                            .executes(ShopCommand::payPlayer))))
                .then(Commands.literal("top")
                    .executes(ShopCommand::topBalance))
        );

        // Bare `/sell` and `/sell gui` both open the same sell menu.
        dispatcher.register(
            Commands.literal("sell")
                .executes(ShopCommand::openSellGui)
                .then(Commands.literal("gui").executes(ShopCommand::openSellGui))
                .then(Commands.literal("hand").executes(ShopCommand::sellHand))
                .then(Commands.literal("all").executes(ShopCommand::sellAll))
        );
    }

    // ==================== OTWIERANIE SKUPU ====================
    private static int openSellGui(CommandContext<CommandSourceStack> context) {
        try {
            // Throws when the source is not a player, for example the console; the catch below
            // reports the exception's own message.
            ServerPlayer player = context.getSource().getPlayerOrException();

            // Anonymous provider; the server calls `createMenu` with a fresh container id when
            // `openMenu` runs.
            MenuProvider provider = new MenuProvider() {
                @Nonnull
                @Override
                public Component getDisplayName() {
                    return Component.literal("§6§l★ Skup — Sprzedaż Przedmiotów ★");
                }

                @Nonnull
                @Override
                public AbstractContainerMenu createMenu(int id, @Nonnull Inventory inv, @Nonnull Player p) {
                    return new SellMenu(id, inv);
                }
            };

            player.openMenu(provider);
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("§cBłąd: " + e.getMessage()));
            return 0;
        }
    }

    // ==================== OTWIERANIE SKLEPU ====================
    private static int openShop(CommandContext<CommandSourceStack> context) {
        // Unlike `openSellGui`, any exception here is reported as "in-game only", whatever its
        // real cause.
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();

            MenuProvider menuProvider = new MenuProvider() {
                @Nonnull
                @Override
                public Component getDisplayName() {
                    return Component.literal("Sklep");
                }

                @Nonnull
                @Override
                public AbstractContainerMenu createMenu(int id, @Nonnull Inventory inv, @Nonnull Player p) {
                    return new ShopMenu(id, inv, null, 0);
                }
            };

            player.openMenu(menuProvider);
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("Komendę można wykonać tylko w grze."));
            return 0;
        }
    }

    // ==================== SALDO ====================
    private static int checkBalance(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            PlayerData data = CalraZo.getDataManager().getPlayerData(
                player.getUUID(), player.getName().getString()
            );
            // The balance is concatenated as a raw double, so it is not rounded to two decimals
            // the way the other commands format money.
            player.sendSystemMessage(Component.literal("Twoje saldo: §a" + data.getBalance() + "$"));
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("Komendę można wykonać tylko w grze."));
            return 0;
        }
    }

    // ==================== RELOAD ====================
    private static int reloadConfig(CommandContext<CommandSourceStack> context) {
        // Reloads the config in place, so later sell commands use the new prices and items.
        CalraZo.getConfigManager().load();
        // Passing true also broadcasts the success message to other operators.
        context.getSource().sendSuccess(
            () -> Component.literal("Konfiguracja przeładowana!"), true
        );
        return 1;
    }

    // ==================== ADMIN NADAJE PIENIĄDZE ====================
    private static int giveMoney(CommandContext<CommandSourceStack> context) {
        String targetName = StringArgumentType.getString(context, "player");
        double amount = DoubleArgumentType.getDouble(context, "amount");

        // Only online players can receive money from `give`; an offline name fails instead of
        // being queued as `pay` would do.
        ServerPlayer target = context.getSource().getServer().getPlayerList().getPlayerByName(targetName);
        if (target == null) {
            context.getSource().sendFailure(Component.literal("Nie znaleziono gracza."));
            return 0;
        }

        // The typed name is passed as the known name here, so its case is whatever the admin
        // typed.
        PlayerData data = CalraZo.getDataManager().getPlayerData(target.getUUID(), targetName);
        data.addBalance(amount);
        // Saves through the data manager's `save`, whereas the other balance changes in this class
        // call `saveAsync`.
        CalraZo.getDataManager().save();

        context.getSource().sendSuccess(
            () -> Component.literal("Przelano " + amount + "$ graczowi " + targetName), true
        );
        target.sendSystemMessage(Component.literal("Otrzymano " + amount + "$ od administratora."));
        return 1;
    }

    // ==================== PRZELEW GRACZ → GRACZ ====================
    private static int payPlayer(CommandContext<CommandSourceStack> context) {
        // The catch maps every exception to "in-game only", including failures after money has
        // already moved.
        try {
            ServerPlayer sender = context.getSource().getPlayerOrException();
            String targetName = StringArgumentType.getString(context, "player");
            double amount = DoubleArgumentType.getDouble(context, "amount");

            // Nie można przelać sobie
            if (targetName.equalsIgnoreCase(sender.getName().getString())) {
                // The self-check compares names ignoring case, so "Steve" paying "steve" is
                // rejected before any balance changes.
                sender.sendSystemMessage(Component.literal("§cNie możesz przelać pieniędzy samemu sobie!"));
                return 0;
            }

            // Odbierz pieniądze wysyłającemu
            PlayerData senderData = CalraZo.getDataManager().getPlayerData(
                sender.getUUID(), sender.getName().getString()
            );

            // The amount is taken from the sender before the target is resolved. When the balance
            // is too low, nothing changes and the current balance is shown with two decimals.
            if (!senderData.removeBalance(amount)) {
                sender.sendSystemMessage(Component.literal("§cNie masz wystarczająco pieniędzy! Saldo: §e"
                    + String.format("%.2f", senderData.getBalance()) + "$"));
                return 0;
            }

            // Szukaj celu — najpierw online
            ServerPlayer target = context.getSource().getServer().getPlayerList().getPlayerByName(targetName);

            // Online target: credit immediately and notify both sides.
            if (target != null) {
                // Gracz online — przelej natychmiast
                PlayerData targetData = CalraZo.getDataManager().getPlayerData(
                    target.getUUID(), target.getName().getString()
                );
                targetData.addBalance(amount);

                target.sendSystemMessage(Component.literal("§aOtrzymałeś §e"
                    + String.format("%.2f", amount) + "$ §aod §e" + sender.getName().getString() + "§a."));
                sender.sendSystemMessage(Component.literal("§aPrzelałeś §e"
                    + String.format("%.2f", amount) + "$ §agraczowi §e" + targetName + "§a."));

            } else {
                // Gracz offline — dodaj do oczekujących płatności gracza
                // Szukaj po lastKnownName w bazie danych
                PlayerData targetData = CalraZo.getDataManager().getAllPlayerData().values().stream()
                    .filter(pd -> targetName.equalsIgnoreCase(pd.getLastKnownName()))
                    .findFirst()
                    .orElse(null);

                // No stored player has a matching last known name, so the amount already removed
                // is added back to the sender before returning 0.
                if (targetData == null) {
                    // Nie znaleziono gracza — oddaj pieniądze
                    senderData.addBalance(amount);
                    sender.sendSystemMessage(Component.literal("§cNie znaleziono gracza §e" + targetName + "§c w bazie danych."));
                    return 0;
                }

                // Dodaj do kolejki oczekujących
                targetData.addPendingPayment(new PlayerData.PendingPayment(
                    sender.getName().getString(), amount, System.currentTimeMillis()
                ));

                // Offline target: the amount is only queued on the target's data, stamped with the
                // current epoch milliseconds, and is not added to the balance here.
                sender.sendSystemMessage(Component.literal("§eGracz §b" + targetName
                    + " §ejest offline. Przelew §a" + String.format("%.2f", amount)
                    + "$ §ezostanie dostarczony przy jego logowaniu."));
            }

            // Reached by both the online and the queued branch, so either change is persisted. The
            // not-found branch returns before it.
            CalraZo.getDataManager().saveAsync();
            return 1;

        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("Komendę można wykonać tylko w grze."));
            return 0;
        }
    }

    // ==================== TOP BALANS ====================
    private static int topBalance(CommandContext<CommandSourceStack> context) {
        try {
            // Ranks every stored player, online or not.
            var allData = CalraZo.getDataManager().getAllPlayerData();

            // The comparator puts b before a, so balances sort from highest to lowest, and only
            // the first ten are kept.
            var sorted = allData.entrySet().stream()
                .sorted((a, b) -> Double.compare(b.getValue().getBalance(), a.getValue().getBalance()))
                .limit(10)
                .toList();

            // false keeps these lines out of the operator broadcast; they go only to the caller.
            context.getSource().sendSuccess(
                () -> Component.literal("§6--- §e§lTOP 10 NAJBOGATSZYCH §6---"), false
            );

            // With no stored players, only the header and "no data" are sent.
            if (sorted.isEmpty()) {
                context.getSource().sendSuccess(() -> Component.literal("§7Brak danych."), false);
                return 1;
            }

            String[] medals = {"§6⬛", "§7⬛", "§c⬛", "§e", "§e", "§e", "§e", "§e", "§e", "§e"};

            for (int i = 0; i < sorted.size(); i++) {
                int rank = i + 1;
                var entry = sorted.get(i);
                // Players with no recorded name fall back to the first 8 characters of their UUID;
                // for 123e4567-e89b-12d3-a456-426614174000 that is "123e4567".
                String name = entry.getValue().getLastKnownName() != null
                    ? entry.getValue().getLastKnownName()
                    : entry.getKey().toString().substring(0, 8);

                // Rank is the 1-based position; a balance of 1234.5 is shown as 1234.50$.
                String line = "§e" + rank + ". §b" + name + " §8- §a"
                    + String.format("%.2f", entry.getValue().getBalance()) + "$";

                // `line` is effectively final per iteration, so each supplier captures its own
                // text.
                context.getSource().sendSuccess(() -> Component.literal(line), false);
            }

            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("Błąd: " + e.getMessage()));
            return 0;
        }
    }

    // ==================== SPRZEDAJ TRZYMANY ITEM ====================
    private static int sellHand(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();

            // Pobierz trzymany item
            net.minecraft.world.item.ItemStack held = player.getMainHandItem();
            // An empty main hand is rejected up front, so an empty stack never reaches the price
            // lookup.
            if (held.isEmpty()) {
                player.sendSystemMessage(Component.literal("§cTrzymasz pusty slot!"));
                return 0;
            }

            PlayerData data = CalraZo.getDataManager().getPlayerData(
                player.getUUID(), player.getName().getString()
            );

            // Znajdź cenę w configu
            double total = 0;
            int soldCount = 0;

            // Walks the config entries in order and stops at the first entry whose material
            // resolves to the held item type, so if an item is listed twice, the earlier price is
            // used.
            for (ConfigManager.CategoryEntry ce : CalraZo.getConfigManager().getAllItems()) {
                net.minecraft.resources.ResourceLocation rl =
                    net.minecraft.resources.ResourceLocation.parse(ce.item.getMaterial());
                net.minecraft.world.item.Item shopItem =
                    net.minecraft.core.registries.BuiltInRegistries.ITEM.get(rl);

                // Porównaj typ itemu, nie stack 1:1
                if (shopItem == held.getItem()) {
                    // The whole stack is sold, whatever its size: a price of 2.5 with 16 held
                    // gives a total of 40.0.
                    int count = held.getCount();
                    total = ce.item.getSellPrice() * count;
                    soldCount = count;
                    // Shrinking by the full count leaves the held stack empty in the player's
                    // hand.
                    held.shrink(count);
                    break;
                }
            }

            // `soldCount` stays 0 only when no entry matched, since a matched stack is non-empty.
            if (soldCount == 0) {
                player.sendSystemMessage(Component.literal("§cTen przedmiot nie jest w sklepie!"));
                return 0;
            }

            // Money is credited only after the items are removed, and the save runs
            // asynchronously.
            data.addBalance(total);
            CalraZo.getDataManager().saveAsync();

            player.sendSystemMessage(Component.literal(
                "§aSprzedałeś §e" + soldCount + "x §7(trzymany) §aza §e"
                + String.format("%.2f", total) + "$"
            ));
            return 1;

        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("Błąd: " + e.getMessage()));
            return 0;
        }
    }

    // ==================== SPRZEDAJ WSZYSTKO ====================
    private static int sellAll(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();

            PlayerData data = CalraZo.getDataManager().getPlayerData(
                player.getUUID(), player.getName().getString()
            );

            // Zbuduj mapę Item → cena z configu
            java.util.Map<net.minecraft.world.item.Item, Double> shopPrices = new java.util.HashMap<>();
            // Builds a lookup of item type to sell price. When two config entries share an item,
            // the later `put` overwrites the earlier one, so the last listed price wins here,
            // unlike in `sellHand`.
            for (ConfigManager.CategoryEntry ce : CalraZo.getConfigManager().getAllItems()) {
                net.minecraft.resources.ResourceLocation rl =
                    net.minecraft.resources.ResourceLocation.parse(ce.item.getMaterial());
                net.minecraft.world.item.Item item =
                    net.minecraft.core.registries.BuiltInRegistries.ITEM.get(rl);
                // Entries that resolve to air are skipped, so they can never match an inventory
                // stack.
                if (item != net.minecraft.world.item.Items.AIR) {
                    shopPrices.put(item, ce.item.getSellPrice());
                }
            }

            // Iteruj po wszystkich slotach ekwipunku
            double total = 0;
            int totalItems = 0;

            // Goes over every slot that the player's inventory container reports, not just the
            // hotbar.
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                net.minecraft.world.item.ItemStack stack = player.getInventory().getItem(i);
                if (stack.isEmpty()) continue;

                // A null price means the item is not in the shop, and that stack is left
                // untouched.
                Double price = shopPrices.get(stack.getItem());
                if (price != null) {
                    // Totals build up across stacks: 64 items at 0.5 plus 10 at 0.5 gives 37.0 for
                    // 74 items.
                    total += price * stack.getCount();
                    totalItems += stack.getCount();
                    // Setting the count to 0 empties the slot's stack in place.
                    stack.setCount(0);
                }
            }

            // Nothing sellable means nothing was removed and no balance change is made.
            if (totalItems == 0) {
                player.sendSystemMessage(Component.literal("§cNic do sprzedania! (brak itemów ze sklepu)"));
                return 0;
            }

            // A single credit and save for the whole inventory, after all sellable stacks have
            // been emptied.
            data.addBalance(total);
            CalraZo.getDataManager().saveAsync();

            player.sendSystemMessage(Component.literal(
                "§aSprzedałeś §e" + totalItems + " §aprzedmiotów za §e"
                + String.format("%.2f", total) + "$"
            ));
            return 1;

        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("Błąd: " + e.getMessage()));
            return 0;
        }
    }
}
