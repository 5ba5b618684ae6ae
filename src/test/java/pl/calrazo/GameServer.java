package pl.calrazo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import standin.Console;

/**
 * The mod on the console host in this process, as the README starts it: lines in, printed lines
 * out. The mod keeps its server state in statics, so each test class runs in its own JVM with one
 * game folder.
 */
final class GameServer implements AutoCloseable {
    static final Path DIR = Path.of("target", "game");

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Console console = new Console(CalraZo.class.getName(), DIR, new PrintStream(printed, true, StandardCharsets.UTF_8));

    private GameServer() {
    }

    /** Starts on the game folder as it is. */
    static GameServer start() throws Exception {
        GameServer server = new GameServer();
        server.console.start();
        return server;
    }

    /** Starts on an empty game folder; jobConfig, when given, becomes config/calrazo.json. */
    static GameServer fresh(String jobConfig) throws Exception {
        if (Files.exists(DIR)) {
            try (Stream<Path> files = Files.walk(DIR)) {
                files.sorted(Comparator.reverseOrder()).forEach(GameServer::delete);
            }
        }
        if (jobConfig != null) {
            Files.createDirectories(DIR.resolve("config"));
            Files.writeString(DIR.resolve("config/calrazo.json"), jobConfig);
        }
        return start();
    }

    private static void delete(Path path) {
        try {
            Files.delete(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the lines and returns all they printed. */
    String run(String... lines) {
        printed.reset();
        for (String line : lines) console.run(line);
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** Writes config/calrazo.json and reloads it as an admin would. */
    String reloadJobConfig(String json) throws IOException {
        Files.writeString(DIR.resolve("config/calrazo.json"), json);
        return run("/jobadmin reload");
    }

    @Override
    public void close() {
        console.stop();
    }

    static void assertHas(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), () -> "expected \"" + part + "\" in:\n" + out);
    }

    static void assertLacks(String out, String... parts) {
        for (String part : parts) assertFalse(out.contains(part), () -> "did not expect \"" + part + "\" in:\n" + out);
    }
}
