/*
 * Gives an operator a named, enchanted reward tool for one job at a level from 1 to 5. The command
 * tree in register checks the level range and suggests job names. giveItem resolves the player and
 * the job, asks buildItem for the stack, and then puts it in the inventory or drops it. buildItem
 * picks one builder per job. Each builder sets a custom name first, then writes its whole
 * enchantment set, looked up in the server's enchantment registry, in a single step. Jobs without
 * a builder yield null, which giveItem reports to the player as having no reward.
 */
package pl.calrazo.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import pl.calrazo.ModItems;
import pl.calrazo.jobs.JobType;

public class HegemonAdminCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Requires permission level 2. The job argument is one word, and its suggestions are the
        // JobType constant names. The level argument rejects anything outside 1 to 5 before
        // giveItem runs, and the array-indexed builders below depend on that.
        dispatcher.register(Commands.literal("hegemon")
            .requires(src -> src.hasPermission(2))
            .then(Commands.argument("praca", StringArgumentType.word())
                .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(
                    Arrays.stream(JobType.values()).map(Enum::name), builder))
                .then(Commands.argument("level", IntegerArgumentType.integer(1, 5))
                    .executes(HegemonAdminCommand::giveItem)))
        );
    }

    private static int giveItem(CommandContext<CommandSourceStack> ctx) {
        // Any exception thrown in this body ends in the same failure message and result 0. That
        // includes the one getPlayerOrException throws for a non-player source, but is not limited
        // to it.
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            // Uppercasing lets lowercase input such as gornik match the constant GORNIK.
            String jobStr = StringArgumentType.getString(ctx, "praca").toUpperCase();
            int level     = IntegerArgumentType.getInteger(ctx, "level");

            JobType jobType;
            try {
                // valueOf throws IllegalArgumentException for an unknown name. It is caught here
                // so the player gets a specific message instead of the generic failure from the
                // outer catch.
                jobType = JobType.valueOf(jobStr);
            } catch (IllegalArgumentException e) {
                player.sendSystemMessage(Component.literal("§cNieznana praca: §e" + jobStr));
                return 0;
            }

            ItemStack item = buildItem(player, jobType, level);
            // buildItem returns null for any job that has no builder.
            if (item == null) {
                player.sendSystemMessage(Component.literal(
                    "§cBrak nagrody dla §e" + jobType.getDisplayName() + " §clvl §e" + level));
                return 0;
            }

            // With a full inventory the stack is dropped at the player's feet instead, and the
            // success message still follows. The name is read first, as adding empties the stack.
            String itemName = item.getHoverName().getString();
            if (!player.getInventory().add(item)) {
                player.drop(item, false);
            }
            player.sendSystemMessage(Component.literal(
                "§a[ADMIN] Otrzymałeś §6" + itemName));
            // The command returns 1 on success and 0 on every handled failure.
            return 1;
        } catch (Exception e) {
            ctx.getSource().sendFailure(Component.literal("§cKomendę może wykonać tylko gracz."));
            return 0;
        }
    }

    /**
     * Chooses the builder by job, with hegLvl already limited to 1 to 5 by the command argument.
     * For GORNIK the switch passes each level through unchanged, so its default arm is reached
     * only for values outside 1 to 5. Any job other than the four handled here returns null.
     */
    private static ItemStack buildItem(ServerPlayer player, JobType job, int hegLvl) {
        if (job == JobType.GORNIK) {
            return switch (hegLvl) {
                case 1 -> buildPickaxe(player, 1);
                case 2 -> buildPickaxe(player, 2);
                case 3 -> buildPickaxe(player, 3);
                case 4 -> buildPickaxe(player, 4);
                case 5 -> buildPickaxe(player, 5);
                default -> null;
            };
        } else if (job == JobType.WEDKARZ) {
            return buildRod(player, hegLvl);
        } else if (job == JobType.DRWAL) {
            return buildAxe(player, hegLvl);
        } else if (job == JobType.WOJOWNIK) {
            return buildSword(player, hegLvl);
        }
        return null;
    }

    /**
     * Levels 2 to 5 have explicit cases, and the default arm supplies level 1 as well as any other
     * value. Fire aspect is added only from level 4 (2 at level 4, 3 at level 5), and mending only
     * at level 5.
     */
    private static ItemStack buildSword(ServerPlayer player, int hegLvl) {
        ItemStack sword; String name; int shrp, unbr, loot, fire;
        switch (hegLvl) {
            case 2: sword = new ItemStack(ModItems.ICON_H2_SWORD.get());   name = "§c§lMiecz Hegemona II";  shrp=7; unbr=8; loot=7; fire=0; break;
            case 3: sword = new ItemStack(ModItems.ICON_H3_SWORD.get());   name = "§4§lMiecz Hegemona III"; shrp=8; unbr=9; loot=8; fire=0; break;
            case 4: sword = new ItemStack(ModItems.ICON_H4_SWORD.get());   name = "§5§lMiecz Hegemona IV";  shrp=9; unbr=10; loot=9; fire=2; break;
            case 5: sword = new ItemStack(ModItems.ICON_H5_SWORD.get());   name = "§e§lMiecz Hegemona V";   shrp=10; unbr=10; loot=10; fire=3; break;
            default: sword = new ItemStack(ModItems.ICON_H1_SWORD.get());  name = "§c§lMiecz Hegemona I";  shrp=6; unbr=7; loot=6; fire=0; break;
        }
        // The name is set before the try, so if an enchantment lookup fails the sword is still
        // returned named but without these enchantments.
        sword.set(DataComponents.CUSTOM_NAME, Component.literal(name));
        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            // Enchantments collect in a mutable builder and are written to the stack once, at the
            // end. A lookup that throws partway therefore writes none of them rather than a
            // partial set.
            ItemEnchantments.Mutable en = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            // getHolderOrThrow throws if the id is missing from the registry. The catch below then
            // logs to standard error and still returns the stack.
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:sharpness"))), shrp);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))), unbr);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:looting"))), loot);
            if (fire > 0)
                en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:fire_aspect"))), fire);
            if (hegLvl == 5)
                en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            sword.set(DataComponents.ENCHANTMENTS, en.toImmutable());
        } catch (Exception e) {
            System.err.println("[pluginbyzorvan] HegemonAdmin sword enchant error: " + e.getMessage());
        }
        return sword;
    }

    private static ItemStack buildAxe(ServerPlayer player, int hegLvl) {
        // Levels 4 and 5 use a netherite axe, and levels 1 to 3 a diamond axe.
        boolean netherite = hegLvl >= 4;
        net.minecraft.world.item.Item axeItem = netherite
            ? net.minecraft.world.item.Items.NETHERITE_AXE
            : net.minecraft.world.item.Items.DIAMOND_AXE;
        // All per-level arrays are indexed directly by hegLvl, so index 0 is unused padding and
        // hegLvl must stay within 0 to 5. For example, level 4 reads eff 9, unbr 10, shrp 7 and
        // fort 9. An index outside that range throws at the name lookup, which sits outside the
        // try, and so reaches giveItem's catch.
        String[] names = {"", "§2§lSiekiera Hegemona I", "§2§lSiekiera Hegemona II",
                          "§2§lSiekiera Hegemona III", "§5§lSiekiera Hegemona IV", "§e§lSiekiera Hegemona V"};
        int[] eff   = {0, 6, 7, 8, 9, 10};  // Efficiency
        int[] unbr  = {0, 7, 8, 9, 10, 10}; // Unbreaking
        int[] shrp  = {0, 5, 6, 6, 7, 7};   // Sharpness
        int[] fort  = {0, 6, 7, 8, 9, 10};  // Fortune
        ItemStack axe = new ItemStack(axeItem, 1);
        axe.set(DataComponents.CUSTOM_NAME, Component.literal(names[hegLvl]));
        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            ItemEnchantments.Mutable en = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:efficiency"))),   eff[hegLvl]);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))),   unbr[hegLvl]);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:sharpness"))),    shrp[hegLvl]);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:fortune"))),      fort[hegLvl]);
            // Mending is added only at level 5.
            if (hegLvl == 5)
                en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            axe.set(DataComponents.ENCHANTMENTS, en.toImmutable());
        } catch (Exception e) {
            System.err.println("[pluginbyzorvan] HegemonAdmin axe enchant error: " + e.getMessage());
        }
        return axe;
    }

    /**
     * Unlike the sword, axe and rod, every pickaxe level gets mending 1. The default arm supplies
     * level 1, whose name carries no numeral.
     */
    private static ItemStack buildPickaxe(ServerPlayer player, int hegLvl) {
        ItemStack pick; String name; int eff, unbr, fort;
        switch (hegLvl) {
            case 2: pick = new ItemStack(ModItems.ICON_H2_PICKAXE.get()); name = "§d§lKilof Hegemona II";  eff=7; unbr=8; fort=7; break;
            case 3: pick = new ItemStack(ModItems.ICON_H3_PICKAXE.get()); name = "§5§lKilof Hegemona III"; eff=8; unbr=9; fort=8; break;
            case 4: pick = new ItemStack(ModItems.ICON_H4_PICKAXE.get()); name = "§b§lKilof Hegemona IV";  eff=9; unbr=10; fort=9; break;
            case 5: pick = new ItemStack(ModItems.ICON_H5_PICKAXE.get()); name = "§e§lKilof Hegemona V";   eff=10; unbr=10; fort=10; break;
            default: pick = new ItemStack(ModItems.ICON_H1_PICKAXE.get()); name = "§6§lKilof Hegemona"; eff=6; unbr=7; fort=6; break;
        }
        pick.set(DataComponents.CUSTOM_NAME, Component.literal(name));
        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            ItemEnchantments.Mutable ench = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:efficiency"))),   eff);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))),   unbr);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))),     1);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:fortune"))),     fort);
            pick.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
        } catch (Exception e) { System.err.println("[pluginbyzorvan] HegemonAdmin enchant error: " + e.getMessage()); }
        return pick;
    }

    private static ItemStack buildRod(ServerPlayer player, int hegLvl) {
        // Luck of the sea and unbreaking both start at 5 and grow by 2 per level: level 1 gives 5,
        // level 3 gives 9 and level 5 gives 13.
        int lots = 5 + (hegLvl - 1) * 2;
        int unbr = 5 + (hegLvl - 1) * 2;
        ItemStack rod = new ItemStack(Items.FISHING_ROD);
        rod.set(DataComponents.CUSTOM_NAME, Component.literal("§6§lWędka Hegemona " + toRoman(hegLvl)));
        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            ItemEnchantments.Mutable ench = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:luck_of_the_sea"))), lots);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))),     unbr);
            // As with the sword and axe, mending is added only at level 5.
            if (hegLvl == 5) ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            rod.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
        } catch (Exception e) { System.err.println("[pluginbyzorvan] HegemonAdmin rod enchant error: " + e.getMessage()); }
        return rod;
    }

    /**
     * Turns 1 to 5 into Roman numerals. Any other value falls back to its decimal digits, so 7
     * gives "7".
     */
    private static String toRoman(int n) {
        return switch (n) {
            case 1 -> "I"; case 2 -> "II"; case 3 -> "III"; case 4 -> "IV"; case 5 -> "V";
            default -> String.valueOf(n);
        };
    }
}
