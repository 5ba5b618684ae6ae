/*
 * Turns server-side player actions (breaking, placing, killing, fishing, spending levels) into job
 * exp and money through JobManager, and adds quest progress when the matching job is the player's
 * active one. Three static maps hold the shared state. The placed-block map is filled by the place
 * handler and consumed by the break handler, so naturally generated blocks pay and player-placed
 * ones usually do not. The other two maps throttle repeat placements and fishing catches per
 * player. On login, daily and weekly quests are reset if needed, then pending transfers are paid
 * into the balance and saved.
 */
package pl.calrazo.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import pl.calrazo.CalraZo;
import pl.calrazo.config.JobConfig;
import pl.calrazo.jobs.JobType;
import pl.calrazo.managers.DailyQuestManager;
import pl.calrazo.managers.JobManager;
import pl.calrazo.managers.PlayerData;
import pl.calrazo.managers.WeeklyQuestManager;

/**
 * The handlers are instance methods, so an instance must be registered on the Forge event bus. All
 * tracking maps are static, so every instance shares the same state.
 */
public class JobEventListener {

    // Player-placed blocks tracking: dimension and BlockPos -> placement time; when full, the
    // oldest placement makes room for the newest
    private static final Map<GlobalPos, Long> playerPlacedBlocks = new LinkedHashMap<>() {
        // Called by LinkedHashMap after each put. The limit is read from config on each insertion,
        // so a changed limit applies at the next placement. Example with a limit of 3: the fourth
        // put makes size 4, which is more than 3, so the oldest entry is evicted. The map keeps
        // insertion order, so putting an already tracked position updates its time but keeps its
        // original place in the eviction order.
        @Override
        protected boolean removeEldestEntry(Map.Entry<GlobalPos, Long> eldest) {
            return size() > JobConfig.get().maxTrackedPlacedBlocks;
        }
    };

    // Anti-exploit for Budowniczy: track recent placements per player
    // UUID -> list of [x, y, z, timestamp ms]
    private static final Map<UUID, List<long[]>> recentPlacements = new HashMap<>();

    // Fishing throttle: max 1 event per 3 seconds per player
    private static final Map<UUID, Long> fishingCooldowns = new HashMap<>();
    /**
     * 3000 ms is compared with the wall-clock difference in onItemFished.
     */
    private static final long FISHING_COOLDOWN_MS = 3000;

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Events without a server-side player, such as client-side ones or blocks broken by
        // non-players, are ignored.
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        // The full registry id, namespace included, is the text that all the substring checks
        // below match against.
        String blockName = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();

        // Check if player placed this block
        boolean wasPlayerPlaced = playerPlacedBlocks.remove(GlobalPos.of(player.level().dimension(), pos)) != null;

        // The placed-block entry was removed above before any job check. Breaking a placed block
        // therefore pays nothing but a grown crop, and a later natural block at the same position
        // pays normally.
        JobManager jobManager = CalraZo.getJobManager();

        // --- Górnik: ores and stone-like blocks ---
        boolean isGornikOre = blockName.contains("ore") ||
                blockName.equals("minecraft:ancient_debris");
        // Ores are excluded here so that an ore name which also contains a stone word pays only
        // the ore rate. For example, "minecraft:deepslate_iron_ore" contains "ore", so it counts
        // as an ore even though it also contains "deepslate".
        boolean isGornikStone = !isGornikOre && (blockName.contains("stone") ||
                blockName.contains("deepslate") ||
                blockName.contains("diorite") ||
                blockName.contains("granite") ||
                blockName.contains("andesite") ||
                blockName.contains("netherrack") ||
                blockName.contains("basalt") ||
                blockName.contains("soul_sand") ||
                blockName.contains("soul_soil") ||
                blockName.contains("magma_block") ||
                blockName.contains("nether_brick") ||
                blockName.contains("nylium") ||
                blockName.contains("purpur") ||
                blockName.contains("obsidian") ||
                blockName.contains("calcite") ||
                blockName.contains("tuff") ||
                blockName.contains("dripstone") ||
                blockName.contains("sandstone") ||
                blockName.contains("cobblestone"));

