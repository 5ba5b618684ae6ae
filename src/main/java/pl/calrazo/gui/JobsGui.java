/*
 * Shows a job picker in a locked 9x3 chest menu with no player inventory slots. populateMenu fills
 * every slot with gray panes, resets the viewer's daily quests if a new day has started, then
 * places one icon per JobType from slot 10 and a title book at slot 4. Each icon shows level, exp
 * progress, hegemon level, daily quest status, and either an active marker, a cooldown or a
 * prompt. clicked takes server clicks on slots 10–16, checks the change cooldown, sets and saves
 * the new active job, then redraws so the highlight and cooldown update.
 */
package pl.calrazo.gui;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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

import pl.calrazo.CalraZo;
import pl.calrazo.config.JobConfig;
import pl.calrazo.jobs.JobData;
import pl.calrazo.jobs.JobType;
import pl.calrazo.managers.DailyQuestManager;
import pl.calrazo.managers.PlayerData;

public class JobsGui extends AbstractContainerMenu {

    private final SimpleContainer container;
    /**
     * The cast requires the menu to be built for a server player.
     */
    private final ServerPlayer viewer;

    /**
     * Cached in declaration order; an icon's slot minus 10 indexes this array in both populateMenu
     * and clicked.
     */
    private static final JobType[] JOBS = JobType.values();

    public JobsGui(int containerId, Inventory playerInventory) {
        super(MenuType.GENERIC_9x3, containerId);
        viewer = (ServerPlayer) playerInventory.player;
        container = new SimpleContainer(27);

        for (int i = 0; i < 27; i++) {
            // Grid position from i; for example, i = 13 gives col 4, row 1, so x 80, y 36.
            addSlot(new Slot(container, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18) {
                @Override
                public boolean mayPlace(@Nonnull ItemStack stack) {
                    return false;
                }

                @Override
                public boolean mayPickup(@Nonnull Player player) {
                    return false;
                }
            });
        }
        populateMenu();
    }

    private void populateMenu() {
        ItemStack pane = new ItemStack(Items.GRAY_STAINED_GLASS_PANE);
        // A single-space name so hovering a filler pane shows nothing meaningful.
        pane.set(DataComponents.CUSTOM_NAME, Component.literal(" "));
        for (int i = 0; i < 27; i++) {
            // Each slot gets its own copy instead of sharing one stack.
            container.setItem(i, pane.copy());
        }

        PlayerData data = CalraZo.getDataManager().getPlayerData(viewer.getUUID(), viewer.getName().getString());
        // Runs before the icons are built so the daily status reflects the current day.
        DailyQuestManager.checkAndResetIfNewDay(data);

        for (int i = 0; i < JOBS.length; i++) {
            JobType type = JOBS[i];
            int slot = 10 + i;
            container.setItem(slot, buildJobIcon(data, type));
        }

        ItemStack titleIcon = new ItemStack(Items.BOOK);
        titleIcon.set(DataComponents.CUSTOM_NAME, Component.literal("§6§lWYBÓR PRACY"));
        List<net.minecraft.network.chat.Component> titleLore = new ArrayList<>();
        titleLore.add(Component.literal("§7Kliknij na pracę by ją wybrać."));
        titleLore.add(Component.literal("§7Twoja aktywna praca zaznaczona §a§lzielonym§7."));
        titleIcon.set(DataComponents.LORE, new ItemLore(titleLore));
        container.setItem(4, titleIcon);
    }

