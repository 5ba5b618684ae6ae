/*
 * Drives /jobadmin from the console against joined players: setting level, experience, Hegemon
 * level, prestige, money and bank, resetting a job, reloading both config files, and a timed
 * global earnings bonus whose countdown the test advances with ticks.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;
import static pl.calrazo.GameServer.assertLacks;

import org.junit.jupiter.api.Test;

/** /jobadmin: player data, reload, and the global bonus. */
class JobAdminTest extends ServerTest {
    @Test
    void adminSetsAndShowsPlayerData() {
        server.run("join Ala");
        assertHas(server.run("/jobadmin"), "JOBADMIN PANEL", "/jobadmin setprestige <gracz> <praca> <poziom>");
        assertHas(server.run("/jobadmin help"), "/jobadmin bonusinfo");
        // addmoney accepts a negative amount, so money ends at 100 - 30 + 5 = 75.
        server.run("Ala /job wybierz farmer", "/jobadmin setlevel Ala farmer 30", "/jobadmin setexp Ala farmer 12.5",
                "/jobadmin sethegemon Ala farmer 3", "/jobadmin setmoney Ala 100", "/jobadmin addmoney Ala -30",
                "/jobadmin addmoney Ala 5", "/jobadmin setbank Ala 40", "/jobadmin setprestige Ala farmer 2");
        // Experience of 12.5 is printed as 13 in the admin info.
        assertHas(server.run("/jobadmin info Ala"), "§7Saldo: §e75.00$", "§7Bank: §e40.00$", "Aktywna praca: §eFarmer",
                "§7  Farmer: §aLvl 30 §7EXP: §b13 §d[H3]");
        // Prestige 2 at 5% each gives +10%.
        assertHas(server.run("Ala /job info"), "§6§lPrestiż: §e2 §8(+10% zarobki)");
        assertHas(server.run("/jobadmin resetjob Ala farmer", "/jobadmin info Ala"), "§aZresetowano pracę §eFarmer", "[Ala] §cAdmin zresetował");
        // After the reset the job no longer shows a level.
        assertLacks(server.run("/jobadmin info Ala"), "Farmer: §aLvl");
        // An unknown player, an unknown job and a Hegemon level above 5 each fail.
        assertHas(server.run("/jobadmin setlevel Nikt farmer 5", "/jobadmin setlevel Ala kucharz 5", "/jobadmin sethegemon Ala farmer 6"),
                "(failure) §cBłąd: No player was found", "(failure) §cNie ma takiej pracy.", "(failure) Integer must not be more than 5");
    }

    @Test
    void reloadReadsBothConfigFiles() throws Exception {
        server.run("join Bob", "Bob /job wybierz wojownik");
        // Reload reports both files, and the new wojownikMoney of 9 replaces the zombie payout at
        // once.
        assertHas(server.reloadJobConfig("{\"wojownikMoney\": 9}"), "[1/2] calrazo.json - §aOK", "[2/2] calrazo-shop.json - §aOK");
        assertHas(server.run("Bob kill zombie"), "§6+9.00$");
        // Writing {} back restores the defaults for the other tests.
        server.reloadJobConfig("{}");
    }

    @Test
    void aBonusMultipliesEarningsTitlesEveryoneShowsEachSecondAndExpires() {
        server.run("join Cyd", "Cyd /job wybierz drwal", "tick 20");
        assertHas(server.run("/jobadmin bonus drwal 3 1"), "[broadcast] §c§l⚡ BONUS x3 §6§lDRWAL §eprzez §b1 §emin!",
                "[Cyd] (title) §c§l⚡ BONUS x3!", "[Cyd] (subtitle) §eDRWAL §7przez §b1 min");
        // x3 turns a log's 5 XP and 2$, as the later unboosted break shows, into 15 and 6.
        assertHas(server.run("Cyd break oak_log 0 0 0"), "§a+15.0XP §6+6.00$");
        assertHas(server.run("/jobadmin bonusinfo"), "§ex3 §6§lDRWAL §7| §7pozostało: §b1m 0s");
        // The action bar appears once every 20 ticks, so 19 ticks print nothing and the 20th shows
        // 59s left.
        assertLacks(server.run("tick 19"), "BONUS");
        assertHas(server.run("tick 1"), "[Cyd] (actionbar) §c§l⚡ §eBONUS x3 §6§lDRWAL §7(59s)");
        // 20 + 1180 ticks make 1200, a full minute, so the bonus has expired.
        server.run("tick 1180");
        assertHas(server.run("/jobadmin bonusinfo"), "§7Brak aktywnych bonusów.");
        assertHas(server.run("Cyd break oak_log 0 0 1"), "§a+5.0XP §6+2.00$");
        // An unknown job name is refused, and a multiplier over 100 is rejected by the argument
        // bound.
        assertHas(server.run("/jobadmin bonus kucharz 2 1", "/jobadmin bonus all 101 1"),
                "§cNieznana praca. Użyj nazwy pracy lub 'all'.", "(failure) Double must not be more than 100.0");
    }
}