        // The Górnik, Drwal and Farmer checks are independent ifs, so one break whose name matches
        // several lists pays every matching job.
        if (!wasPlayerPlaced && (isGornikOre || isGornikStone)) {
            var cfg = JobConfig.get();
            double exp   = isGornikOre ? cfg.gornikOreExp   : cfg.gornikStoneExp;
            double money = isGornikOre ? cfg.gornikOreMoney : cfg.gornikStoneMoney;
            // Exp and money go to the job whatever the active job is. Only quest tracking below is
            // limited to the active job.
            jobManager.addExpAndMoney(player, JobType.GORNIK, exp, money);
            var pd = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            if (pd.getActiveJob() == JobType.GORNIK) {
                DailyQuestManager.track(player, pd, JobType.GORNIK, 1);
                WeeklyQuestManager.track(player, pd, JobType.GORNIK, 1);
            }
        }

        // --- Drwal: logs and wood blocks ---
        if (!wasPlayerPlaced && (blockName.contains("log") || blockName.contains("wood") ||
                blockName.contains("stem") || blockName.contains("hyphae"))) {
            var cfg = JobConfig.get();
            jobManager.addExpAndMoney(player, JobType.DRWAL, cfg.drwalExp, cfg.drwalMoney);
            var pd = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            if (pd.getActiveJob() == JobType.DRWAL) {
                DailyQuestManager.track(player, pd, JobType.DRWAL, 1);
                WeeklyQuestManager.track(player, pd, JobType.DRWAL, 1);
            }
        }

        // --- Farmer job: track crop harvesting ---
        // A planted crop is tracked as placed, but it pays only once grown, so crops with an age
        // pay whoever planted them.
        if (!wasPlayerPlaced || state.getBlock() instanceof CropBlock
                || state.hasProperty(BlockStateProperties.AGE_3) || state.hasProperty(BlockStateProperties.AGE_2)) {
            // Names that match no branch leave isMatureCrop false, so nothing is paid. A placed
            // pumpkin or melon has neither the CropBlock type nor an age property, so the outer
            // check already skips it.
            boolean isMatureCrop = false;
            double farmerExp = 0;
            double farmerMoney = 0;
            var fc = JobConfig.get();
            // CropBlock is tested first. An immature crop stops here without payment and never
            // falls through to the name checks.
            if (state.getBlock() instanceof CropBlock cropBlock) {
                if (cropBlock.isMaxAge(state)) {
                    isMatureCrop = true;
                    farmerExp = fc.farmerCropExp;
                    farmerMoney = fc.farmerCropMoney;
                }
            } else if (blockName.contains("melon") || blockName.contains("pumpkin")) {
                isMatureCrop = true;
                farmerExp = fc.farmerMelonPumpkinExp;
                farmerMoney = fc.farmerMelonPumpkinMoney;
            } else if (blockName.contains("sugar_cane")) {
                isMatureCrop = true;
                farmerExp = fc.farmerSugarCaneExp;
                farmerMoney = fc.farmerSugarCaneMoney;
            } else if (blockName.contains("cactus")) {
                isMatureCrop = true;
                farmerExp = fc.farmerCactusExp;
                farmerMoney = fc.farmerCactusMoney;
            } else if (blockName.contains("nether_wart")) {
                // AGE_3 runs from 0 to 3, so age 3 is the only mature value.
                if (state.hasProperty(BlockStateProperties.AGE_3)) {
                    int age = state.getValue(BlockStateProperties.AGE_3);
                    if (age >= 3) {
                        isMatureCrop = true;
                        farmerExp = fc.farmerNetherWartExp;
                        farmerMoney = fc.farmerNetherWartMoney;
                    }
                }
            } else if (blockName.contains("cocoa")) {
                // AGE_2 runs from 0 to 2, so only age 2 pays.
                if (state.hasProperty(BlockStateProperties.AGE_2)) {
                    int age = state.getValue(BlockStateProperties.AGE_2);
                    if (age >= 2) {
                        isMatureCrop = true;
                        farmerExp = fc.farmerCocoaExp;
                        farmerMoney = fc.farmerCocoaMoney;
                    }
                }
            }

            if (isMatureCrop) {
                jobManager.addExpAndMoney(player, JobType.FARMER, farmerExp, farmerMoney);
                var pd = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
                if (pd.getActiveJob() == JobType.FARMER) {
                    DailyQuestManager.track(player, pd, JobType.FARMER, 1);
                    WeeklyQuestManager.track(player, pd, JobType.FARMER, 1);
                }
            }
        }
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only server players placing blocks are handled. Placements by other entities leave the
        // placed-block map unchanged.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BlockPos pos = event.getPos();
        UUID uuid = player.getUUID();
        // The same wall-clock timestamp is used for the placed-block map and the duplicate window.
        long now = System.currentTimeMillis();

