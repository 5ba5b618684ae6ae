/*
 * Checks what each job pays for its own kind of work, on a shared server with bank interest off
 * and no raises drawn. It also covers level-up milestones and the combined multipliers from level,
 * prestige, admin bonus and raise.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What each job's work pays, and the rules and multipliers behind it. */
class WorkTest extends ServerTest {
    @BeforeAll
    static void start() throws Exception {
        // The huge work threshold keeps raises from drawing, reaching level 2 pays the 777$
        // milestone, and only one placed block is tracked at a time.
        server = GameServer.fresh("{\"bankInterestEnabled\": false, \"raiseWorkThresholdTicks\": 100000000,"
                + " \"milestoneLevelBonus\": 2, \"milestoneMoney\": 777, \"maxTrackedPlacedBlocks\": 1}");
    }

    @Test
    void minerIsPaidForOreAndStoneOnly() {
        // Deepslate iron ore gives 15 XP and 5$, shown on the action bar as 15 of the 110 the
        // first level needs.
        assertHas(server.run("join Gosia", "Gosia /job wybierz gornik", "Gosia break deepslate_iron_ore 0 0 0"),
                "(actionbar) §eGórnik §7Lvl §b1", "§f15/110 §a+15.0XP §6+5.00$");
        assertHas(server.run("Gosia break cobblestone 0 0 1"), "§f16/110 §a+1.0XP §6+0.50$");
        // Dirt and logs pay a miner nothing, so no action bar appears.
        assertLacks(server.run("Gosia break dirt 0 0 2", "Gosia break oak_log 0 0 3"), "actionbar");
    }

    @Test
    void lumberjackIsPaidForLogsAndStems() {
        assertHas(server.run("join Dawid", "Dawid /job wybierz drwal", "Dawid break oak_log 1 0 0", "Dawid break crimson_stem 1 0 1"),
                "§f5/110 §a+5.0XP §6+2.00$", "§f10/110 §a+5.0XP §6+2.00$");
        assertLacks(server.run("Dawid break stone 1 0 2"), "actionbar");
    }

    @Test
    void farmerIsPaidForMatureCropsOnly() {
        server.run("join Franek", "Franek /job wybierz farmer");
        // The last number is the crop's age; wheat under 7, nether wart under 3 and cocoa under 2
        // are not grown and pay nothing.
        assertLacks(server.run("Franek break wheat 2 0 0 6", "Franek break nether_wart 2 0 0 2", "Franek break cocoa 2 0 0 1"), "actionbar");
        assertHas(server.run("Franek break wheat 2 0 0 7"), "§a+8.0XP §6+3.00$");
        assertHas(server.run("Franek break beetroots 2 0 0 3"), "§a+8.0XP §6+3.00$");
        assertHas(server.run("Franek break melon 2 0 0"), "§a+10.0XP §6+4.00$");
        assertHas(server.run("Franek break pumpkin 2 0 0"), "§a+10.0XP §6+4.00$");
        assertHas(server.run("Franek break sugar_cane 2 0 0"), "§a+3.0XP §6+1.00$");
        assertHas(server.run("Franek break cactus 2 0 0"), "§a+3.0XP §6+1.00$");
        assertHas(server.run("Franek break nether_wart 2 0 0 3"), "§a+12.0XP §6+5.00$");
        assertHas(server.run("Franek break cocoa 2 0 0 2"), "§a+10.0XP §6+4.00$");
        // A crop the farmer planted himself still pays once it is mature.
        assertHas(server.run("Franek place wheat 2 0 1", "Franek break wheat 2 0 1 7"), "§a+8.0XP §6+3.00$");
    }

    @Test
    void builderIsPaidOnceForTheSameSpotWithinTheCooldownAndHisBlocksPayNoMinerOnBreaking() {
        server.run("join Bogdan", "join Marek", "Bogdan /job wybierz budowniczy", "Marek /job wybierz gornik");
        assertHas(server.run("Bogdan place stone 3 0 0"), "§f1/110 §a+1.0XP §6+0.20$");
        // A second placement on the same spot within the cooldown pays nothing.
        assertLacks(server.run("Bogdan place stone 3 0 0"), "actionbar");
        assertHas(server.run("Bogdan place stone 3 0 1"), "§f2/110 §a+1.0XP §6+0.20$");
        // Breaking a builder-placed block pays the miner nothing, and the next break of that spot
        // pays as usual.
        assertLacks(server.run("Marek break stone 3 0 1"), "actionbar");
        assertHas(server.run("Marek break stone 3 0 1"), "§a+1.0XP §6+0.50$");
        // One block is tracked here, so the newest placement took the oldest one's place.
        assertHas(server.run("Marek break stone 3 0 0"), "§a+1.0XP §6+0.50$");
    }

