/*
 * Covers the two ways to restart a job at level 500. Prestige adds a fixed 5% earnings bonus per
 * prestige level. The Hegemon reset raises the Hegemon level up to 5 and grants one of five random
 * multiplier pairs. Because that pick is random, the test reads the bonus name from the output and
 * derives the expected XP and money from a table. It also checks the /hegemon reward items.
 */
package pl.calrazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pl.calrazo.GameServer.assertHas;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Prestige, the Hegemon reset and its bonus, and the /hegemon reward items. */
class HegemonTest extends ServerTest {
    @Test
    void prestigeAtLevel500StartsTheJobAgainWithAPermanentBonus() {
        // Level 499 is one short of what prestige needs.
        server.run("join Ala", "Ala /job wybierz wojownik", "/jobadmin setlevel Ala wojownik 499");
        assertHas(server.run("Ala /job prestiz"), "Prestiz wymaga §elv 500 §cw aktywnej pracy! (masz: 499)");
        server.run("/jobadmin setlevel Ala wojownik 500");
        assertHas(server.run("Ala /job prestiz"), "§6§l✦ PRESTIŻ 1 OSIĄGNIĘTY!", "§eBonus: §a+5% §edo zarobków na stałe!");
        // Prestige starts the job again at level 1.
        assertHas(server.run("Ala /job info"), "Poziom: §a1 §8/", "§6§lPrestiż: §e1 §8(+5% zarobki)");
        // 10.5 XP and 5.25$ match 10 XP and 5$ raised by 5%.
        assertHas(server.run("Ala kill zombie"), "§a+10.5XP §6+5.25$");
    }

    @Test
    void hegemonResetAtLevel500RaisesTheLevelWithARandomBonusUpToFive() {
        // Maps each bonus text to its money multiplier at index 0 and its XP multiplier at index
        // 1.
        Map<String, double[]> bonuses = Map.of(
                "Zarobki x4, Doświadczenie x0.5", new double[] {4, 0.5}, "Doświadczenie x4, Zarobki x0.5", new double[] {0.5, 4},
                "Zarobki x2", new double[] {2, 1}, "Doświadczenie x2", new double[] {1, 2},
                "Zarobki x3, Doświadczenie x3", new double[] {3, 3});
        server.run("join Bob", "Bob /job wybierz gornik");
        // The reset is refused below level 500.
        assertHas(server.run("Bob /job reset gornik"), "Musisz mieć 500 poziom w tej pracy");
        server.run("/jobadmin setlevel Bob gornik 500");
        String out = server.run("Bob /job reset gornik");
        assertHas(out, "[broadcast] §d§lHEGEMON! §eGracz §bBob §eosiągnął poziom Hegemona 1 w pracy Górnik!", "/hf GORNIK");
        // The bonus name follows the fixed prefix. find() must succeed, or group() throws.
        Matcher bonus = Pattern.compile("Otrzymujesz bonus: §5(.+)").matcher(out);
        bonus.find();
        double[] multipliers = bonuses.get(bonus.group(1).strip());
        assertHas(server.run("Bob /job info"), "Poziom: §a1 §8/", "Poziom Hegemona: §51", "Aktywny Bonus: §5" + bonus.group(1).strip());
        // Coal ore gives 15 XP and 5$ before the bonus, so "Zarobki x2" expects +15.0XP and
        // +10.00$.
        assertHas(server.run("Bob break coal_ore 0 0 0"), String.format("§a+%.1fXP §6+%.2f$", 15 * multipliers[1], 5 * multipliers[0]));
        server.run("/jobadmin sethegemon Bob gornik 5", "/jobadmin setlevel Bob gornik 500");
        // At Hegemon level 5 a further reset is refused as the cap.
        assertHas(server.run("Bob /job reset gornik"), "maksymalny poziom Hegemona (5/5)");
        // Exactly one bonus text appears in the reset output, so the random pick names a single
        // pair.
        assertEquals(1, bonuses.keySet().stream().filter(out::contains).count());
    }

    @Test
    void hegemonGivesTheRewardItemOfAJobAndLevel() {
        // Cyd is made op, because /hegemon is refused to players without it.
        server.run("join Cyd", "op Cyd");
        // The items fill inventory slots 0 to 3 in the order they were given.
        assertHas(server.run("Cyd /hegemon gornik 3", "Cyd /hegemon wojownik 5", "Cyd /hegemon drwal 4", "Cyd /hegemon wedkarz 1", "Cyd inv"),
                "0: calrazo:iconh3_pickaxe x1 \"§5§lKilof Hegemona III\" enchantments={minecraft:efficiency=8, minecraft:unbreaking=9, minecraft:mending=1, minecraft:fortune=8}",
                "1: calrazo:iconh5_sword x1 \"§e§lMiecz Hegemona V\" enchantments={minecraft:sharpness=10, minecraft:unbreaking=10, minecraft:looting=10, minecraft:fire_aspect=3, minecraft:mending=1}",
                "2: minecraft:netherite_axe x1 \"§5§lSiekiera Hegemona IV\" enchantments={minecraft:efficiency=9, minecraft:unbreaking=10, minecraft:sharpness=7, minecraft:fortune=9}",
                "3: minecraft:fishing_rod x1 \"§6§lWędka Hegemona I\" enchantments={minecraft:luck_of_the_sea=5, minecraft:unbreaking=5}");
        // Farmer has no level-2 item, 6 breaks the argument's upper bound of 5, and the unknown
        // job is echoed in upper case.
        assertHas(server.run("Cyd /hegemon farmer 2", "Cyd /hegemon gornik 6", "Cyd /hegemon kucharz 1"),
                "§cBrak nagrody dla §eFarmer §clvl §e2", "(failure) Integer must not be more than 5, found 6", "§cNieznana praca: §eKUCHARZ");
    }
}
