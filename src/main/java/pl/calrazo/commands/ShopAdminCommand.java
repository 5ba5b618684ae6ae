/*
 * Registers an operator-only /shopadmin command tree that edits the shop's categories and items,
 * which are held by the config manager from CalraZo.getConfigManager(). Each Brigadier branch
 * parses its arguments and calls one private handler. The handler looks up a category by key in
 * the shared categories map, changes that map or the category's item list in place, and calls
 * save() after a successful change. Handlers report to the command source with §-formatted chat
 * messages. They return 1 on success and 0 when a category, item or held stack is missing or a key
 * already exists; addhand also returns 0 on any exception.
 */
package pl.calrazo.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import pl.calrazo.CalraZo;
import pl.calrazo.models.ShopCategory;
import pl.calrazo.models.ShopItem;

/**
 * Komendy admina sklepu:
 * /shopadmin reload
 * /shopadmin list <kategoria>
 * /shopadmin additem <kategoria> <id> <material> <nazwa>
 * /shopadmin setprice <kategoria> <item_id> <buy> <sell>
 * /shopadmin removeitem <kategoria> <item_id>
 */
public class ShopAdminCommand {

    /**
     * Builds the whole tree under one literal. requires(hasPermission(2)) sits on the root, so
     * every subcommand, help included, is refused to sources below permission level 2. Bare
     * /shopadmin and /shopadmin help both print the help text. Single-word or quoted values come
     * from StringArgumentType.string(), while nazwa uses greedyString(), so it must stay the last
     * argument and takes the rest of the line, spaces included.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Category suggestions read the keys of the live categories map each time they are
        // requested, so categories added or removed by these commands show up without
        // re-registering the tree.
        dispatcher.register(
                Commands.literal("shopadmin")
                        .requires(source -> source.hasPermission(2))

                        .executes(ctx -> showHelp(ctx.getSource()))

                        .then(Commands.literal("help")
                                .executes(ctx -> showHelp(ctx.getSource())))

                        .then(Commands.literal("reload")
                                .executes(ctx -> reloadShop(ctx.getSource())))

                        .then(Commands.literal("list")
                                .executes(ctx -> listCategories(ctx.getSource()))
                                .then(Commands.argument("kategoria", StringArgumentType.string())
                                        .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(
                                                CalraZo.getConfigManager().getCategories().keySet(), builder))
                                        .executes(ctx -> listItems(ctx.getSource(),
                                                StringArgumentType.getString(ctx, "kategoria")))))

                        .then(Commands.literal("additem")
                                .then(Commands.argument("kategoria", StringArgumentType.string())
                                        .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(
                                                CalraZo.getConfigManager().getCategories().keySet(), builder))
                                        .then(Commands.argument("id", StringArgumentType.string())
                                                .then(Commands.argument("material", StringArgumentType.string())
                                                        .then(Commands.argument("nazwa", StringArgumentType.greedyString())
                                                                .executes(ctx -> addItem(
                                                                        ctx.getSource(),
                                                                        StringArgumentType.getString(ctx, "kategoria"),
                                                                        StringArgumentType.getString(ctx, "id"),
                                                                        StringArgumentType.getString(ctx, "material"),
                                                                        StringArgumentType.getString(ctx, "nazwa"),
                                                                        10.0, // domyślna cena kup
                                                                        5.0   // domyślna cena sprzedaj
                                                                )))))))

                        .then(Commands.literal("setprice")
                                .then(Commands.argument("kategoria", StringArgumentType.string())
                                        .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(
                                                CalraZo.getConfigManager().getCategories().keySet(), builder))
                                        .then(Commands.argument("item_id", StringArgumentType.string())
                                                .then(Commands.argument("cena_kup", DoubleArgumentType.doubleArg(0))
                                                        .then(Commands.argument("cena_sprzedaj", DoubleArgumentType.doubleArg(0))
                                                                .executes(ctx -> setPrice(
                                                                        ctx.getSource(),
                                                                        StringArgumentType.getString(ctx, "kategoria"),
                                                                        StringArgumentType.getString(ctx, "item_id"),
                                                                        DoubleArgumentType.getDouble(ctx, "cena_kup"),
                                                                        DoubleArgumentType.getDouble(ctx, "cena_sprzedaj")
                                                                )))))))

                        .then(Commands.literal("removeitem")
                                .then(Commands.argument("kategoria", StringArgumentType.string())
                                        .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(
                                                CalraZo.getConfigManager().getCategories().keySet(), builder))
                                        .then(Commands.argument("item_id", StringArgumentType.string())
                                                .executes(ctx -> removeItem(
                                                        ctx.getSource(),
                                                        StringArgumentType.getString(ctx, "kategoria"),
                                                        StringArgumentType.getString(ctx, "item_id")
                                                )))))

                        // /shopadmin addcategory <id> <ikona> <slot> <nazwa>
                        .then(Commands.literal("addcategory")
                                .then(Commands.argument("id", StringArgumentType.string())
                                        .then(Commands.argument("ikona", StringArgumentType.string())
                                                .then(Commands.argument("slot", IntegerArgumentType.integer(0, 53))
                                                        .then(Commands.argument("nazwa", StringArgumentType.greedyString())
                                                                .executes(ctx -> addCategory(
                                                                        ctx.getSource(),
                                                                        StringArgumentType.getString(ctx, "id"),
                                                                        StringArgumentType.getString(ctx, "nazwa"),
                                                                        StringArgumentType.getString(ctx, "ikona"),
                                                                        IntegerArgumentType.getInteger(ctx, "slot")
                                                                )))))))

                        // /shopadmin removecategory <id>
                        .then(Commands.literal("removecategory")
                                .then(Commands.argument("id", StringArgumentType.string())
                                        .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(
                                                CalraZo.getConfigManager().getCategories().keySet(), builder))
                                        .executes(ctx -> removeCategory(
                                                ctx.getSource(),
                                                StringArgumentType.getString(ctx, "id")))))

                        // /shopadmin addhand <kategoria> <cena_kup> <cena_sprzedaj>
                        .then(Commands.literal("addhand")
                                .then(Commands.argument("kategoria", StringArgumentType.string())
                                        .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(
                                                CalraZo.getConfigManager().getCategories().keySet(), builder))
                                        .then(Commands.argument("cena_kup", DoubleArgumentType.doubleArg(0))
                                                .then(Commands.argument("cena_sprzedaj", DoubleArgumentType.doubleArg(0))
                                                        .executes(ctx -> addHandItem(
                                                                ctx.getSource(),
                                                                StringArgumentType.getString(ctx, "kategoria"),
                                                                DoubleArgumentType.getDouble(ctx, "cena_kup"),
                                                                DoubleArgumentType.getDouble(ctx, "cena_sprzedaj")
                                                        ))))))
        );
    }

    /**
     * Sends one line per subcommand and always returns 1; nothing here is built from the tree, so
     * these lines must be updated by hand when a branch in register changes.
     */
    private static int showHelp(CommandSourceStack source) {
        source.sendSystemMessage(Component.literal("§6§l=== ShopAdmin Komendy ==="));
        source.sendSystemMessage(Component.literal("§e/shopadmin reload §7- Przeładuj sklep z pliku"));
        source.sendSystemMessage(Component.literal("§e/shopadmin list §7- Lista kategorii"));
        source.sendSystemMessage(Component.literal("§e/shopadmin list <kategoria> §7- Lista itemów w kategorii"));
        source.sendSystemMessage(Component.literal("§e/shopadmin additem <kat> <id> <material> <nazwa> §7- Dodaj item"));
        source.sendSystemMessage(Component.literal("§e/shopadmin setprice <kat> <id> <kup> <sprzedaj> §7- Zmień cenę"));
        source.sendSystemMessage(Component.literal("§e/shopadmin removeitem <kat> <id> §7- Usuń item"));
        source.sendSystemMessage(Component.literal("§e/shopadmin addcategory <id> <ikona> <slot> <nazwa> §7- Dodaj kategorię"));
        source.sendSystemMessage(Component.literal("§e/shopadmin removecategory <id> §7- Usuń kategorię"));
        source.sendSystemMessage(Component.literal("§e/shopadmin addhand <kat> <kup> <sprzedaj> §7- Dodaj trzymany item"));
        // The path printed here is text only; nothing in this class reads it.
        source.sendSystemMessage(Component.literal("§7Sklep zapisuje się w config/calrazo.json"));
        return 1;
    }

