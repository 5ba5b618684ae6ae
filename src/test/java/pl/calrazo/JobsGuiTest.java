/*
 * Uses the job menu. Jobs sit from slot 10 onward in enum order, a click chooses one and marks it
 * active, and the change cooldown then blocks another choice.
 */
package pl.calrazo;

import static pl.calrazo.GameServer.assertHas;

import org.junit.jupiter.api.Test;

class JobsGuiTest extends ServerTest {
    @Test
    void theJobMenuChoosesAJobAndAppliesTheCooldown() {
        server.run("join Ala");
        assertHas(server.run("Ala /job"), "(menu) §6Wybór Pracy", "10: minecraft:diamond_pickaxe x1 \"§eGÓRNIK\"",
                "16: minecraft:enchanted_book x1 \"§eZAKLINACZ\"", "§eKliknij by wybrać");
        assertHas(server.run("Ala click 11", "Ala menu"), "§aZatrudniłeś się jako §e§lDrwal§a!", "(sound) minecraft:block.note_block.pling",
                "11: minecraft:diamond_axe x1 \"§a§l» DRWAL\"", "§a§l● AKTYWNA PRACA] glint", "§c⏳ Cooldown: §e299s");
        // Clicking another job hits the cooldown, and clicking the active job is refused with its
        // own message.
        assertHas(server.run("Ala click 12", "Ala click 11", "Ala /job info"), "§cCooldown! Poczekaj §e299s",
                "§cJuż pracujesz jako §eDrwal§c!", "Zawód: §eDrwal");
        assertHas(server.run("Ala /job gui"), "(menu) §6Wybór Pracy", "§a§l» DRWAL");
    }
}
