/*
 * Builds and runs a 27-slot chest-style reward screen for one job. The screen shows five hegemon
 * reward levels and grants each one at most once per player. The constructor lays out a read-only
 * reward grid above the player's inventory. populateMenu then reads the player's JobData through
 * the data manager and paints each reward slot as claimed, claimable or locked. A server-side
 * click on slots 10 to 14 goes through handleRewardClick, which checks a shared per-player
 * cooldown, the hegemon level and the claimed set, records and saves the claim, then hands out a
 * job-specific enchanted tool or adds a configured money bonus before repainting the grid.
 */
package pl.calrazo.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

import pl.calrazo.CalraZo;
import pl.calrazo.ModItems;
import pl.calrazo.config.JobConfig;
import pl.calrazo.jobs.JobData;
import pl.calrazo.jobs.JobType;
import pl.calrazo.managers.PlayerData;

/**
 * Holds one job type for its lifetime, and every lookup of rewards and player data is keyed by it.
 * Menu slot ids follow the order of the addSlot calls in the constructor: 0 to 26 are the reward
 * grid, 27 to 53 the main inventory and 54 to 62 the hotbar.
 */
public class HegemonMenu extends AbstractContainerMenu {
    // Global click cooldown tracking (not instance-based)
    private static final Map<UUID, Long> clickCooldowns = new HashMap<>();
    /**
     * Minimum gap between accepted clicks. The check uses strict less-than, so a click exactly 500
     * ms after the last accepted one passes.
     */
    private static final long CLICK_COOLDOWN_MS = 500;
    /**
     * Backing store for the 27 grid slots. Only populateMenu writes to it; the grid slots refuse
     * both placing and taking items, so player items never land here.
     */
    private final Container container;
    /**
     * Chooses which JobData is read and which reward branch handleRewardClick takes.
     */
    private final JobType jobType;

