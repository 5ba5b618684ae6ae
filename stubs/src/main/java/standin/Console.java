// The stand-in host: starts a mod on the stand-in server and plays it from a terminal, line by line.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Console {
    private final String modClass;
    private final Path gameDir;
    private final PrintStream out;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Set<String> operators = new HashSet<>();
    private MinecraftServer server;

    public Console(String modClass, Path gameDir, PrintStream out) {
        this.modClass = modClass;
        this.gameDir = gameDir;
        this.out = out;
    }

    /** Loads the mod and starts the server, in the order Forge does. */
    public void start() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        FMLPaths.setGameDir(gameDir);
        MinecraftForge.EVENT_BUS.clear();
        EventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(modBus);
        Class<?> mod = Class.forName(modClass);
        if (!mod.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " is not annotated with @Mod");
        mod.getConstructor().newInstance();
        // Posted once, with no registry named; Forge posts a RegisterEvent for each registry being
        // filled.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        server = new MinecraftServer(gameDir, out);
        // This only records the server; Forge's hook also posts ServerAboutToStartEvent on the
        // game bus at this point.
        ServerLifecycleHooks.handleServerAboutToStart(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // Nothing follows here, while Forge goes on to post ServerStartedEvent once the server is
        // up.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    /** Posts the stopping event and lets pending background saves finish. */
    public void stop() {
        // Only the stopping event is posted; Forge follows it with ServerStoppedEvent once the
        // server has shut down.
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        ForkJoinPool.commonPool().awaitQuiescence(10, TimeUnit.SECONDS);
    }

    /** Runs one console line; false once the line is stop. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (line.isBlank()) return true;
            if (words[0].startsWith("/")) {
                command(null, line.trim().substring(1));
                return true;
            }
            switch (words[0]) {
                case "stop" -> { return false; }
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "join" -> join(words[1]);
                case "leave" -> {
                    server.getPlayerList().remove(player(words[1]));
                    server.getPlayerList().broadcastSystemMessage(Component.literal(words[1] + " left the game"), false);
                }
                case "op" -> {
                    operators.add(words[1].toLowerCase());
                    server.print("[console] Made " + words[1] + " a server operator");
                }
                case "give" -> give(player(words[1]), words[2], words.length > 3 ? Integer.parseInt(words[3]) : 1);
                default -> playerLine(player(words[0]), words, line.stripLeading().substring(words[0].length()).stripLeading());
            }
        } catch (RuntimeException e) {
            server.print("[console] (failure) Could not run '" + line.trim() + "': " + e.getMessage());
        }
        return true;
    }

    private void playerLine(ServerPlayer player, String[] words, String rest) {
        if (rest.startsWith("/")) {
            command(player, rest.strip().substring(1));
            return;
        }
        switch (words[1]) {
            case "suggest" -> suggest(player, rest.substring("suggest".length()).stripLeading().substring(1));
            case "inv" -> {
                boolean empty = true;
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack stack = player.getInventory().getItem(i);
                    if (stack.isEmpty()) continue;
                    player.show("(inv) " + i + ": " + stack);
                    empty = false;
                }
                if (empty) player.show("(inv) empty");
            }
            case "menu" -> player.printMenu();
            case "click" -> {
                if (player.containerMenu == null) throw new IllegalStateException("no menu is open");
                player.containerMenu.clicked(Integer.parseInt(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 0,
                        words.length > 4 ? ClickType.valueOf(words[4]) : ClickType.PICKUP, player);
            }
            case "break" -> MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(pos(words), state(words), player));
            case "place" -> MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(pos(words), state(words), player));
            case "kill" -> MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Entity(), new DamageSource(player)));
            case "fish" -> MinecraftForge.EVENT_BUS.post(new ItemFishedEvent(List.of(new ItemStack(item(words[2]))), player));
            case "xp" -> MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.LevelChange(player, Integer.parseInt(words[2])));
            case "render" -> render(player);
            default -> throw new IllegalArgumentException("unknown line");
        }
    }

    /** The console, or a player at level 4 when op and 0 otherwise. */
    private CommandSourceStack source(ServerPlayer player) {
        boolean operator = player == null || operators.contains(player.getName().getString().toLowerCase());
        return new CommandSourceStack(server, player, operator ? 4 : 0);
    }

    private void command(ServerPlayer player, String input) {
        CommandSourceStack source = source(player);
        try {
            dispatcher.execute(input, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        } catch (RuntimeException e) {
            source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command: " + e));
        }
    }

    private void suggest(ServerPlayer player, String input) {
        try {
            List<String> list = dispatcher.getCompletionSuggestions(input, source(player)).join().getList();
            player.show("(suggest) " + String.join(" ", list));
        } catch (CommandSyntaxException e) {
            player.show("(failure) " + e.getMessage());
        }
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        }
    }

    private void join(String name) {
        if (server.getPlayerList().getPlayerByName(name) != null) throw new IllegalStateException(name + " is already online");
        ServerPlayer player = new ServerPlayer(server, name);
        server.getPlayerList().placeNewPlayer(player);
        server.getPlayerList().broadcastSystemMessage(Component.literal(name + " joined the game"), false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void give(ServerPlayer player, String id, int count) {
        Item item = item(id);
        ItemStack stack = new ItemStack(item, count);
        if (!player.getInventory().add(stack)) player.drop(stack, false);
        server.print("[console] Gave " + count + " " + BuiltInRegistries.ITEM.getKey(item) + " to " + player.getName().getString());
    }

    private void render(ServerPlayer player) {
        ItemStack stack = player.getMainHandItem();
        List<IClientItemExtensions> extensions = new ArrayList<>();
        stack.getItem().initializeClient(extensions::add);
        if (extensions.isEmpty()) {
            player.show("(render) " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " has no custom renderer");
            return;
        }
        player.show("(render) " + extensions.get(0).getCustomRenderer().renderByItem(stack));
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " is online");
        return player;
    }

    private static Item item(String id) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
        if (item == Items.AIR) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]));
    }

    /** The block named on the line, made on first use; an optional sixth word sets its age. */
    private static BlockState state(String[] words) {
        ResourceLocation id = ResourceLocation.parse(words[2]);
        Block block = BuiltInRegistries.BLOCK.get(id);
        // Minecraft's block registry is frozen after loading and gives air for an unknown id; here
        // an id not yet registered becomes a new block.
        if (block == null) {
            block = BuiltInRegistries.BLOCK.register(id, switch (id.getPath()) {
                case "wheat", "carrots", "potatoes" -> new CropBlock(BlockStateProperties.AGE_7);
                case "beetroots" -> new CropBlock(BlockStateProperties.AGE_3);
                case "nether_wart" -> new Block(BlockStateProperties.AGE_3);
                // Cocoa has only its age here; in Minecraft it also has a horizontal facing
                // property.
                case "cocoa" -> new Block(BlockStateProperties.AGE_2);
                default -> new Block();
            });
        }
        BlockState state = block.defaultBlockState();
        if (words.length > 6) {
            for (Property<?> property : state.getProperties()) {
                state = state.setValue((IntegerProperty) property, Integer.parseInt(words[6]));
            }
        }
        return state;
    }

    /** Arguments: the @Mod class to load, then the game folder (run/ by default). */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("Usage: standin.Console <mod class> [game folder]");
            System.exit(2);
        }
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Console console = new Console(args[0], Path.of(args.length > 1 ? args[1] : "run"), out);
        console.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && console.run(line)) {
            // each line has run
        }
        console.stop();
    }
}