    /**
     * Builds one job's icon from the viewer's data. The name gets a green arrow prefix and the
     * item gets a glint when this is the active job.
     */
    private ItemStack buildJobIcon(PlayerData data, JobType type) {
        var material = getJobMaterial(type);
        ItemStack icon = new ItemStack(material);

        boolean isActive = type == data.getActiveJob();
        String prefix = isActive ? "§a§l» " : "§e";
        icon.set(DataComponents.CUSTOM_NAME, Component.literal(prefix + type.getDisplayName().toUpperCase()));

        List<net.minecraft.network.chat.Component> lore = new ArrayList<>();

        JobData jd = data.getJobData(type);
        int lvl = jd.getLevel();
        double exp = jd.getExp();
        double expNeeded = jd.getRequiredExpForNextLevel();
        // For example, exp 150 with 200 needed gives 75; the value is truncated, capped at 100,
        // and is 100 when needed is zero or less.
        int expPct = expNeeded > 0 ? Math.min(100, (int) (exp / expNeeded * 100)) : 100;

        lore.add(Component.literal("§8\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac"));
        lore.add(Component.literal("§7Poziom: §a" + lvl + " §8/ §2500"));
        lore.add(Component.literal("§7EXP: §b" + String.format("%.0f", exp) + " §8/ §3"
                + String.format("%.0f", expNeeded) + " §8(§e" + expPct + "%§8)"));

        if (jd.getHegemonLevel() > 0) {
            lore.add(Component.literal("§dHegemon: §5" + jd.getHegemonLevel() + " §8/ §55"));
        } else {
            lore.add(Component.literal("§7Hegemon: §80 / 5"));
        }

        lore.add(Component.literal(" "));

        // Split on newlines so each status line becomes its own lore line.
        String dailyStatus = DailyQuestManager.getStatusLines(data, type);
        for (String line : dailyStatus.split("\n")) {
            lore.add(Component.literal(line));
        }

        lore.add(Component.literal(" "));

        if (isActive) {
            lore.add(Component.literal("§a§l● AKTYWNA PRACA"));
        } else {
            // Uses the same test as clicked: with a 300-second cooldown and 70,500 ms elapsed,
            // (300000 − 70500) / 1000 shows 229s. With no active job there is never a cooldown.
            long cooldownMs = JobConfig.get().jobChangeCooldownSeconds * 1000L;
            long elapsed = System.currentTimeMillis() - data.getLastJobChangeTime();

            if (data.getActiveJob() != null && elapsed < cooldownMs) {
                long rem = (cooldownMs - elapsed) / 1000;
                lore.add(Component.literal("§c⏳ Cooldown: §e" + rem + "s"));
            } else {
                lore.add(Component.literal("§eKliknij by wybrać"));
            }
        }

        icon.set(DataComponents.LORE, new ItemLore(lore));
        if (isActive) {
            icon.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
        }
        return icon;
    }

    private static Item getJobMaterial(JobType type) {
        // The switch has no default, so it names every JobType constant; a new constant must get a
        // case here.
        return switch (type) {
            case GORNIK -> Items.DIAMOND_PICKAXE;
            case DRWAL -> Items.DIAMOND_AXE;
            case BUDOWNICZY -> Items.BRICKS;
            case WOJOWNIK -> Items.DIAMOND_SWORD;
            case WEDKARZ -> Items.FISHING_ROD;
            case FARMER -> Items.WHEAT;
            case ZAKLINACZ -> Items.ENCHANTED_BOOK;
        };
    }

    @Override
    public void clicked(int slotId, int button, @Nonnull ClickType clickType, @Nonnull Player player) {
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        if (slotId < 10 || slotId > 16) return;

        int jobIndex = slotId - 10;
        // Slots 10–16 map to 0–6; this also rejects slots with no job behind them.
        if (jobIndex < 0 || jobIndex >= JOBS.length) return;

        JobType chosen = JOBS[jobIndex];
        PlayerData data = CalraZo.getDataManager().getPlayerData(serverPlayer.getUUID(), serverPlayer.getName().getString());

        // Choosing the current job is refused without touching the cooldown timestamp.
        if (chosen == data.getActiveJob()) {
            serverPlayer.sendSystemMessage(Component.literal("§cJuż pracujesz jako §e" + chosen.getDisplayName() + "§c!"));
            return;
        }

        long now = System.currentTimeMillis();
        long cooldownMs = JobConfig.get().jobChangeCooldownSeconds * 1000L;
        long elapsed = now - data.getLastJobChangeTime();

        if (data.getActiveJob() != null && elapsed < cooldownMs) {
            long rem = (cooldownMs - elapsed) / 1000;
            serverPlayer.sendSystemMessage(Component.literal(
                    "§cCooldown! Poczekaj §e" + rem + "s §czanim zmienisz pracę."));
            return;
        }

        // The new job and the change time are set together, so the cooldown counts from this
        // choice. The save is synchronous, unlike the auction's saveAsync.
        data.setActiveJob(chosen);
        data.setLastJobChangeTime(now);
        CalraZo.getDataManager().save();

        serverPlayer.sendSystemMessage(Component.literal(
                "§aZatrudniłeś się jako §e§l" + chosen.getDisplayName() + "§a!"));
        serverPlayer.playNotifySound(SoundEvents.NOTE_BLOCK_PLING.value(), SoundSource.PLAYERS, 1f, 1.5f);

        // Redraws so the new job is highlighted and the other icons show the fresh cooldown.
        populateMenu();
    }

    @Nonnull
    @Override
    public ItemStack quickMoveStack(@Nonnull Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(@Nonnull Player player) {
        return true;
    }
}