        // Track this block as player-placed (so breaking it doesn't give job EXP)
        playerPlacedBlocks.put(GlobalPos.of(player.level().dimension(), pos), now);

        // Anti-exploit: check if this position was placed recently
        List<long[]> recent = recentPlacements.computeIfAbsent(uuid, k -> new ArrayList<>());
        // Remove entries older than configured budowniczyAntiExploitCooldownMs
        recent.removeIf(entry -> now - entry[3] > JobConfig.get().budowniczyAntiExploitCooldownMs);

        // A duplicate matches x, y and z only, not the dimension, against this player's entries
        // that are still inside the window. Expired entries are pruned just above, before this
        // scan, so they never block a placement. Example with a 5000 ms window: a placement at t=0
        // pays, the same spot at t=4000 is a duplicate, and at t=6000 the old entry is removed, so
        // it pays again.
        boolean isDuplicate = false;
        for (long[] entry : recent) {
            if (entry[0] == pos.getX() && entry[1] == pos.getY() && entry[2] == pos.getZ()) {
                isDuplicate = true;
                break;
            }
        }

        if (!isDuplicate) {
            // The entry is added only when the placement pays. A duplicate does not refresh the
            // timestamp, so the window is counted from the last paid placement.
            recent.add(new long[]{pos.getX(), pos.getY(), pos.getZ(), now});
            JobManager jobManager = CalraZo.getJobManager();
            var bc = JobConfig.get();
            jobManager.addExpAndMoney(player, JobType.BUDOWNICZY, bc.budowniczyExp, bc.budowniczyMoney);
            var pd = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
            if (pd.getActiveJob() == JobType.BUDOWNICZY) {
                DailyQuestManager.track(player, pd, JobType.BUDOWNICZY, 1);
                WeeklyQuestManager.track(player, pd, JobType.BUDOWNICZY, 1);
            }
        }
    }

    @SubscribeEvent
    public void onEntityKill(LivingDeathEvent event) {
        // Any living entity's death pays when the damage source's entity is a server player. The
        // victim's type is not checked.
        if (!(event.getSource().getEntity() instanceof ServerPlayer player)) return;

        var wc = JobConfig.get();
        CalraZo.getJobManager().addExpAndMoney(player, JobType.WOJOWNIK, wc.wojownikExp, wc.wojownikMoney);
        var pd = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
        if (pd.getActiveJob() == JobType.WOJOWNIK) {
            DailyQuestManager.track(player, pd, JobType.WOJOWNIK, 1);
            WeeklyQuestManager.track(player, pd, JobType.WOJOWNIK, 1);
        }
    }

    @SubscribeEvent
    public void onItemFished(ItemFishedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Throttle: max 1 event per 3 seconds per player
        UUID uuid = player.getUUID();
        long now = System.currentTimeMillis();
        Long last = fishingCooldowns.get(uuid);
        // A throttled catch pays nothing and does not update the stored time. Example: catches at
        // 0, 2000 and 3000 ms pay, skip and pay, because 3000 - 0 < 3000 is false.
        if (last != null && now - last < FISHING_COOLDOWN_MS) return;
        fishingCooldowns.put(uuid, now);

        // Adjust rewards based on catch type
        double typeMultiplier = getFishTypeMultiplier(event.getDrops());
        var wdc = JobConfig.get();
        double exp   = wdc.wedkarzExp   * typeMultiplier;
        double money = wdc.wedkarzMoney * typeMultiplier;

        CalraZo.getJobManager().addExpAndMoney(player, JobType.WEDKARZ, exp, money);
        var pdFish = CalraZo.getDataManager().getPlayerData(player.getUUID(), player.getName().getString());
        if (pdFish.getActiveJob() == JobType.WEDKARZ) {
            DailyQuestManager.track(player, pdFish, JobType.WEDKARZ, 1);
            WeeklyQuestManager.track(player, pdFish, JobType.WEDKARZ, 1);
        }

        // Legendary bonus notification
        if (typeMultiplier >= 3.0) {
            player.sendSystemMessage(Component.literal("§6[Wędkarz] §eSkarb! §ax" +
                    String.format("%.0f", typeMultiplier) + " EXP i kasy!"));
        }
    }

    /**
     * Determine EXP multiplier based on what was actually caught.
     * 1.0x = fish (common), 3.0x = rare treasure, 0.3x = junk
     */
    private static double getFishTypeMultiplier(List<ItemStack> drops) {
        // Null or empty drops get the normal 1.0 rate.
        if (drops == null || drops.isEmpty()) return 1.0;
        // Each path in the loop body returns, so only the first stack is classified. For example,
        // drops of [COD, SADDLE] give 1.0.
        for (ItemStack stack : drops) {
            Item item = stack.getItem();
            // Legendary treasure (3x)
            if (item == Items.ENCHANTED_BOOK || item == Items.SADDLE ||
                item == Items.NAME_TAG || item == Items.NAUTILUS_SHELL ||
                item == Items.BOW || item == Items.FISHING_ROD) {
                return 3.0;
            }
            // Normal fish (1x)
            if (item == Items.COD || item == Items.SALMON ||
                item == Items.PUFFERFISH || item == Items.TROPICAL_FISH) {
                return 1.0;
            }
            // Junk (0.3x)
            return 0.3;
        }
        return 1.0;
    }

    @SubscribeEvent
    public void onXpChange(PlayerXpEvent.LevelChange event) {
        // A negative level change means the player spent levels
        if (event.getLevels() < 0) {
            // Positive level changes are ignored entirely. Only spending is rewarded.
            Player player = event.getEntity();
            if (!(player instanceof ServerPlayer serverPlayer)) return;

            JobManager jobManager = CalraZo.getJobManager();
            var zc = JobConfig.get();
            // Rewards scale with the number of levels spent. A change of -3 gives 3 times each
            // configured multiplier.
            jobManager.addExpAndMoney(serverPlayer, JobType.ZAKLINACZ,
                    Math.abs(event.getLevels()) * zc.zaklinaczExpMultiplier,
                    Math.abs(event.getLevels()) * zc.zaklinaczMoneyMultiplier);
            var pdZak = CalraZo.getDataManager().getPlayerData(serverPlayer.getUUID(), serverPlayer.getName().getString());
            if (pdZak.getActiveJob() == JobType.ZAKLINACZ) {
                // Quest progress counts levels spent, not the number of spend events.
                DailyQuestManager.track(serverPlayer, pdZak, JobType.ZAKLINACZ, Math.abs(event.getLevels()));
                WeeklyQuestManager.track(serverPlayer, pdZak, JobType.ZAKLINACZ, Math.abs(event.getLevels()));
            }
        }
    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Quest resets run before the pending payments are credited, and both use the same
        // PlayerData.
        PlayerData pd = CalraZo.getDataManager().getPlayerData(
                player.getUUID(), player.getName().getString());

        // Check for new day → reset daily quests
        DailyQuestManager.checkAndResetIfNewDay(pd);
        // Check for new week → reset weekly quests
        WeeklyQuestManager.checkAndResetIfNewWeek(pd);

        // --- Deliver offline pending payments ---
        List<PlayerData.PendingPayment> pendingList = pd.getPendingPayments();
        // The data is saved only when there was something to pay out.
        if (!pendingList.isEmpty()) {
            double total = 0;
            // Amounts are summed and credited in one addBalance call. For example, pending 10.5
            // and 4.25 are credited as 14.75 and shown as "+14.75$", followed by one line per
            // sender.
            for (var p : pendingList) total += p.amount;
            pd.addBalance(total);
            player.sendSystemMessage(Component.literal("§6[Przelew] §eOtrzymałeś oczekujące przelewy: §a+" +
                    String.format("%.2f", total) + "$"));
            for (var p : pendingList) {
                player.sendSystemMessage(Component.literal("§7  od §b" + p.senderName + "§7: §a+" +
                        String.format("%.2f", p.amount) + "$"));
            }
            // clear is called on the list returned by getPendingPayments, after the total has been
            // credited and announced, and before the save.
            pendingList.clear();
            CalraZo.getDataManager().save();
        }
    }
}