    // ── ADD HAND ITEM ──────────────────────────────────────────────────────

    private static int addHandItem(CommandSourceStack source, String categoryId, double buyPrice, double sellPrice) {
        // getPlayerOrException throws when the source is not a player, such as the server console;
        // the catch below turns that, and any other exception thrown in this block, into the same
        // failure message and result 0.
        try {
            ServerPlayer player = source.getPlayerOrException();
            // Only the main hand is read; an item held in the off hand is ignored.
            net.minecraft.world.item.ItemStack handItem = player.getMainHandItem();
            
            // isEmpty is true for air and for a stack with count zero, so nothing is added and
            // nothing is saved.
            if (handItem.isEmpty()) {
                source.sendSystemMessage(Component.literal("§cMusisz trzymać przedmiot w ręce głównej!"));
                return 0;
            }
            
            // The category is looked up after the held item is checked, so a player with an empty
            // hand gets the empty-hand message even when the category key is also wrong.
            ShopCategory cat = CalraZo.getConfigManager().getCategories().get(categoryId);
            if (cat == null) {
                source.sendSystemMessage(Component.literal("§cNie znaleziono kategorii: " + categoryId));
                return 0;
            }
            
            // The registry key of the item type supplies both the stored material, namespace
            // included, and the base of the shop id, which is the path alone; from the held stack
            // only the type and hover name are used, so its count and other data are not stored.
            net.minecraft.resources.ResourceLocation resourceLocation = BuiltInRegistries.ITEM.getKey(handItem.getItem());
            String material = resourceLocation.toString(); // e.g. minecraft:diamond
            String id = resourceLocation.getPath();        // e.g. diamond
            
            // Szukaj unikalnego ID
            String originalId = id;
            // suffix counts up from 1 and is always appended to the unchanged originalId, so
            // suffixes never stack into forms like diamond_1_2.
            int suffix = 1;
            boolean idExists = true;
            
            // Each pass scans the whole item list for an exact, case-sensitive match of the
            // current candidate. Example: with diamond and diamond_1 already present, the passes
            // try diamond, then diamond_1, then diamond_2, which is free and is kept. With n items
            // there are at most n+1 passes, because each pass tries a new id.
            while (idExists) {
                boolean found = false;
                for (ShopItem item : cat.getItems()) {
                    if (item.getId().equals(id)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    idExists = false;
                } else {
                    id = originalId + "_" + suffix;
                    suffix++;
                }
            }
            
            // getHoverName gives the stack's custom name if it was renamed, otherwise the item's
            // default name; getString flattens it to plain text without styling.
            String name = handItem.getHoverName().getString();
            
            // The stored name gets a white §f prefix, and the lore line marks the entry as taken
            // from the hand, unlike the lore that additem writes.
            ShopItem newItem = new ShopItem(id, material, "§f" + name, buyPrice, sellPrice, List.of(
                    "§7Dodany przez admina z ręki"
            ));
            
            // Appending changes the list held by the category inside the shared map, so the new
            // entry is last in the list; save() then writes the configuration.
            cat.getItems().add(newItem);
            CalraZo.getConfigManager().save();
            
            source.sendSystemMessage(Component.literal("§aDodano przedmiot §e" + name + " §a(" + material + ") do kategorii §e" + categoryId + "§a!"));
            return 1;
            
        } catch (Exception e) {
            source.sendFailure(Component.literal("Komendę można wykonać tylko w grze jako gracz."));
            return 0;
        }
    }

    // ── RELOAD ─────────────────────────────────────────────────────────────

    private static int reloadShop(CommandSourceStack source) {
        // The reload work is left entirely to the config manager; the success message and result 1
        // are sent whatever it does, since no outcome is checked here.
        CalraZo.getConfigManager().reload();
        source.sendSystemMessage(Component.literal("§aSklep przeładowany z pliku calrazo.json!"));
        return 1;
    }

    // ── LIST ───────────────────────────────────────────────────────────────

    private static int listCategories(CommandSourceStack source) {
        // Prints a header with the map size, then one line per entry with key, display name, slot
        // and item count; an empty map prints only the header.
        Map<String, ShopCategory> categories = CalraZo.getConfigManager().getCategories();
        source.sendSystemMessage(Component.literal("§6§l=== Kategorie sklepu (" + categories.size() + ") ==="));
        for (var entry : categories.entrySet()) {
            ShopCategory cat = entry.getValue();
            source.sendSystemMessage(Component.literal(
                    "§e" + entry.getKey() + " §7- " + cat.getName() + " §8(slot " + cat.getSlot() + ", " + cat.getItems().size() + " itemów)"
            ));
        }
        return 1;
    }

    private static int listItems(CommandSourceStack source, String categoryId) {
        ShopCategory cat = CalraZo.getConfigManager().getCategories().get(categoryId);
        if (cat == null) {
            source.sendSystemMessage(Component.literal("§cNie znaleziono kategorii: " + categoryId));
            return 0;
        }
        // Prices use Java's default double formatting, so a price of 10 is printed as 10.0$.
        source.sendSystemMessage(Component.literal("§6§l=== " + cat.getName() + " §6§l(" + cat.getItems().size() + " itemów) ==="));
        for (ShopItem item : cat.getItems()) {
            source.sendSystemMessage(Component.literal(
                    "§e" + item.getId() + " §7[" + item.getMaterial() + "] " + item.getName()
                    + " §aKup: " + item.getBuyPrice() + "$ §cSprzedaj: " + item.getSellPrice() + "$"
            ));
        }
        return 1;
    }

    // ── ADD ITEM ───────────────────────────────────────────────────────────

    private static int addItem(CommandSourceStack source, String categoryId,
                               String id, String material, String name,
                               double buyPrice, double sellPrice) {
        // Reached only through additem, which passes fixed prices of 10.0 to buy and 5.0 to sell;
        // the confirmation points the admin at setprice to change them. The id and material are
        // stored exactly as typed.
        ShopCategory cat = CalraZo.getConfigManager().getCategories().get(categoryId);
        if (cat == null) {
            source.sendSystemMessage(Component.literal("§cNie znaleziono kategorii: " + categoryId));
            return 0;
        }
        // The stored name gets a white §f prefix, and the lore line marks the entry as added by an
        // admin.
        ShopItem newItem = new ShopItem(id, material, "§f" + name, buyPrice, sellPrice, List.of(
                "§7Dodany przez admina"
        ));
        cat.getItems().add(newItem);
        CalraZo.getConfigManager().save();
        source.sendSystemMessage(Component.literal("§aDodano item §e" + id + " §ado kategorii §e" + categoryId + "§a! (Ustaw cenę: /shopadmin setprice)"));
        return 1;
    }

    // ── SET PRICE ──────────────────────────────────────────────────────────

    private static int setPrice(CommandSourceStack source, String categoryId,
                                String itemId, double buyPrice, double sellPrice) {
        ShopCategory cat = CalraZo.getConfigManager().getCategories().get(categoryId);
        if (cat == null) {
            source.sendSystemMessage(Component.literal("§cNie znaleziono kategorii: " + categoryId));
            return 0;
        }
        // Only the first item whose id matches exactly is updated; the method returns inside the
        // loop, so later entries with the same id keep their old prices.
        for (ShopItem item : cat.getItems()) {
            if (item.getId().equals(itemId)) {
                // Both prices are replaced together; parsing has already rejected values below 0,
                // so 0 is the lowest price that reaches here.
                item.setBuyPrice(buyPrice);
                item.setSellPrice(sellPrice);
                CalraZo.getConfigManager().save();
                source.sendSystemMessage(Component.literal(
                        "§aZmieniono cenę §e" + itemId + "§a: Kup=§e" + buyPrice + "$ §aSprzedaj=§e" + sellPrice + "$"
                ));
                return 1;
            }
        }
        // Reached when the category exists but no id matches, including when it has no items;
        // nothing is saved.
        source.sendSystemMessage(Component.literal("§cNie znaleziono itemu: " + itemId + " w kategorii " + categoryId));
        return 0;
    }

    // ── REMOVE ITEM ────────────────────────────────────────────────────────

    private static int removeItem(CommandSourceStack source, String categoryId, String itemId) {
        ShopCategory cat = CalraZo.getConfigManager().getCategories().get(categoryId);
        if (cat == null) {
            source.sendSystemMessage(Component.literal("§cNie znaleziono kategorii: " + categoryId));
            return 0;
        }
        // removeIf drops every item with an exactly matching id, not only the first, and reports
        // whether the list changed.
        boolean removed = cat.getItems().removeIf(item -> item.getId().equals(itemId));
        // save() runs only when something was removed, so a miss leaves the stored configuration
        // untouched.
        if (removed) {
            CalraZo.getConfigManager().save();
            source.sendSystemMessage(Component.literal("§aUsunięto item §e" + itemId + " §az kategorii §e" + categoryId));
            return 1;
        } else {
            source.sendSystemMessage(Component.literal("§cNie znaleziono itemu: " + itemId));
            return 0;
        }
    }

    // ── ADD CATEGORY ───────────────────────────────────────────────────────

    private static int addCategory(CommandSourceStack source,
                                   String id, String name, String icon, int slot) {
        // The command reads id, ikona, slot, nazwa, but this method takes name before icon, and
        // register passes them in the method's order, so both places must change together. An
        // existing key is refused rather than overwritten, which leaves that category and its
        // items untouched.
        if (CalraZo.getConfigManager().getCategories().containsKey(id)) {
            source.sendSystemMessage(Component.literal("§cKategoria §e" + id + " §cjuż istnieje!"));
            return 0;
        }
        // The display name gets bold white formatting, and a second string is built from a fixed
        // prefix plus the raw name; the item list starts empty and mutable so additem and addhand
        // can append to it.
        ShopCategory cat = new ShopCategory(id, "§f§l" + name, icon, slot,
                "§8§lSklep - " + name, new java.util.ArrayList<>());
        // put adds the category under its id in the shared map, so it appears in list output and
        // in tab suggestions at once.
        CalraZo.getConfigManager().getCategories().put(id, cat);
        CalraZo.getConfigManager().save();
        source.sendSystemMessage(Component.literal(
                "§aDodano kategorię §e" + id + " §a(slot " + slot + "). Dodaj itemy: /shopadmin additem"
        ));
        return 1;
    }

    // ── REMOVE CATEGORY ────────────────────────────────────────────────────

    private static int removeCategory(CommandSourceStack source, String id) {
        // remove returns the removed category or null, so one call both tests for the key and
        // deletes it; the category's items go with it, and save() runs only when the key was
        // present.
        if (CalraZo.getConfigManager().getCategories().remove(id) != null) {
            CalraZo.getConfigManager().save();
            source.sendSystemMessage(Component.literal("§aUsunięto kategorię §e" + id));
            return 1;
        } else {
            source.sendSystemMessage(Component.literal("§cNie znaleziono kategorii: " + id));
            return 0;
        }
    }
}
