/*
 * Gives each numbered Hegemon pickaxe and sword to its own player and renders it. Each render must
 * name a renderer and model class of its own, load that item's geo model and texture, and use one
 * shared empty animation.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;

import org.junit.jupiter.api.Test;

class RenderTest {

    @Test
    void eachHegemonItemIsDrawnByItsOwnRendererAndModelFromItsFiles() throws Exception {
        GameServer server = GameServer.fresh(null);
        for (int n = 1; n <= 5; n++) {
            for (String kind : new String[] {"pickaxe", "sword"}) {
                String player = "P" + n + kind;
                // Swords add a suffix: number 3 gives iconh3 and IconH3 for the pickaxe, and
                // iconh3sword and IconH3Sword for the sword.
                String files = "iconh" + n + (kind.equals("sword") ? "sword" : "");
                String classes = "IconH" + n + (kind.equals("sword") ? "Sword" : "");
                assertHas(server.run("join " + player, "give " + player + " calrazo:iconh" + n + "_" + kind, player + " render"),
                        "[" + player + "] (render) calrazo:iconh" + n + "_" + kind + " with " + classes + "Renderer and " + classes + "Model: "
                                + "model calrazo:geo/" + files + ".geo.json (", "texture calrazo:textures/item/" + files + ".png (",
                        "animations calrazo:animations/empty.animation.json (");
            }
        }
        server.close();
    }
}