    /**
     * Slots must be added in this order because addSlot assigns slot ids sequentially, and clicked
     * and handleRewardClick rely on the grid occupying ids 0 to 26. The grid is filled only after
     * every slot exists, using the player who owns the passed inventory.
     */
    public HegemonMenu(int containerId, Inventory playerInventory, JobType jobType) {
        // GENERIC_9x3 matches the 27-slot container created next, so the client draws three rows
        // of nine above the player inventory.
        super(MenuType.GENERIC_9x3, containerId);
        this.jobType = jobType;
        this.container = new SimpleContainer(27);

        // Menu Slots (0-26) - read-only, prevent item placement
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // The container index col + row * 9 runs row by row from 0 to 26, and x and y
                // place the slots on an 18 pixel grid.
                this.addSlot(new Slot(this.container, col + row * 9, 8 + col * 18, 18 + row * 18) {
                    // Returning false stops any code path that asks this slot whether it accepts
                    // an item from putting one onto the reward grid.
                    @Override
                    public boolean mayPlace(@Nonnull net.minecraft.world.item.ItemStack stack) {
                        return false;
                    }
                    
                    // Returning false keeps the displayed reward icons and filler panes from being
                    // lifted out of the grid.
                    @Override
                    public boolean mayPickup(@Nonnull net.minecraft.world.entity.player.Player playerIn) {
                        return false;
                    }
                });
            }
        }

        // Player main inventory: inventory indices 9 to 35 become menu slots 27 to 53, drawn in
        // three rows starting at y 84.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Hotbar: inventory indices 0 to 8 become menu slots 54 to 62 on one row at y 142, below
        // the main inventory.
        for (int col = 0; col < 9; ++col) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // Fills the grid straight away so the first view already reflects the player's hegemon
        // level and claimed rewards.
        populateMenu(playerInventory.player);
    }

    @Override
    public void clicked(int slotId, int button, @Nonnull ClickType clickType, @Nonnull net.minecraft.world.entity.player.Player player) {
        // Grid clicks reach the reward handler only on the server, where the player is a
        // ServerPlayer. On the client the same click skips this block and hits the return below.
        if (slotId >= 0 && slotId < 27 && player instanceof net.minecraft.server.level.ServerPlayer serverPlayer) {
            handleRewardClick(serverPlayer, slotId);
        }

        // Block all interaction with the menu GUI slots (0-26)
        if (slotId < 27) {
            // Every slot id under 27 returns here, including the negative ids the base menu uses
            // for clicks outside any slot. As a result, super.clicked never moves items into or
            // out of the grid, and clicks outside the window are ignored too.
            return;
        }
        // Allow player inventory interaction (slots 27+)
        super.clicked(slotId, button, clickType, player);
    }

    /**
     * Rebuilds the whole grid from the current saved data: filler everywhere, an info book in slot
     * 4 and one entry per reward level in slots 10 to 14. It runs once at construction and again
     * after every successful claim, so it overwrites each slot it uses rather than patching single
     * ones.
     */
    private void populateMenu(Player player) {
        // Takes both the UUID and the current name, the same call handleRewardClick makes, so both
        // methods read the same player record.
        PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
        // The hegemon level and claimed set from this JobData decide the look of every reward slot
        // below.
        JobData jobData = data.getJobData(jobType);
        
        // W Row 2: Sloty 10, 11, 12, 13, 14
        // Indeksy: Poziom 1 -> 10, 2 -> 11...

        // Backgrounds
        var bg = new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.GRAY_STAINED_GLASS_PANE);
        // A single-space custom name replaces the default item name in the tooltip, so the panes
        // act as blank filler.
        bg.set(net.minecraft.core.component.DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal(" "));
        // All 27 slots are filled first. The info item and the five reward entries then overwrite
        // their positions, and the remaining slots stay as filler.
        for (int i = 0; i < 27; i++) {
            container.setItem(i, bg);
        }

        // Info in center (slot 4)
        var info = new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.BOOK);
        // Shows the current hegemon level out of five; for example, level 3 renders as 3/5.
        info.set(net.minecraft.core.component.DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal("§e§l" + jobType.getDisplayName() + " §7- Hegemon Lvl §d" + jobData.getHegemonLevel() + "/5"));
        container.setItem(4, info);

        // Config is read on each repaint, so changed money amounts appear the next time the grid
        // is rebuilt.
        JobConfig cfg = JobConfig.get();
        
        // Dane o nagrodach
        String[][] rewardNames = {
            {"§6§lNagroda Hegemona I", "§7Specjalna nagroda za 1 poziom"},
            {"§6§lNagroda Hegemona II", "§7Premia " + String.format("%.0f", cfg.hegemonRewardLvl2Money) + "$"},
            {"§6§lNagroda Hegemona III", "§7Premia " + String.format("%.0f", cfg.hegemonRewardLvl3Money) + "$"},
            {"§6§lNagroda Hegemona IV", "§7Premia " + String.format("%.0f", cfg.hegemonRewardLvl4Money) + "$"},
            {"§6§lNagroda Hegemona V", "§7Premia " + String.format("%.0f", cfg.hegemonRewardLvl5Money) + "$ + Tytuł Mistrza"}
        };
        // Placeholder items — will be overridden for Górnik/Drwal/Wojownik/Wędkarz
        net.minecraft.world.item.Item[] rewardIcons = {
            net.minecraft.world.item.Items.GOLD_INGOT, net.minecraft.world.item.Items.DIAMOND,
            net.minecraft.world.item.Items.EMERALD, net.minecraft.world.item.Items.NETHERITE_INGOT,
            net.minecraft.world.item.Items.NETHER_STAR
        };

        // Override exclusive rewards for Górnik: pickaxe at each level
        if (jobType == JobType.GORNIK) {
            // Each job branch replaces the default icon and the lore line per level. Index i holds
            // level i+1, which matches the lvl - 1 lookup in the placement loop below.
            rewardIcons[0] = ModItems.ICON_H1_PICKAXE.get();
            // This preview text is written separately from the values in giveHegemonPickaxe
            // through giveHegemonPickaxe5, so changing one does not update the other.
            rewardNames[0][1] = "§7Kilof Hegemona I (Wyd.VI / Niezn.VII / Szcz.VI)";
            rewardIcons[1] = ModItems.ICON_H2_PICKAXE.get();
            rewardNames[1][1] = "§7Kilof Hegemona II (Wyd.VII / Niezn.VIII / Szcz.VII)";
            rewardIcons[2] = ModItems.ICON_H3_PICKAXE.get();
            rewardNames[2][1] = "§7Kilof Hegemona III (Wyd.VIII / Niezn.IX / Szcz.VIII)";
            rewardIcons[3] = ModItems.ICON_H4_PICKAXE.get();
            rewardNames[3][1] = "§7Kilof Hegemona IV (Wyd.IX / Niezn.X / Szcz.IX)";
            rewardIcons[4] = ModItems.ICON_H5_PICKAXE.get();
            rewardNames[4][1] = "§7Kilof Hegemona V (Wyd.X / Niezn.X / Szcz.X / Kons.I)";
        }
        // Override exclusive rewards for Drwal: axe at each level (progressively stronger)
        if (jobType == JobType.DRWAL) {
            // Levels 1 to 3 show the diamond axe and levels 4 and 5 the netherite axe, the same
            // split giveHegemonAxe makes with lvl >= 4.
            rewardIcons[0] = net.minecraft.world.item.Items.DIAMOND_AXE;
            rewardNames[0][1] = "§7Siekiera Hegemona I §8(Diamentowa: Wyd.VI / Niezn.VII / Ostr.V / Szcz.VI)";
            rewardIcons[1] = net.minecraft.world.item.Items.DIAMOND_AXE;
            rewardNames[1][1] = "§7Siekiera Hegemona II §8(Diamentowa: Wyd.VII / Niezn.VIII / Ostr.VI / Szcz.VII)";
            rewardIcons[2] = net.minecraft.world.item.Items.DIAMOND_AXE;
            rewardNames[2][1] = "§7Siekiera Hegemona III §8(Diamentowa: Wyd.VIII / Niezn.IX / Ostr.VI / Szcz.VIII)";
            rewardIcons[3] = net.minecraft.world.item.Items.NETHERITE_AXE;
            rewardNames[3][1] = "§7Siekiera Hegemona IV §8(Netheritowa: Wyd.IX / Niezn.X / Ostr.VII / Szcz.IX)";
            rewardIcons[4] = net.minecraft.world.item.Items.NETHERITE_AXE;
            rewardNames[4][1] = "§7Siekiera Hegemona V §8(Netheritowa: Wyd.X / Niezn.X / Ostr.VII / Szcz.X / Kons.I)";
            // Row 2 display names
            rewardNames[0][0] = "§2§lSiekiera Hegemona I";
            // Only the Drwal, Wojownik and Wędkarz branches replace the titles in column 0; Górnik
            // keeps the default titles and changes only the icon and lore.
            rewardNames[1][0] = "§2§lSiekiera Hegemona II";
            rewardNames[2][0] = "§2§lSiekiera Hegemona III";
            rewardNames[3][0] = "§5§lSiekiera Hegemona IV";
            rewardNames[4][0] = "§e§lSiekiera Hegemona V";
        }
        // Override exclusive rewards for Wojownik: swords with enchantment range
        // Ostrość/Niezniszczalność/Grabież ramp with hegemon level
        if (jobType == JobType.WOJOWNIK) {
            // These icons are the same mod items giveHegemonSword hands out for each level, so the
            // grid shows the actual reward item.
            rewardIcons[0] = ModItems.ICON_H1_SWORD.get();
            rewardNames[0][0] = "§c§lMiecz Hegemona I";
            rewardNames[0][1] = "§7Miecz Hegemona I (Ostr.VI / Niezn.VII / Grab.VI)";
            rewardIcons[1] = ModItems.ICON_H2_SWORD.get();
            rewardNames[1][0] = "§c§lMiecz Hegemona II";
            rewardNames[1][1] = "§7Miecz Hegemona II (Ostr.VII / Niezn.VIII / Grab.VII)";
            rewardIcons[2] = ModItems.ICON_H3_SWORD.get();
            rewardNames[2][0] = "§4§lMiecz Hegemona III";
            rewardNames[2][1] = "§7Miecz Hegemona III (Ostr.VIII / Niezn.IX / Grab.VIII)";
            rewardIcons[3] = ModItems.ICON_H4_SWORD.get();
            rewardNames[3][0] = "§5§lMiecz Hegemona IV";
            // From level 4 the lore lists a fourth enchantment, mirroring the fire table in
            // giveHegemonSword, which is zero for levels 1 to 3.
            rewardNames[3][1] = "§7Miecz Hegemona IV (Ostr.IX / Niezn.X / Grab.IX / P.Ognia II)";
            rewardIcons[4] = ModItems.ICON_H5_SWORD.get();
            rewardNames[4][0] = "§e§lMiecz Hegemona V";
            rewardNames[4][1] = "§7Miecz Hegemona V (Ostr.X / Niezn.X / Grab.X / P.Ognia III / Kons.I)";
        }
        // Override exclusive rewards for Wędkarz: rod upgrades
        if (jobType == JobType.WEDKARZ) {
            // Builds all five lore lines in one loop. Here i is the level minus one, so both
            // values run 5, 7, 9, 11, 13, the same formula giveHegemonRod applies with hegLevel -
            // 1.
            for (int i = 0; i < 5; i++) {
                rewardIcons[i] = net.minecraft.world.item.Items.FISHING_ROD;
                int lotsLvl = 5 + i * 2;
                int unbrLvl = 5 + i * 2;
                // The extra segment is added only when i is 4, the fifth level, matching the
                // single mending enchantment giveHegemonRod adds at level 5.
                rewardNames[i][1] = "§7Wędka Hegemona §dLvl " + (i + 1)
                        + " §8(§9Szczęście " + lotsLvl + "§8, §9Niezniszczalność " + unbrLvl
                        + (i == 4 ? "§8, §aKonserwacja I§8" : "§8") + "§8)";
            }
            // Titles are set after the loop, because the loop writes only the lore column.
            rewardNames[0][0] = "§6§lWędka Hegemona I";
            rewardNames[1][0] = "§6§lWędka Hegemona II";
            rewardNames[2][0] = "§6§lWędka Hegemona III";
            rewardNames[3][0] = "§6§lWędka Hegemona IV";
            rewardNames[4][0] = "§6§lWędka Hegemona V";
        }

        // Rozmieszczenie
        for (int lvl = 1; lvl <= 5; lvl++) {
            int slot = 9 + lvl; // 0-indexed slot in row 2: 10, 11, 12, 13, 14
            net.minecraft.world.item.ItemStack reward;

            // The claimed check runs before the level check, so a claimed reward shows the red
            // pane whatever the hegemon level. Example: at level 3 with {1} claimed, slot 10 gets
            // a red pane, slots 11 and 12 get reward icons, and slots 13 and 14 get barriers.
            if (jobData.getClaimedHegemonRewards().contains(lvl)) {
                // Already claimed
                reward = new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.RED_STAINED_GLASS_PANE);
                reward.set(net.minecraft.core.component.DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal("§cOdebrano - Poziom " + lvl));
            } else if (jobData.getHegemonLevel() >= lvl) {
                // Unlocked but not claimed
                reward = new net.minecraft.world.item.ItemStack(rewardIcons[lvl - 1]);
                // The tooltip title gets a claim prompt appended, and the level's lore column
                // becomes the item's single lore line.
                reward.set(net.minecraft.core.component.DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal(rewardNames[lvl - 1][0] + " §a(Odbierz!)"));
                List<net.minecraft.network.chat.Component> lore = new ArrayList<>();
                lore.add(net.minecraft.network.chat.Component.literal(rewardNames[lvl - 1][1]));
                reward.set(net.minecraft.core.component.DataComponents.LORE, new net.minecraft.world.item.component.ItemLore(lore));
            } else {
                // Locked
                reward = new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.BARRIER);
                // A locked slot carries only a name stating which hegemon level it requires.
                reward.set(net.minecraft.core.component.DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal("§cWymaga " + lvl + " Poziomu Hegemona"));
            }

            // Only slots 10 to 14 change in this loop; handleRewardClick maps them back to levels
            // with slotId - 9.
            container.setItem(slot, reward);
        }
    }

    /**
     * Returning EMPTY means shift-clicks move nothing. For grid slots, clicked has already
     * returned before this point; for inventory slots, the base quick-move handling stops at once
     * on an empty result.
     */
    @Override
    public @Nonnull net.minecraft.world.item.ItemStack quickMoveStack(@Nonnull net.minecraft.world.entity.player.Player player, int index) {
        return net.minecraft.world.item.ItemStack.EMPTY;
    }

    /**
     * Always true, so the menu stays open however far the player moves; nothing here ties it to a
     * block or a distance.
     */
    @Override
    public boolean stillValid(@Nonnull net.minecraft.world.entity.player.Player player) {
        return true;
    }

    /**
     * Grants at most one reward per level per player. The level must be unlocked and missing from
     * the claimed set, and the claim is recorded and saved before the item or money is given.
     */
    private void handleRewardClick(ServerPlayer player, int slotId) {
        // Click cooldown
        long now = System.currentTimeMillis();
        // The cooldown is checked and stamped before the slot range check, so a click on any of
        // slots 0 to 26 starts a new 500 ms window. Example: after an accepted click at 1000 ms, a
        // click at 1400 ms is ignored without updating the map, and one at 1500 ms is accepted.
        Long lastClick = clickCooldowns.get(player.getUUID());
        if (lastClick != null && (now - lastClick) < CLICK_COOLDOWN_MS) {
            return;
        }
        // The time is stamped before eligibility is checked, so even a click on a locked or
        // already claimed reward counts toward the cooldown.
        clickCooldowns.put(player.getUUID(), now);

        PlayerData data = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
        JobData jobData = data.getJobData(jobType);
        
        // Mapowanie na podstawie slotów 10, 11, 12, 13, 14
        if (slotId < 10 || slotId > 14) {
            // Slots outside 10 to 14 hold filler or the info book and do nothing beyond the
            // cooldown stamp.
            return;
        }

        // Example: slot 12 gives reward level 3.
        int rewardLevel = slotId - 9; // 1 to 5

        // Both conditions must hold. With hegemon level 2, slot 13 (level 4) is ignored, and slot
        // 11 is ignored once 2 is in the claimed set.
        if (jobData.getHegemonLevel() >= rewardLevel && !jobData.getClaimedHegemonRewards().contains(rewardLevel)) {
            // Because the level is added and saved before the grant, a repeated click finds it in
            // the claimed set and gives nothing more.
            jobData.getClaimedHegemonRewards().add(rewardLevel);
            CalraZo.getDataManager().save(); // Save reward claim immediately

            // Wędkarz has its own per-level rod method that also sends the level-5 broadcast, so
            // it skips both the switch and the broadcast below.
            if (jobType == JobType.WEDKARZ) {
                giveHegemonRod(player, rewardLevel);
            } else {
                // Each case picks the job's item for that level. Jobs other than Górnik, Drwal and
                // Wojownik get the matching money amount from config added to their balance
                // instead.
                switch (rewardLevel) {
                    case 1:
                        if (jobType == JobType.GORNIK) {
                            giveHegemonPickaxe(player);
                        } else if (jobType == JobType.DRWAL) {
                            giveHegemonAxe(player, 1);
                        } else if (jobType == JobType.WOJOWNIK) {
                            giveHegemonSword(player, 1);
                        } else {
                            // Money rewards save a second time after changing the balance, because
                            // the earlier save happened before the balance was changed.
                            data.addBalance(JobConfig.get().hegemonRewardLvl1Money);
                            CalraZo.getDataManager().save();
                            // %.0f prints the configured amount with no decimals; for example,
                            // 2500.0 shows as 2500.
                            player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6Odebrałeś nagrodę: §e" + String.format("%.0f", JobConfig.get().hegemonRewardLvl1Money) + "$§6!"));
                        }
                        break;
                    case 2:
                        if (jobType == JobType.GORNIK) {
                            giveHegemonPickaxe2(player);
                        } else if (jobType == JobType.DRWAL) {
                            giveHegemonAxe(player, 2);
                        } else if (jobType == JobType.WOJOWNIK) {
                            giveHegemonSword(player, 2);
                        } else {
                            data.addBalance(JobConfig.get().hegemonRewardLvl2Money);
                            CalraZo.getDataManager().save();
                            player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6Odebrałeś nagrodę: §e" + String.format("%.0f", JobConfig.get().hegemonRewardLvl2Money) + "$§6!"));
                        }
                        break;
                    case 3:
                        if (jobType == JobType.GORNIK) {
                            giveHegemonPickaxe3(player);
                        } else if (jobType == JobType.DRWAL) {
                            giveHegemonAxe(player, 3);
                        } else if (jobType == JobType.WOJOWNIK) {
                            giveHegemonSword(player, 3);
                        } else {
                            data.addBalance(JobConfig.get().hegemonRewardLvl3Money);
                            CalraZo.getDataManager().save();
                            player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6Odebrałeś nagrodę: §e" + String.format("%.0f", JobConfig.get().hegemonRewardLvl3Money) + "$§6!"));
                        }
                        break;
                    case 4:
                        if (jobType == JobType.GORNIK) {
                            giveHegemonPickaxe4(player);
                        } else if (jobType == JobType.DRWAL) {
                            giveHegemonAxe(player, 4);
                        } else if (jobType == JobType.WOJOWNIK) {
                            giveHegemonSword(player, 4);
                        } else {
                            data.addBalance(JobConfig.get().hegemonRewardLvl4Money);
                            CalraZo.getDataManager().save();
                            player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6Odebrałeś nagrodę: §e" + String.format("%.0f", JobConfig.get().hegemonRewardLvl4Money) + "$§6!"));
                        }
                        break;
                    case 5:
                        if (jobType == JobType.GORNIK) {
                            giveHegemonPickaxe5(player);
                        } else if (jobType == JobType.DRWAL) {
                            giveHegemonAxe(player, 5);
                        } else if (jobType == JobType.WOJOWNIK) {
                            giveHegemonSword(player, 5);
                        } else {
                            data.addBalance(JobConfig.get().hegemonRewardLvl5Money);
                            CalraZo.getDataManager().save();
                            player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6§lOdebrałeś nagrodę: §e" + String.format("%.0f", JobConfig.get().hegemonRewardLvl5Money) + "$ §6+ §dTytuł Mistrza §6w pracy §e" + jobType.getDisplayName() + "§6!"));
                        }
                        // Global broadcast for Lvl 5 achievement
                        if (player.getServer() != null) {
                            // Runs for every job that reaches case 5, whether the reward was an
                            // item or money. Wędkarz never gets here because its broadcast is
                            // inside giveHegemonRod.
                            player.getServer().getPlayerList().broadcastSystemMessage(
                                net.minecraft.network.chat.Component.literal("§d§l✦ §eGracz §b" + player.getName().getString() + " §eodblokował tytuł §d§lMISTRZ " + jobType.getDisplayName().toUpperCase() + "§e! §d§l✦"), false);
                        }
                        break;
                }
            }

            // The sound and the repaint happen only after a successful claim; ignored clicks leave
            // the grid untouched.
            player.playNotifySound(net.minecraft.sounds.SoundEvents.PLAYER_LEVELUP, net.minecraft.sounds.SoundSource.PLAYERS, 1.0f, 1.0f);
            // The repaint reads the just-updated claimed set, so the clicked slot becomes a red
            // pane.
            populateMenu(player); // Refresh GUI
        }
    }

    /** Hegemon sword with scaling enchantments per level. */
    private void giveHegemonSword(ServerPlayer player, int lvl) {
        // Miecz Hegemona I-V: increasing Sharpness, Unbreaking, Looting, Fire Aspect
        String[] names = {"", "§c§lMiecz Hegemona I", "§c§lMiecz Hegemona II",
                "§4§lMiecz Hegemona III", "§5§lMiecz Hegemona IV", "§e§lMiecz Hegemona V"};
        // The tables are indexed directly by lvl with index 0 unused, so lvl must be 1 to 5, which
        // is the only range handleRewardClick passes. Example: lvl 4 selects 9, 10, 9 and a fire
        // value of 2.
        int[] shrp = {0, 6, 7, 8, 9, 10};
        int[] unbr = {0, 7, 8, 9, 10, 10};
        int[] loot = {0, 6, 7, 8, 9, 10};
        int[] fire  = {0, 0, 0, 0, 2, 3}; // Fire aspect from level 4

        // Each level gets its own mod item, and any value outside 2 to 5 falls back to the level-1
        // sword.
        var swordItem = switch (lvl) {
            case 2 -> ModItems.ICON_H2_SWORD.get();
            case 3 -> ModItems.ICON_H3_SWORD.get();
            case 4 -> ModItems.ICON_H4_SWORD.get();
            case 5 -> ModItems.ICON_H5_SWORD.get();
            default -> ModItems.ICON_H1_SWORD.get();
        };
        ItemStack sword = new ItemStack(swordItem, 1);
        sword.set(DataComponents.CUSTOM_NAME, Component.literal(names[lvl]));
        List<Component> lore = new ArrayList<>();
        // The lore numbers come from the same tables as the enchantments, so the tooltip shows the
        // levels actually applied below.
        lore.add(Component.literal(lvl >= 4 ? "§7Legendarny oręż wojownika-hegemona." : "§7Doskonały miecz wojownika-hegemona."));
        lore.add(Component.literal("§9Ostrość " + shrp[lvl] + "  §7Niezniszczalność " + unbr[lvl]));
        lore.add(Component.literal("§9Grabież " + loot[lvl]
                + (fire[lvl] > 0 ? "  §cPochłanianie Ognia " + fire[lvl] : "")
                + (lvl == 5 ? "  §aKonserwacja I" : "")));
        sword.set(DataComponents.LORE, new ItemLore(lore));

        // Enchantments
        try {
            // The enchantment registry is read from the player's level. getHolderOrThrow throws if
            // an id is absent, and the catch turns that into a log line.
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            // The list starts from EMPTY and gains one entry per set call; toImmutable then
            // produces the value stored on the item.
            var en = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:sharpness"))), shrp[lvl]);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))), unbr[lvl]);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:looting"))), loot[lvl]);
            // Conditional entries are left out when their table value is zero, or below level 5
            // for mending.
            if (fire[lvl] > 0) en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:fire_aspect"))), fire[lvl]);
            if (lvl == 5) en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            sword.set(DataComponents.ENCHANTMENTS, en.toImmutable());
        } catch (Exception e) {
            // On a failure the sword is still handed out with its name and lore but without
            // enchantments, since the ENCHANTMENTS component is set only at the end of the try.
            System.err.println("[ShopMod] Enchantment error (sword lvl" + lvl + "): " + e.getMessage());
        }

        // If the inventory cannot take the sword, it is dropped at the player's position instead.
        if (!player.getInventory().add(sword)) player.drop(sword, false);
        player.sendSystemMessage(Component.literal("§6Odebrałeś nagrodę: " + names[lvl] + "§6!"));
    }

    /** Hegemon axe with scaling enchantments per level (Drwal). */
    private void giveHegemonAxe(ServerPlayer player, int lvl) {
        // Use diamond axe for H1-H3, netherite for H4-H5
        boolean netherite = lvl >= 4;
        // Same diamond-or-netherite split as the axe icons in populateMenu.
        Item axeItem = netherite ? Items.NETHERITE_AXE : Items.DIAMOND_AXE;

        String[] names = {"", "§2§lSiekiera Hegemona I", "§2§lSiekiera Hegemona II",
                "§2§lSiekiera Hegemona III", "§5§lSiekiera Hegemona IV", "§e§lSiekiera Hegemona V"};

        // Efficiency rises with level, Unbreaking rises too
        int[] eff  = {0, 6, 7, 8, 9, 10};
        // As with the sword tables, index 0 is a placeholder and lvl selects a column. Example:
        // lvl 3 selects 8, 9, 6 and 8.
        int[] unbr = {0, 7, 8, 9, 10, 10};
        int[] shrp = {0, 5, 6, 6, 7, 7};  // Sharpness for axe
        int[] fort = {0, 6, 7, 8, 9, 10}; // Fortune per level

        ItemStack axe = new ItemStack(axeItem, 1);
        axe.set(DataComponents.CUSTOM_NAME, Component.literal(names[lvl]));

        List<Component> lore = new ArrayList<>();
        // The description line switches on the same netherite flag that picked the item.
        lore.add(Component.literal(netherite
                ? "§7Legendarny oręż drwala-hegemona."
                : "§7Doskonała siekiera drwala-hegemona."));
        lore.add(Component.literal("§9Wydajność " + eff[lvl] + "  §7Niezniszczalność " + unbr[lvl]));
        lore.add(Component.literal("§9Ostrość " + shrp[lvl] + "  §9Szczęście " + fort[lvl]
                + (lvl == 5 ? "  §aKonserwacja I" : "")));
        axe.set(DataComponents.LORE, new ItemLore(lore));

        // Enchantments
        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            var en = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:efficiency"))), eff[lvl]);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))), unbr[lvl]);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:sharpness"))), shrp[lvl]);
            en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:fortune"))), fort[lvl]);
            // Mending is added only at level 5, the same condition that adds the extra lore
            // segment above.
            if (lvl == 5) {
                en.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            }
            axe.set(DataComponents.ENCHANTMENTS, en.toImmutable());
        } catch (Exception e) {
            System.err.println("[ShopMod] Enchantment error (axe lvl" + lvl + "): " + e.getMessage());
        }

        if (!player.getInventory().add(axe)) {
            player.drop(axe, false);
        }
        player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6Odebrałeś nagrodę: " + names[lvl] + "§6!"));
    }

    /**
     * Level-1 Górnik reward. It uses fixed values instead of tables, so each of the five pickaxe
     * methods has to be edited separately.
     */
    private void giveHegemonPickaxe(ServerPlayer player) {
        ItemStack pickaxe = new ItemStack(ModItems.ICON_H1_PICKAXE.get(), 1);
        pickaxe.set(DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal("§6§lKilof Hegemona"));
        List<net.minecraft.network.chat.Component> lore = new ArrayList<>();
        lore.add(net.minecraft.network.chat.Component.literal("§7Zwycięski kilof pierwszego Hegemona."));
        lore.add(net.minecraft.network.chat.Component.literal("§9Wydajność VI  §7Niezniszczalność VII"));
        lore.add(net.minecraft.network.chat.Component.literal("§9Szczęście VI  §aKonserwacja I"));
        pickaxe.set(DataComponents.LORE, new net.minecraft.world.item.component.ItemLore(lore));

        // Enhanced enchantments: Eff VI, Unb VII, Mending I, Fortune VI
        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            var ench = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            // These values line up with the roman numerals in the lore above, but the lore is
            // plain text and is not derived from them.
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:efficiency"))), 6);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))), 7);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:fortune"))), 6);
            pickaxe.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
        } catch (Exception e) { System.err.println("[ShopMod] Enchantment error (pickaxe): " + e.getMessage()); }

        if (!player.getInventory().add(pickaxe)) {
            player.drop(pickaxe, false);
        }
        // The chat message repeats the levels as literal text, independent of the enchantment
        // values set above.
        player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6Odebrałeś nagrodę: §6§lKilof Hegemona§6! (Wyd.VI / Niezn.VII / Szcz.VI / Kons.I)"));
    }

    /**
     * Same steps as giveHegemonPickaxe, using the level-2 item and raising every leveled value by
     * one: 7, 8 and 7 plus mending.
     */
    private void giveHegemonPickaxe2(ServerPlayer player) {
        ItemStack pickaxe = new ItemStack(ModItems.ICON_H2_PICKAXE.get(), 1);
        pickaxe.set(DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal("§d§lKilof Hegemona II"));
        List<net.minecraft.network.chat.Component> lore = new ArrayList<>();
        lore.add(net.minecraft.network.chat.Component.literal("§7Kilof drugiego Hegemona Górnika."));
        lore.add(net.minecraft.network.chat.Component.literal("§9Wydajność VII  §7Niezniszczalność VIII"));
        lore.add(net.minecraft.network.chat.Component.literal("§9Szczęście VII  §aKonserwacja I"));
        pickaxe.set(DataComponents.LORE, new net.minecraft.world.item.component.ItemLore(lore));

        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            var ench = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:efficiency"))), 7);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))), 8);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:fortune"))), 7);
            pickaxe.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
        } catch (Exception e) { System.err.println("[ShopMod] Enchantment error (pickaxe2): " + e.getMessage()); }

        if (!player.getInventory().add(pickaxe)) player.drop(pickaxe, false);
        player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6Odebrałeś nagrodę: §d§lKilof Hegemona II§6! (Wyd.VII / Niezn.VIII / Szcz.VII / Kons.I)"));
    }

    /**
     * Level-3 variant: 8, 9 and 8 plus mending, on the level-3 item.
     */
    private void giveHegemonPickaxe3(ServerPlayer player) {
        ItemStack pickaxe = new ItemStack(ModItems.ICON_H3_PICKAXE.get(), 1);
        pickaxe.set(DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal("§5§lKilof Hegemona III"));
        List<net.minecraft.network.chat.Component> lore = new ArrayList<>();
        lore.add(net.minecraft.network.chat.Component.literal("§7Kilof trzeciego Hegemona Górnika."));
        lore.add(net.minecraft.network.chat.Component.literal("§9Wydajność VIII  §7Niezniszczalność IX"));
        lore.add(net.minecraft.network.chat.Component.literal("§9Szczęście VIII  §aKonserwacja I"));
        pickaxe.set(DataComponents.LORE, new net.minecraft.world.item.component.ItemLore(lore));

        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            var ench = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:efficiency"))), 8);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))), 9);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:fortune"))), 8);
            pickaxe.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
        } catch (Exception e) { System.err.println("[ShopMod] Enchantment error (pickaxe3): " + e.getMessage()); }

        if (!player.getInventory().add(pickaxe)) player.drop(pickaxe, false);
        player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6Odebrałeś nagrodę: §5§lKilof Hegemona III§6! (Wyd.VIII / Niezn.IX / Szcz.VIII / Kons.I)"));
    }

    /**
     * Level-4 variant: 9, 10 and 9 plus mending, on the level-4 item.
     */
    private void giveHegemonPickaxe4(ServerPlayer player) {
        ItemStack pickaxe = new ItemStack(ModItems.ICON_H4_PICKAXE.get(), 1);
        pickaxe.set(DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal("§b§lKilof Hegemona IV"));
        List<net.minecraft.network.chat.Component> lore = new ArrayList<>();
        lore.add(net.minecraft.network.chat.Component.literal("§7Kilof czwartego Hegemona Górnika."));
        lore.add(net.minecraft.network.chat.Component.literal("§9Wydajność IX  §7Niezniszczalność X"));
        lore.add(net.minecraft.network.chat.Component.literal("§9Szczęście IX  §aKonserwacja I"));
        pickaxe.set(DataComponents.LORE, new net.minecraft.world.item.component.ItemLore(lore));

        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            var ench = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:efficiency"))), 9);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))), 10);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:fortune"))), 9);
            pickaxe.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
        } catch (Exception e) { System.err.println("[ShopMod] Enchantment error (pickaxe4): " + e.getMessage()); }

        if (!player.getInventory().add(pickaxe)) player.drop(pickaxe, false);
        player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6Odebrałeś nagrodę: §b§lKilof Hegemona IV§6! (Wyd.IX / Niezn.X / Szcz.IX / Kons.I)"));
    }

    /**
     * Level-5 variant: 10, 10 and 10 plus mending, with an extra lore line. Its server-wide
     * broadcast comes from case 5 in handleRewardClick, not from this method.
     */
    private void giveHegemonPickaxe5(ServerPlayer player) {
        ItemStack pickaxe = new ItemStack(ModItems.ICON_H5_PICKAXE.get(), 1);
        pickaxe.set(DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal("§e§lKilof Hegemona V"));
        List<net.minecraft.network.chat.Component> lore = new ArrayList<>();
        lore.add(net.minecraft.network.chat.Component.literal("§7Legendarny kilof piątego Hegemona."));
        lore.add(net.minecraft.network.chat.Component.literal("§9Wydajność X  §7Niezniszczalność X"));
        lore.add(net.minecraft.network.chat.Component.literal("§9Szczęście X  §aKonserwacja I"));
        lore.add(net.minecraft.network.chat.Component.literal("§6§lNajpotężniejszy kilof na serwerze!"));
        pickaxe.set(DataComponents.LORE, new net.minecraft.world.item.component.ItemLore(lore));

        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            var ench = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:efficiency"))), 10);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))), 10);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:fortune"))), 10);
            pickaxe.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
        } catch (Exception e) { System.err.println("[ShopMod] Enchantment error (pickaxe5): " + e.getMessage()); }

        if (!player.getInventory().add(pickaxe)) player.drop(pickaxe, false);
        player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6§lOdebrałeś nagrodę: §e§lKilof Hegemona V§6! §d§l(Wyd.X / Niezn.X / Szcz.X / Kons.I)"));
    }

    /** Hegemon Rod — enchanted fishing rod per hegemon level (Wędkarz). */
    private void giveHegemonRod(ServerPlayer player, int hegLevel) {
        int lotsLvl = 5 + (hegLevel - 1) * 2; // H1=5, H2=7, H3=9, H4=11, H5=13
        int unbrLvl = 5 + (hegLevel - 1) * 2; // same scaling

        // Unlike the pickaxes, the rod's numbers are computed from hegLevel, so the name, lore,
        // enchantments and chat message all use the same values.
        ItemStack rod = new ItemStack(Items.FISHING_ROD, 1);
        rod.set(DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal("§6§lWędka Hegemona " + toRoman(hegLevel)));
        List<net.minecraft.network.chat.Component> lore = new ArrayList<>();
        lore.add(net.minecraft.network.chat.Component.literal("§7Wędka legendarnego Wędkarza."));
        lore.add(net.minecraft.network.chat.Component.literal("§9Szczęście Morza " + lotsLvl + "  §7Niezniszczalność " + unbrLvl));
        // Only level 5 gets mending, added here to the lore and below to the enchantments.
        if (hegLevel == 5) lore.add(net.minecraft.network.chat.Component.literal("§aKonserwacja I"));
        rod.set(DataComponents.LORE, new net.minecraft.world.item.component.ItemLore(lore));

        try {
            var reg = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            var ench = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            // Example: hegLevel 3 sets both enchantments to 9. A missing id is handled the same
            // way as in the other give methods.
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:luck_of_the_sea"))), lotsLvl);
            ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:unbreaking"))), unbrLvl);
            if (hegLevel == 5) ench.set(reg.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("minecraft:mending"))), 1);
            rod.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
        } catch (Exception e) { System.err.println("[ShopMod] Enchantment error (rod lvl" + hegLevel + "): " + e.getMessage()); }

        // Overflow is dropped at the player, as with the other rewards.
        if (!player.getInventory().add(rod)) player.drop(rod, false);
        player.sendSystemMessage(net.minecraft.network.chat.Component.literal(
                "§6Odebrałeś: §6§lWędka Hegemona " + toRoman(hegLevel) + " §6(Szcz.Morza " + lotsLvl + " / Niezn." + unbrLvl
                + (hegLevel == 5 ? " / Kons.I" : "") + ")"));

        // Global broadcast for Lvl 5
        if (hegLevel == 5 && player.getServer() != null) {
            // getServer can be null, hence the guard. This message names the title as fixed text,
            // where case 5 in handleRewardClick builds it from the job's display name.
            player.getServer().getPlayerList().broadcastSystemMessage(
                net.minecraft.network.chat.Component.literal("§d§l✦ §eGracz §b" + player.getName().getString()
                        + " §eodblokował tytuł §d§lMISTRZ WĘDKARZA§e! §d§l✦"), false);
        }
    }

    /**
     * Converts 1 to 5 into roman numerals for rod names and messages; any other value is printed
     * in decimal, so 6 stays 6.
     */
    private static String toRoman(int n) {
        return switch (n) {
            case 1 -> "I"; case 2 -> "II"; case 3 -> "III"; case 4 -> "IV"; case 5 -> "V"; default -> String.valueOf(n);
        };
    }
}
