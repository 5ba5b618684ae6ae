/*
 * Sets up the mod: the constructor hooks the item register and this object onto the event buses,
 * loads config and player data, and builds the job manager that the static getters expose. Later
 * server events load job settings and auctions, save auctions on shutdown, and register the chat
 * commands. Each server tick advances the job, shop-sale and bonus managers, sends the bonus
 * action bar to all online players every 20 ticks, and pays bank interest on a configurable
 * interval tracked by two instance tick counters.
 */
package pl.calrazo;

import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import pl.calrazo.config.JobConfig;
import pl.calrazo.events.JobEventListener;
import pl.calrazo.managers.ConfigManager;
import pl.calrazo.managers.DataManager;
import pl.calrazo.managers.JobBonusManager;
import pl.calrazo.managers.JobManager;
import pl.calrazo.managers.PlayerData;

@Mod("calrazo")
public class CalraZo {

    public static final String MODID = "calrazo";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Set once by the constructor and read through the static getters below; they stay null until
     * the mod object is built.
     */
    private static ConfigManager configManager;
    private static DataManager   dataManager;
    private static JobManager    jobManager;

    /**
     * Counts server ticks since the last interest payout; it lives only in memory, so it starts
     * from zero whenever the mod object is created.
     */
    private int bankInterestTicks   = 0;
    /**
     * Counts ticks toward the next action-bar refresh, which happens every 20 ticks, about once a
     * second at the normal tick rate.
     */
    private int bonusActionBarTicks = 0;

    public CalraZo() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        // Registering the instance lets Forge call its @SubscribeEvent methods on the game bus,
        // while commonSetup goes on the mod bus because it is a mod lifecycle event.
        MinecraftForge.EVENT_BUS.register(this);

        configManager = new ConfigManager();
        configManager.load();
        // Data is loaded before JobManager is built, since the manager receives this DataManager
        // in its constructor.
        dataManager = new DataManager();
        dataManager.load();
        jobManager = new JobManager(dataManager);

