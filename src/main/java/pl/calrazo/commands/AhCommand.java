/*
 * Registers the /ah command and its subcommands, which open the auction menu, list the item in the
 * main hand for sale at a given price, and print the caller's own listings. Each handler resolves
 * the calling player and loads their PlayerData only so that Lang can pick the message text.
 * Listing storage goes through the shared AuctionManager singleton. Handlers return 1 on success
 * and 0 on failure, and any exception, including a source that is not a player, is caught and
 * turned into a failure message.
 */
package pl.calrazo.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import pl.calrazo.CalraZo;
import pl.calrazo.gui.AuctionMenu;
import pl.calrazo.managers.AuctionManager;
import pl.calrazo.managers.PlayerData;
import pl.calrazo.models.AuctionListing;
import pl.calrazo.util.Lang;

public class AhCommand {
    /**
     * Bare /ah opens the menu, /ah dodaj <cena> lists the held item, and /ah moje shows the
     * caller's own listings. Brigadier rejects a cena below 0.01 before addListing runs, so that
     * handler never sees a zero or negative price.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("ah")
            .executes(AhCommand::openAh)
            .then(Commands.literal("dodaj")
                .then(Commands.argument("cena", DoubleArgumentType.doubleArg(0.01))
                    .executes(AhCommand::addListing)))
            .then(Commands.literal("moje")
                .executes(AhCommand::myListings))
        );
    }

    private static int openAh(CommandContext<CommandSourceStack> context) {
        try {
            // getPlayerOrException throws for console or command-block sources, and the catch
            // below turns that into the in-game-only message.
            ServerPlayer player = context.getSource().getPlayerOrException();
            PlayerData ahData = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            // The anonymous MenuProvider captures ahData so the title text is chosen for this
            // player. The server calls createMenu with a window id, and it builds a fresh
            // AuctionMenu over the player's inventory.
            player.openMenu(new MenuProvider() {
                @Override public @Nonnull Component getDisplayName() {
                    return Component.literal(Lang.get(ahData, "ah.title"));
                }
                @Override public @Nonnull AbstractContainerMenu createMenu(int id, @Nonnull Inventory inv, @Nonnull Player p) {
                    return new AuctionMenu(id, inv, 0);
                }
            });
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal(
                "Komendę można wykonać tylko w grze."));
            return 0;
        }
    }

    private static int addListing(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            double price = DoubleArgumentType.getDouble(context, "cena");
            ItemStack held = player.getMainHandItem();
            PlayerData listData = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());

            // The empty hand is checked before any listing is built, so no listing is created from
            // an empty stack.
            if (held.isEmpty()) {
                player.sendSystemMessage(Component.literal(
                    Lang.get(listData, "ah.hold_item")));
                return 0;
            }

            AuctionListing listing = new AuctionListing(
                player.getUUID(), player.getName().getString(), held, price
            );

            // The manager decides whether the player may add another listing. On TOO_MANY the
            // message quotes MAX_PER_PLAYER and the hand is left as it was.
            AuctionManager.AddResult result = AuctionManager.get().addListing(listing);

            if (result == AuctionManager.AddResult.TOO_MANY) {
                player.sendSystemMessage(Component.literal(
                    Lang.get(listData, "ah.too_many", AuctionManager.MAX_PER_PLAYER)));
                return 0;
            }

            // The held stack is removed only after the manager accepted the listing. Shrinking by
            // its full count empties the main hand, so 16 torches become 0.
            held.shrink(held.getCount());

            String itemName = listing.getItem().getHoverName().getString();
            player.sendSystemMessage(Component.literal(
                Lang.get(listData, "ah.listed", itemName, String.format("%.2f", price))));

            // Powiadom wszystkich
            if (player.getServer() != null) {
                // Every online player receives the announcement. It is built with a null
                // PlayerData rather than any single player's, and the false argument sends it to
                // chat rather than the action bar.
                player.getServer().getPlayerList().broadcastSystemMessage(
                    Component.literal(
                        Lang.get(null, "ah.broadcast", player.getName().getString(),
                            itemName, String.format("%.2f", price))), false);
            }
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("Błąd: " + e.getMessage()));
            return 0;
        }
    }

    private static int myListings(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            List<AuctionListing> mine = AuctionManager.get().getByPlayer(player.getUUID());
            PlayerData myData = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());

            // Having no listings is not an error, so this path still returns 1.
            if (mine.isEmpty()) {
                player.sendSystemMessage(Component.literal(Lang.get(myData, "ah.no_listings")));
                return 1;
            }

            player.sendSystemMessage(Component.literal(Lang.get(myData, "ah.your_listings")));
            for (AuctionListing l : mine) {
                // Each listing prints as one chat line with § formatting codes. For example, a
                // stack of 3 Diamond priced 12.5 shows the name in yellow, then x3, then 12.50$ in
                // green, then its ID.
                player.sendSystemMessage(Component.literal(
                    "§e" + l.getItem().getHoverName().getString() +
                    " §8x" + l.getItem().getCount() + " §7| §a" + String.format("%.2f", l.getPrice()) + "$ §8[ID: " + l.getId() + "]"));
            }
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal("Błąd: " + e.getMessage()));
            return 0;
        }
    }
}