    @Test
    void warriorIsPaidForKills() {
        assertHas(server.run("join Wiktor", "Wiktor /job wybierz wojownik", "Wiktor kill zombie"), "§eWojownik §7Lvl §b1", "§a+10.0XP §6+5.00$");
    }

    @Test
    void fisherIsPaidByTheKindOfCatchOncePerThreeSeconds() {
        server.run("join Wera", "join Waldek", "join Witek", "Wera /job wybierz wedkarz", "Waldek /job wybierz wedkarz",
                "Witek /job wybierz wedkarz");
        assertHas(server.run("Wera fish cod"), "§a+75.0XP §6+20.00$");
        // A second catch within three seconds pays nothing.
        assertLacks(server.run("Wera fish cod"), "actionbar");
        // The x3 treasure pay of 225 XP and 60$ is three times 75 XP and 20$.
        assertHas(server.run("Waldek fish nautilus_shell"), "[Waldek] §6[Wędkarz] §eSkarb! §ax3 EXP i kasy!", "§a+225.0XP §6+60.00$");
        // The stick pays 0.3 of the cod's 75 XP and 20$.
        assertHas(server.run("Witek fish stick"), "§a+22.5XP §6+6.00$");
    }

    @Test
    void enchanterIsPaidForSpentExperience() {
        server.run("join Zenon", "Zenon /job wybierz zaklinacz");
        assertLacks(server.run("Zenon xp 30"), "actionbar");
        // Gaining XP pays nothing, while spending 30 pays 60 XP and 30$.
        assertHas(server.run("Zenon xp -30"), "§eZaklinacz", "§a+60.0XP §6+30.00$");
    }

    @Test
    void onlyTheActiveJobEarns() {
        // Without a job nothing pays, and as a warrior mining, fishing, placing and spending XP
        // pay nothing.
        assertLacks(server.run("join Nina", "Nina break coal_ore 4 0 0", "Nina kill zombie", "Nina /job wybierz wojownik",
                "Nina break coal_ore 4 0 1", "Nina fish cod", "Nina place stone 4 0 2", "Nina xp -5"), "actionbar");
        assertHas(server.run("Nina /money"), "Twoje saldo: §a0.00$");
    }

    @Test
    void levelUpsAreAnnouncedAndTheMilestoneLevelPays() {
        server.run("join Leon", "Leon /job wybierz gornik", "/jobadmin setexp Leon gornik 100");
        // Going from 100 XP past 110 reaches level 2, whose milestone adds 777$ to the ore's 5$
        // for 782$.
        assertHas(server.run("Leon break gold_ore 5 0 0"), "§6§lAWANS! §eOsiągnięto §b2 §epoziom w pracy §aGórnik",
                "(sound) minecraft:entity.player.levelup", "§2Otrzymano premię 777$ oraz 100 EXP za 2 poziom!");
        assertHas(server.run("Leon /money"), "Twoje saldo: §a782.00$");
    }

    @Test
    void levelPrestigeAdminBonusAndRaiseMultiplyEarnings() {
        server.run("join Rysiek", "Rysiek /job wybierz gornik", "/jobadmin setlevel Rysiek gornik 60",
                "/jobadmin setprestige Rysiek gornik 2", "/jobadmin bonus gornik 2 1", "/jobadmin giveraise Rysiek 3 60");
        // Level 60, prestige 2, the x2 admin bonus and the x3 raise together turn emerald ore into
        // 108.9 XP and 42.90$.
        assertHas(server.run("Rysiek break emerald_ore 6 0 0"), "§a+108.9XP §6+42.90$");
        // Sets the job bonus back to 1 so other tests on this shared server earn the base pay.
        server.run("/jobadmin bonus gornik 1 1");
    }
}