        MinecraftForge.EVENT_BUS.register(new JobEventListener());
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("[pluginbymarek] Inicjalizacja modelu...");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Loads job settings from this server's directory, including the bank interest fields that
        // onServerTick reads through JobConfig.get().
        JobConfig.load(event.getServer().getServerDirectory());
        // Załaduj dane aukcji z pliku
        pl.calrazo.managers.AuctionManager.get().load();
        printStartupBanner();
    }

    /**
     * Pairs with the load in onServerStarting so auctions carry over across restarts.
     */
    @SubscribeEvent
    public void onServerStopping(net.minecraftforge.event.server.ServerStoppingEvent event) {
        // Zapisz aukcje przy wyłączeniu serwera
        pl.calrazo.managers.AuctionManager.get().save();
    }

    private void printStartupBanner() {
        LOGGER.info("");
        LOGGER.info("  \u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2510");
        LOGGER.info("  \u2502                                                           \u2502");
        LOGGER.info("  \u2502        \u2730  pluginbymarek  v1.0  \u2730                        \u2502");
        LOGGER.info("  \u2502              by  m a r e k                               \u2502");
        LOGGER.info("  \u2502                                                           \u2502");
        LOGGER.info("  \u251c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2524");
        LOGGER.info("  \u2502  Sklep  |  Prace  |  Hegemon  |  Ekonomia  |  Aukcje     \u2502");
        LOGGER.info("  \u2502  Forge 1.21         Minecraft  \u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580       \u2502");
        LOGGER.info("  \u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2518");
        LOGGER.info("");
        LOGGER.info("  [pluginbymarek] >> Plugin zaladowany pomyslnie!.");
        LOGGER.info("");
    }

    /**
     * Each command class adds its nodes to the shared Brigadier dispatcher; Forge raises this
     * event again on a data reload, so these calls can run more than once.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        pl.calrazo.commands.ShopCommand.register(event.getDispatcher());
        pl.calrazo.commands.JobCommand.register(event.getDispatcher());
        pl.calrazo.commands.EcoCommand.register(event.getDispatcher());
        pl.calrazo.commands.AdminCommand.register(event.getDispatcher());
        pl.calrazo.commands.ShopAdminCommand.register(event.getDispatcher());
        pl.calrazo.commands.AhCommand.register(event.getDispatcher());
        pl.calrazo.commands.HegemonAdminCommand.register(event.getDispatcher());
        pl.calrazo.commands.RevCommand.register(event.getDispatcher());
        pl.calrazo.commands.HistoriaCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires at both the START and END of a tick; handling only END advances
        // both counters by exactly one per tick.
        if (event.phase != TickEvent.Phase.END) return;
        jobManager.tick(event.getServer());
        pl.calrazo.managers.ShopSaleManager.get().tick(event.getServer());

        // JobBonusManager tick
        JobBonusManager.get().tick();
        bonusActionBarTicks++;
        if (bonusActionBarTicks >= 20) {
            bonusActionBarTicks = 0;
            String barText = JobBonusManager.get().getActionBarText();
            // A null text skips sending, so players' action bars are left unchanged that second.
            if (barText != null) {
                Component bar = Component.literal(barText);
                for (net.minecraft.server.level.ServerPlayer p : event.getServer().getPlayerList().getPlayers()) {
                    p.connection.send(new net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket(bar));
                }
            }
        }

        // ── Odsetki bankowe ──────────────────────────────────────────────────
        bankInterestTicks++;
        JobConfig cfg = JobConfig.get();
        // Minutes become ticks at 20 per second: 30 minutes gives 30 * 60 * 20 = 36000 ticks. The
        // counter above keeps rising while interest is disabled, so after enabling, a payout can
        // follow on the next tick; an interval of 0 pays on every tick.
        int intervalTicks = cfg.bankInterestIntervalMinutes * 60 * 20;
        if (cfg.bankInterestEnabled && bankInterestTicks >= intervalTicks) {
            bankInterestTicks = 0;
            applyBankInterest(event.getServer());
        }
    }

    private void applyBankInterest(net.minecraft.server.MinecraftServer server) {
        JobConfig cfg = JobConfig.get();
        // The config holds a percentage, so 2.5 becomes 0.025.
        double rate = cfg.bankInterestRate / 100.0;
        int count = 0;
        for (PlayerData pd : dataManager.getAllPlayerData().values()) {
            double bal = pd.getBalance();
            // Players below the minimum balance get nothing and are not counted.
            if (bal >= cfg.bankInterestMinBalance) {
                // Each payout is capped: at 2%, a balance of 1000 earns 20, but a max payout of 15
                // pays 15.
                double interest = Math.min(bal * rate, cfg.bankInterestMaxPayout);
                pd.addBalance(interest);
                count++;
                // Powiadom gracza jeśli online
                net.minecraft.server.level.ServerPlayer online =
                    server.getPlayerList().getPlayer(
                        dataManager.getAllPlayerData().entrySet().stream()
                            .filter(e -> e.getValue() == pd)
                            .map(java.util.Map.Entry::getKey)
                            .findFirst().orElse(null));
                // online comes from finding the map key whose value is this exact PlayerData
                // object, compared by identity, and passing it to PlayerList.getPlayer; offline
                // players give null and keep their interest without a message.
                if (online != null) {
                    online.sendSystemMessage(net.minecraft.network.chat.Component.literal(
                        "§6[Bank] §eOtrzymałeś §a+" + String.format("%.2f", interest)
                        + "$ §e(" + cfg.bankInterestRate + "% od salda §a"
                        + String.format("%.2f", bal) + "$§e)"));
                }
            }
        }
        // Saving and logging are skipped when no balance changed.
        if (count > 0) {
            dataManager.saveAsync();
            LOGGER.info("[pluginbymarek] Odsetki bankowe wyplacono {} graczom (stopa: {}%)",
                count, cfg.bankInterestRate);
        }
    }

    public static ConfigManager getConfigManager() { return configManager; }
    public static DataManager   getDataManager()   { return dataManager; }
    public static JobManager    getJobManager()    { return jobManager; }
    public static Logger        getLogger()        { return LOGGER; }
}
