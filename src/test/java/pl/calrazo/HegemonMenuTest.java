/*
 * Opens the Hegemon reward menu for players whose Hegemon level an admin set, clicks reward slots
 * and checks the menu, inventory, sounds and broadcasts. The level-1 reward sits in slot 10 and
 * each next level one slot to the right, so slot 10 + level - 1 holds a level's reward: for
 * example, 14 holds level 5.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import org.junit.jupiter.api.Test;

/** /hf: claiming the unlocked Hegemon rewards of a job, each once. */
class HegemonMenuTest extends ServerTest {
    @Test
    void aMinerClaimsEachUnlockedPickaxeOnce() throws Exception {
        server.run("join Ala", "/jobadmin sethegemon Ala gornik 2");
        assertHas(server.run("Ala /hf gornik"), "(menu) Nagrody Hegemona - Górnik", "4: minecraft:book x1 \"§e§lGórnik §7- Hegemon Lvl §d2/5\"",
                "10: calrazo:iconh1_pickaxe x1 \"§6§lNagroda Hegemona I §a(Odbierz!)\"", "11: calrazo:iconh2_pickaxe",
                "12: minecraft:barrier x1 \"§cWymaga 3 Poziomu Hegemona\"");
        // Once claimed, the slot turns into a red pane; "menu" reprints the open menu.
        assertHas(server.run("Ala click 10", "Ala menu"), "§6Odebrałeś nagrodę: §6§lKilof Hegemona§6!", "(sound) minecraft:entity.player.levelup",
                "10: minecraft:red_stained_glass_pane x1 \"§cOdebrano - Poziom 1\"");
        // Each further click is made at least 600 ms after the previous one.
        Thread.sleep(600);
        // Clicking a claimed reward again gives nothing.
        assertLacks(server.run("Ala click 10"), "Odebrałeś");
        Thread.sleep(600);
        // Neither does the locked level-3 slot.
        assertLacks(server.run("Ala click 12"), "Odebrałeś");
        Thread.sleep(600);
        // Reward II goes to slot 1, next to reward I, whose enchantments are checked in full.
        assertHas(server.run("Ala click 11", "Ala inv"), "§d§lKilof Hegemona II",
                "0: calrazo:iconh1_pickaxe x1 \"§6§lKilof Hegemona\" lore=[§7Zwycięski kilof pierwszego Hegemona.",
                "enchantments={minecraft:efficiency=6, minecraft:unbreaking=7, minecraft:mending=1, minecraft:fortune=6}",
                "1: calrazo:iconh2_pickaxe x1 \"§d§lKilof Hegemona II\"");
        assertHas(server.run("Ala /hf kucharz"), "§cNie ma takiej pracy.");
    }

    @Test
    void eachJobHasItsRewardAndLevelFiveIsAnnounced() {
        // Four players at Hegemon level 5 in four different jobs each open their own menu.
        server.run("join Drwal1", "join Woj1", "join Wed1", "join Far1", "/jobadmin sethegemon Drwal1 drwal 5",
                "/jobadmin sethegemon Woj1 wojownik 5", "/jobadmin sethegemon Wed1 wedkarz 5", "/jobadmin sethegemon Far1 farmer 5",
                "Drwal1 /hf drwal", "Woj1 /hf wojownik", "Wed1 /hf wedkarz", "Far1 /hf farmer");
        // Claiming the level-5 reward also broadcasts a title unlock.
        assertHas(server.run("Drwal1 click 14", "Drwal1 inv"), "Odebrałeś nagrodę: §e§lSiekiera Hegemona V",
                "[broadcast] §d§l✦ §eGracz §bDrwal1 §eodblokował tytuł §d§lMISTRZ DRWAL",
                "0: minecraft:netherite_axe x1 \"§e§lSiekiera Hegemona V\"", "minecraft:fortune=10, minecraft:mending=1");
        assertHas(server.run("Woj1 click 13", "Woj1 inv"), "0: calrazo:iconh4_sword x1 \"§5§lMiecz Hegemona IV\"", "minecraft:fire_aspect=2");
        assertHas(server.run("Wed1 click 14", "Wed1 inv"), "§6Odebrałeś: §6§lWędka Hegemona V §6(Szcz.Morza 13 / Niezn.13 / Kons.I)",
                "[broadcast] §d§l✦ §eGracz §bWed1 §eodblokował tytuł §d§lMISTRZ WĘDKARZA",
                "0: minecraft:fishing_rod x1 \"§6§lWędka Hegemona V\"", "minecraft:luck_of_the_sea=13");
        // The farmer's level-3 reward is money paid into the wallet: 0 + 25000.
        assertHas(server.run("Far1 click 12", "Far1 /money"), "§6Odebrałeś nagrodę: §e25000$§6!", "Twoje saldo: §a25000.00$");
    }
}
