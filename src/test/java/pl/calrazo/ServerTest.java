package pl.calrazo;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** One server for the test class, on an empty game folder; a class that needs settings declares its own start(). */
abstract class ServerTest {
    static GameServer server;

    @BeforeAll
    static void start() throws Exception {
        server = GameServer.fresh(null);
    }

    @AfterAll
    static void stop() {
        server.close();
    }
}
