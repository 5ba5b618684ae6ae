/*
 * Checks tab completion of the last word. It covers job names in a fixed order and filtered by
 * prefix, all after the job names for /jobadmin bonus, and the 11 shop category ids. A free-text
 * argument just echoes the typed prefix.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;

import org.junit.jupiter.api.Test;

class SuggestTest extends ServerTest {
    @Test
    void completionOffersJobNamesAllAndCategoryIds() {
        server.run("join Ala", "op Ala");
        assertHas(server.run("Ala suggest /job wybierz "), "(suggest) gornik drwal budowniczy wojownik wedkarz farmer zaklinacz");
        assertHas(server.run("Ala suggest /job top w"), "(suggest) wojownik wedkarz");
        assertHas(server.run("Ala suggest /jobadmin bonus "), "zaklinacz all");
        String categories = server.run("Ala suggest /shopadmin list ");
        for (String id : new String[] {"building", "wood", "ores", "farming", "food", "combat", "tools", "redstone", "deco", "potions", "misc"}) {
            assertHas(categories, id);
        }
        assertHas(server.run("Ala suggest /shopadmin additem f"), "(suggest) f");
    }
}
