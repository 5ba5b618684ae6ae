/*
 * Holds, per job, three fixed pools of eight daily quests (easy, medium, hard), built once in the
 * static initializer. It hands each player one quest from each pool per calendar day.
 * getDailyQuests picks the three by seeding java.util.Random from the player UUID, the epoch day
 * and the job, stores the chosen IDs on PlayerData, and on later calls resolves them back through
 * findById. track adds to one progress counter per job, shared by all three quests, and pays each
 * quest once when that counter reaches its target; getStatusLines renders the same state as
 * coloured text. getDailyQuests, track and getStatusLines each first call checkAndResetIfNewDay,
 * which wipes stored IDs, progress and completions when the date string changes.
 */
package pl.calrazo.managers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

import pl.calrazo.jobs.JobType;

/**
 * Zarządza codziennymi questami dla graczy.
 * Każda praca ma po 8 questów na każdy poziom trudności: łatwy, średni, trudny.
 * Gracz dostaje 3 questy dziennie WYŁĄCZNIE z questów swojej pracy.
 */
public class DailyQuestManager {

    /**
     * Per-job quest lists, one map per difficulty. getDailyQuests draws one entry from each map,
     * and findById searches them in the order easy, medium, hard. A job absent from a map gives
     * null from get, which pickFrom turns into no quest for that difficulty.
     */
    private static final Map<JobType, List<DailyQuest>> EASY_POOL = new EnumMap<>(JobType.class);
    private static final Map<JobType, List<DailyQuest>> MEDIUM_POOL = new EnumMap<>(JobType.class);
    private static final Map<JobType, List<DailyQuest>> HARD_POOL = new EnumMap<>(JobType.class);

    static {
        // ==================== GÓRNIK ====================
        List<DailyQuest> gE = new ArrayList<>();
        // Arguments are ID, description, a count that repeats the number shown in the description,
        // two reward amounts and the difficulty. IDs must stay unique across all jobs, because the
        // completed-ID set on PlayerData is queried by ID alone. Renaming an ID makes already
        // stored selections fail to resolve, which triggers a fresh draw for that player.
        gE.add(new DailyQuest("G_E1", "Ekspresowa runda: wykop 12 bloków", 12, 180, 600, DailyQuest.Difficulty.EASY));
        gE.add(new DailyQuest("G_E2", "Poranna szychta: 20 bloków", 20, 230, 760, DailyQuest.Difficulty.EASY));
        gE.add(new DailyQuest("G_E3", "Codzienne wydobycie: 25 bloków", 25, 260, 860, DailyQuest.Difficulty.EASY));
        gE.add(new DailyQuest("G_E4", "Lekki trening: 30 bloków", 30, 290, 960, DailyQuest.Difficulty.EASY));
        gE.add(new DailyQuest("G_E5", "Szybki zarobek: 15 bloków", 15, 200, 660, DailyQuest.Difficulty.EASY));
        gE.add(new DailyQuest("G_E6", "Pobieżna inspekcja: 18 bloków", 18, 220, 720, DailyQuest.Difficulty.EASY));
        gE.add(new DailyQuest("G_E7", "Szybka zmiana: 22 bloki", 22, 250, 820, DailyQuest.Difficulty.EASY));
        gE.add(new DailyQuest("G_E8", "Wstępne wydobycie: 35 bloków", 35, 310, 1020, DailyQuest.Difficulty.EASY));

        // Position in each list matters: pickFrom maps a seed to an index, so inserting, removing
        // or reordering entries changes which quest a player gets on a given day. The lists are
        // not ordered by count (G_M4 with 55 follows G_M3 with 65), and nothing relies on them
        // being ordered.
        List<DailyQuest> gM = new ArrayList<>();
        gM.add(new DailyQuest("G_M1", "Solidna szychta: 50 bloków", 50, 460, 1850, DailyQuest.Difficulty.MEDIUM));
        gM.add(new DailyQuest("G_M2", "Standardowa zmiana: 60 bloków", 60, 500, 2000, DailyQuest.Difficulty.MEDIUM));
        gM.add(new DailyQuest("G_M3", "Porządne wydobycie: 65 bloków", 65, 520, 2100, DailyQuest.Difficulty.MEDIUM));
        gM.add(new DailyQuest("G_M4", "Górnicza robota: 55 bloków", 55, 480, 1920, DailyQuest.Difficulty.MEDIUM));
        gM.add(new DailyQuest("G_M5", "Półdniówka w kopalni: 70 bloków", 70, 540, 2170, DailyQuest.Difficulty.MEDIUM));
        gM.add(new DailyQuest("G_M6", "Intensywna zmiana: 75 bloków", 75, 560, 2250, DailyQuest.Difficulty.MEDIUM));
        gM.add(new DailyQuest("G_M7", "Solidne wykopaliska: 80 bloków", 80, 580, 2330, DailyQuest.Difficulty.MEDIUM));
        gM.add(new DailyQuest("G_M8", "Tona kamienia: 85 bloków", 85, 610, 2450, DailyQuest.Difficulty.MEDIUM));

        // The pool a quest lands in is decided by the list passed to add, not by its difficulty
        // argument; getDailyQuests treats whatever it draws from the hard map as the third quest.
        List<DailyQuest> gH = new ArrayList<>();
        gH.add(new DailyQuest("G_H1", "Maratońska zmiana: 100 bloków", 100, 760, 3200, DailyQuest.Difficulty.HARD));
        gH.add(new DailyQuest("G_H2", "Wielkie wydobycie: 120 bloków", 120, 800, 3500, DailyQuest.Difficulty.HARD));
        gH.add(new DailyQuest("G_H3", "Rekordowa szychta: 150 bloków", 150, 860, 3800, DailyQuest.Difficulty.HARD));
        gH.add(new DailyQuest("G_H4", "Wydobądź bogactwa: 130 bloków", 130, 830, 3600, DailyQuest.Difficulty.HARD));
        gH.add(new DailyQuest("G_H5", "Kopalnia roku: 180 bloków", 180, 920, 4100, DailyQuest.Difficulty.HARD));
        gH.add(new DailyQuest("G_H6", "Dzień górnika: 160 bloków", 160, 880, 3900, DailyQuest.Difficulty.HARD));
        gH.add(new DailyQuest("G_H7", "Epicka szychta: 200 bloków", 200, 960, 4300, DailyQuest.Difficulty.HARD));
        gH.add(new DailyQuest("G_H8", "Legendarne wydobycie: 250 bloków", 250, 1000, 4500, DailyQuest.Difficulty.HARD));

        // The lists are stored as given, not copied, and the same pattern repeats for each of the
        // seven jobs below. A JobType never passed to add has no entries in any map, and
        // getDailyQuests then returns an empty list for it.
        add(JobType.GORNIK, gE, gM, gH);

        // ==================== DRWAL ====================
        List<DailyQuest> dE = new ArrayList<>();
        dE.add(new DailyQuest("D_E1", "Kilka kłód: 10 kłód", 10, 180, 600, DailyQuest.Difficulty.EASY));
        dE.add(new DailyQuest("D_E2", "Szybka wycinka: 15 kłód", 15, 210, 700, DailyQuest.Difficulty.EASY));
        dE.add(new DailyQuest("D_E3", "Mała wycinka: 20 kłód", 20, 240, 800, DailyQuest.Difficulty.EASY));
        dE.add(new DailyQuest("D_E4", "Codzienny wyrąb: 25 kłód", 25, 270, 900, DailyQuest.Difficulty.EASY));
        dE.add(new DailyQuest("D_E5", "Leśna wyprawa: 12 kłód", 12, 195, 650, DailyQuest.Difficulty.EASY));
        dE.add(new DailyQuest("D_E6", "Szybki zarobek: 18 kłód", 18, 225, 750, DailyQuest.Difficulty.EASY));
        dE.add(new DailyQuest("D_E7", "Poranne drewno: 22 kłody", 22, 255, 850, DailyQuest.Difficulty.EASY));
        dE.add(new DailyQuest("D_E8", "Tygodniowy zapas: 30 kłód", 30, 300, 1000, DailyQuest.Difficulty.EASY));

        List<DailyQuest> dM = new ArrayList<>();
        dM.add(new DailyQuest("D_M1", "Porządna wycinka: 45 kłód", 45, 460, 1850, DailyQuest.Difficulty.MEDIUM));
        dM.add(new DailyQuest("D_M2", "Standardowy wyrąb: 55 kłód", 55, 490, 1960, DailyQuest.Difficulty.MEDIUM));
        dM.add(new DailyQuest("D_M3", "Solidna robota: 60 kłód", 60, 510, 2040, DailyQuest.Difficulty.MEDIUM));
        dM.add(new DailyQuest("D_M4", "Leśna szychta: 65 kłód", 65, 530, 2120, DailyQuest.Difficulty.MEDIUM));
        dM.add(new DailyQuest("D_M5", "Drwalna praca: 50 kłód", 50, 475, 1900, DailyQuest.Difficulty.MEDIUM));
        dM.add(new DailyQuest("D_M6", "Intensywny wyrąb: 70 kłód", 70, 550, 2200, DailyQuest.Difficulty.MEDIUM));
        dM.add(new DailyQuest("D_M7", "Solidne drewno: 75 kłód", 75, 565, 2260, DailyQuest.Difficulty.MEDIUM));
        dM.add(new DailyQuest("D_M8", "Wielka wycinka: 85 kłód", 85, 600, 2400, DailyQuest.Difficulty.MEDIUM));

        List<DailyQuest> dH = new ArrayList<>();
        dH.add(new DailyQuest("D_H1", "Maratonowa wycinka: 100 kłód", 100, 760, 3200, DailyQuest.Difficulty.HARD));
        dH.add(new DailyQuest("D_H2", "Leśna masakra: 120 kłód", 120, 800, 3500, DailyQuest.Difficulty.HARD));
        dH.add(new DailyQuest("D_H3", "Ogromny wyrąb: 140 kłód", 140, 840, 3700, DailyQuest.Difficulty.HARD));
        dH.add(new DailyQuest("D_H4", "Rekordowe drewno: 150 kłód", 150, 860, 3800, DailyQuest.Difficulty.HARD));
        dH.add(new DailyQuest("D_H5", "Wielki las: 160 kłód", 160, 880, 3900, DailyQuest.Difficulty.HARD));
        dH.add(new DailyQuest("D_H6", "Epicka wycinka: 170 kłód", 170, 910, 4050, DailyQuest.Difficulty.HARD));
        dH.add(new DailyQuest("D_H7", "Dzień drwala: 185 kłód", 185, 950, 4200, DailyQuest.Difficulty.HARD));
        dH.add(new DailyQuest("D_H8", "Leśny rekord: 200 kłód", 200, 1000, 4500, DailyQuest.Difficulty.HARD));

        add(JobType.DRWAL, dE, dM, dH);

        // ==================== BUDOWNICZY ====================
        List<DailyQuest> bE = new ArrayList<>();
        bE.add(new DailyQuest("B_E1", "Fundamenty: postaw 15 bloków", 15, 180, 600, DailyQuest.Difficulty.EASY));
        bE.add(new DailyQuest("B_E2", "Mała budowa: 20 bloków", 20, 220, 730, DailyQuest.Difficulty.EASY));
        bE.add(new DailyQuest("B_E3", "Szybka robota: 25 bloków", 25, 255, 840, DailyQuest.Difficulty.EASY));
        bE.add(new DailyQuest("B_E4", "Codzienna budowa: 30 bloków", 30, 285, 940, DailyQuest.Difficulty.EASY));
        bE.add(new DailyQuest("B_E5", "Krótka zmiana: 18 bloków", 18, 205, 675, DailyQuest.Difficulty.EASY));
        bE.add(new DailyQuest("B_E6", "Szybkie stawianie: 22 bloki", 22, 245, 805, DailyQuest.Difficulty.EASY));
        bE.add(new DailyQuest("B_E7", "Małe zlecenie: 28 bloków", 28, 275, 905, DailyQuest.Difficulty.EASY));
        bE.add(new DailyQuest("B_E8", "Wstępny projekt: 40 bloków", 40, 320, 1050, DailyQuest.Difficulty.EASY));

        List<DailyQuest> bM = new ArrayList<>();
        bM.add(new DailyQuest("B_M1", "Budowa: postaw 55 bloków", 55, 475, 1900, DailyQuest.Difficulty.MEDIUM));
        bM.add(new DailyQuest("B_M2", "Solidny fundament: 65 bloków", 65, 510, 2040, DailyQuest.Difficulty.MEDIUM));
        bM.add(new DailyQuest("B_M3", "Porządna robota: 70 bloków", 70, 530, 2120, DailyQuest.Difficulty.MEDIUM));
        bM.add(new DailyQuest("B_M4", "Standardowa budowa: 60 bloków", 60, 495, 1980, DailyQuest.Difficulty.MEDIUM));
        bM.add(new DailyQuest("B_M5", "Architektoniczne dzieło: 75 bloków", 75, 550, 2200, DailyQuest.Difficulty.MEDIUM));
        bM.add(new DailyQuest("B_M6", "Intensywna budowa: 80 bloków", 80, 570, 2280, DailyQuest.Difficulty.MEDIUM));
        bM.add(new DailyQuest("B_M7", "Wielkie mury: 85 bloków", 85, 585, 2340, DailyQuest.Difficulty.MEDIUM));
        bM.add(new DailyQuest("B_M8", "Ogromna budowla: 95 bloków", 95, 615, 2460, DailyQuest.Difficulty.MEDIUM));

        List<DailyQuest> bH = new ArrayList<>();
        bH.add(new DailyQuest("B_H1", "Wielka budowa: 110 bloków", 110, 770, 3300, DailyQuest.Difficulty.HARD));
        bH.add(new DailyQuest("B_H2", "Maratońska robota: 130 bloków", 130, 810, 3500, DailyQuest.Difficulty.HARD));
        bH.add(new DailyQuest("B_H3", "Epicka budowla: 150 bloków", 150, 850, 3750, DailyQuest.Difficulty.HARD));
        bH.add(new DailyQuest("B_H4", "Rekordowe stawianie: 170 bloków", 170, 890, 3900, DailyQuest.Difficulty.HARD));
        bH.add(new DailyQuest("B_H5", "Zamek jednodniowy: 200 bloków", 200, 940, 4200, DailyQuest.Difficulty.HARD));
        bH.add(new DailyQuest("B_H6", "Koloseum: 180 bloków", 180, 920, 4100, DailyQuest.Difficulty.HARD));
        bH.add(new DailyQuest("B_H7", "Rekord architekta: 220 bloków", 220, 970, 4350, DailyQuest.Difficulty.HARD));
        bH.add(new DailyQuest("B_H8", "Metropolia: 250 bloków", 250, 1000, 4500, DailyQuest.Difficulty.HARD));

        add(JobType.BUDOWNICZY, bE, bM, bH);

        // ==================== WOJOWNIK ====================
        List<DailyQuest> wE = new ArrayList<>();
        wE.add(new DailyQuest("W_E1", "Szybki patrol: 8 mobów", 8, 185, 615, DailyQuest.Difficulty.EASY));
        wE.add(new DailyQuest("W_E2", "Codzienne polowanie: 12 mobów", 12, 210, 700, DailyQuest.Difficulty.EASY));
        wE.add(new DailyQuest("W_E3", "Lekkie starcie: 10 mobów", 10, 200, 665, DailyQuest.Difficulty.EASY));
        wE.add(new DailyQuest("W_E4", "Wyrąb mobów: 15", 15, 240, 800, DailyQuest.Difficulty.EASY));
        wE.add(new DailyQuest("W_E5", "Poranna walka: 9 mobów", 9, 195, 650, DailyQuest.Difficulty.EASY));
        wE.add(new DailyQuest("W_E6", "Szybki atak: 11 mobów", 11, 205, 685, DailyQuest.Difficulty.EASY));
        wE.add(new DailyQuest("W_E7", "Małe polowanie: 14 mobów", 14, 235, 780, DailyQuest.Difficulty.EASY));
        wE.add(new DailyQuest("W_E8", "Strażnik porządku: 20 mobów", 20, 275, 920, DailyQuest.Difficulty.EASY));

        List<DailyQuest> wM = new ArrayList<>();
        wM.add(new DailyQuest("W_M1", "Polowanie: 25 mobów", 25, 460, 1850, DailyQuest.Difficulty.MEDIUM));
        wM.add(new DailyQuest("W_M2", "Intensywna walka: 30 mobów", 30, 490, 1960, DailyQuest.Difficulty.MEDIUM));
        wM.add(new DailyQuest("W_M3", "Myśliwski dzień: 35 mobów", 35, 515, 2060, DailyQuest.Difficulty.MEDIUM));
        wM.add(new DailyQuest("W_M4", "Bitwa: 28 mobów", 28, 475, 1900, DailyQuest.Difficulty.MEDIUM));
        wM.add(new DailyQuest("W_M5", "Bojowa szychta: 40 mobów", 40, 540, 2160, DailyQuest.Difficulty.MEDIUM));
        wM.add(new DailyQuest("W_M6", "Oblężenie: 45 mobów", 45, 565, 2260, DailyQuest.Difficulty.MEDIUM));
        wM.add(new DailyQuest("W_M7", "Armagedon: 38 mobów", 38, 530, 2120, DailyQuest.Difficulty.MEDIUM));
        wM.add(new DailyQuest("W_M8", "Krwawy dzień: 50 mobów", 50, 590, 2360, DailyQuest.Difficulty.MEDIUM));

        List<DailyQuest> wH = new ArrayList<>();
        wH.add(new DailyQuest("W_H1", "Wielka masakra: 60 mobów", 60, 760, 3200, DailyQuest.Difficulty.HARD));
        wH.add(new DailyQuest("W_H2", "Legendarne polowanie: 75 mobów", 75, 800, 3400, DailyQuest.Difficulty.HARD));
        wH.add(new DailyQuest("W_H3", "Jatka: 90 mobów", 90, 840, 3700, DailyQuest.Difficulty.HARD));
        wH.add(new DailyQuest("W_H4", "Siejba zniszczenia: 100 mobów", 100, 870, 3850, DailyQuest.Difficulty.HARD));
        wH.add(new DailyQuest("W_H5", "Epicka bitwa: 110 mobów", 110, 900, 4000, DailyQuest.Difficulty.HARD));
        wH.add(new DailyQuest("W_H6", "Krwawa łaźnia: 120 mobów", 120, 930, 4150, DailyQuest.Difficulty.HARD));
        wH.add(new DailyQuest("W_H7", "Armagedon absolutny: 130 mobów", 130, 960, 4300, DailyQuest.Difficulty.HARD));
        wH.add(new DailyQuest("W_H8", "Czystka: 150 mobów", 150, 1000, 4500, DailyQuest.Difficulty.HARD));

        add(JobType.WOJOWNIK, wE, wM, wH);

        // ==================== WEDKARZ ====================
        List<DailyQuest> fE = new ArrayList<>();
        // Counts for this job start at 5, the lowest of any easy pool, while the reward amounts
        // stay close to other jobs' easy tiers (180 and 600 for the first entry, the same as
        // G_E1).
        fE.add(new DailyQuest("F_E1", "Rzuć wędkę: 5 ryb", 5, 180, 600, DailyQuest.Difficulty.EASY));
        fE.add(new DailyQuest("F_E2", "Poranny połów: 7 ryb", 7, 200, 665, DailyQuest.Difficulty.EASY));
        fE.add(new DailyQuest("F_E3", "Lekki połów: 9 ryb", 9, 215, 715, DailyQuest.Difficulty.EASY));
        fE.add(new DailyQuest("F_E4", "Mały połów: 11 ryb", 11, 230, 765, DailyQuest.Difficulty.EASY));
        fE.add(new DailyQuest("F_E5", "Szybki zarobek: 6 ryb", 6, 190, 630, DailyQuest.Difficulty.EASY));
        fE.add(new DailyQuest("F_E6", "Rybne śniadanie: 8 ryb", 8, 210, 700, DailyQuest.Difficulty.EASY));
        fE.add(new DailyQuest("F_E7", "Codzienny połów: 10 ryb", 10, 225, 750, DailyQuest.Difficulty.EASY));
        fE.add(new DailyQuest("F_E8", "Skromny wędkarz: 15 ryb", 15, 255, 850, DailyQuest.Difficulty.EASY));

        List<DailyQuest> fM = new ArrayList<>();
        fM.add(new DailyQuest("F_M1", "Poranny połów: 20 ryb", 20, 460, 1840, DailyQuest.Difficulty.MEDIUM));
        fM.add(new DailyQuest("F_M2", "Solidny połów: 25 ryb", 25, 485, 1940, DailyQuest.Difficulty.MEDIUM));
        fM.add(new DailyQuest("F_M3", "Standardowy dzień: 28 ryb", 28, 500, 2000, DailyQuest.Difficulty.MEDIUM));
        fM.add(new DailyQuest("F_M4", "Intensywny połów: 22 ryby", 22, 470, 1880, DailyQuest.Difficulty.MEDIUM));
        fM.add(new DailyQuest("F_M5", "Wędkarska robota: 30 ryb", 30, 510, 2040, DailyQuest.Difficulty.MEDIUM));
        fM.add(new DailyQuest("F_M6", "Duży połów: 33 ryby", 33, 525, 2100, DailyQuest.Difficulty.MEDIUM));
        fM.add(new DailyQuest("F_M7", "Rekordowy połów: 36 ryb", 36, 545, 2180, DailyQuest.Difficulty.MEDIUM));
        fM.add(new DailyQuest("F_M8", "Wędkarski dzień: 40 ryb", 40, 570, 2280, DailyQuest.Difficulty.MEDIUM));

        List<DailyQuest> fH = new ArrayList<>();
        fH.add(new DailyQuest("F_H1", "Wielki połów: 50 ryb", 50, 760, 3200, DailyQuest.Difficulty.HARD));
        fH.add(new DailyQuest("F_H2", "Mistrzowski wędkarz: 60 ryb", 60, 800, 3400, DailyQuest.Difficulty.HARD));
        fH.add(new DailyQuest("F_H3", "Maratońskie łowienie: 70 ryb", 70, 840, 3700, DailyQuest.Difficulty.HARD));
        fH.add(new DailyQuest("F_H4", "Rybna masakra: 75 ryb", 75, 860, 3800, DailyQuest.Difficulty.HARD));
        fH.add(new DailyQuest("F_H5", "Wędkarski rekord: 80 ryb", 80, 880, 3900, DailyQuest.Difficulty.HARD));
        fH.add(new DailyQuest("F_H6", "Oceanowy połów: 85 ryb", 85, 900, 4000, DailyQuest.Difficulty.HARD));
        fH.add(new DailyQuest("F_H7", "Legendarne łowienie: 90 ryb", 90, 930, 4150, DailyQuest.Difficulty.HARD));
        fH.add(new DailyQuest("F_H8", "Rybacki mistrz świata: 100 ryb", 100, 1000, 4500, DailyQuest.Difficulty.HARD));

        add(JobType.WEDKARZ, fE, fM, fH);

        // ==================== FARMER ====================
        List<DailyQuest> faE = new ArrayList<>();
        // The FA_ prefix keeps these IDs distinct from the F_ series of the previous job, which
        // matters because completions are looked up by ID alone.
        faE.add(new DailyQuest("FA_E1", "Pierwsze zbiory: 10 upraw", 10, 175, 585, DailyQuest.Difficulty.EASY));
        faE.add(new DailyQuest("FA_E2", "Szybkie zbiory: 15 upraw", 15, 210, 700, DailyQuest.Difficulty.EASY));
        faE.add(new DailyQuest("FA_E3", "Małe żniwa: 18 upraw", 18, 230, 765, DailyQuest.Difficulty.EASY));
        faE.add(new DailyQuest("FA_E4", "Codzienne zbiory: 22 uprawy", 22, 255, 850, DailyQuest.Difficulty.EASY));
        faE.add(new DailyQuest("FA_E5", "Lekki wysiłek: 12 upraw", 12, 190, 635, DailyQuest.Difficulty.EASY));
        faE.add(new DailyQuest("FA_E6", "Poranna praca: 14 upraw", 14, 200, 665, DailyQuest.Difficulty.EASY));
        faE.add(new DailyQuest("FA_E7", "Standardowe zbiory: 20 upraw", 20, 245, 815, DailyQuest.Difficulty.EASY));
        faE.add(new DailyQuest("FA_E8", "Wstępne żniwa: 30 upraw", 30, 295, 980, DailyQuest.Difficulty.EASY));

        List<DailyQuest> faM = new ArrayList<>();
        faM.add(new DailyQuest("FA_M1", "Porządne żniwa: 40 upraw", 40, 460, 1840, DailyQuest.Difficulty.MEDIUM));
        faM.add(new DailyQuest("FA_M2", "Standardowy dzień: 50 upraw", 50, 490, 1960, DailyQuest.Difficulty.MEDIUM));
        faM.add(new DailyQuest("FA_M3", "Farmowa robota: 45 upraw", 45, 475, 1900, DailyQuest.Difficulty.MEDIUM));
        faM.add(new DailyQuest("FA_M4", "Intensywne zbiory: 55 upraw", 55, 505, 2020, DailyQuest.Difficulty.MEDIUM));
        faM.add(new DailyQuest("FA_M5", "Farmowy wysiłek: 60 upraw", 60, 520, 2080, DailyQuest.Difficulty.MEDIUM));
        faM.add(new DailyQuest("FA_M6", "Solidne żniwa: 65 upraw", 65, 540, 2160, DailyQuest.Difficulty.MEDIUM));
        faM.add(new DailyQuest("FA_M7", "Duże zbiory: 70 upraw", 70, 560, 2240, DailyQuest.Difficulty.MEDIUM));
        faM.add(new DailyQuest("FA_M8", "Wielkie żniwa: 75 upraw", 75, 580, 2320, DailyQuest.Difficulty.MEDIUM));

        List<DailyQuest> faH = new ArrayList<>();
        faH.add(new DailyQuest("FA_H1", "Rekordowe zbiory: 90 upraw", 90, 760, 3200, DailyQuest.Difficulty.HARD));
        faH.add(new DailyQuest("FA_H2", "Wiejski rekord: 110 upraw", 110, 800, 3450, DailyQuest.Difficulty.HARD));
        faH.add(new DailyQuest("FA_H3", "Legendarne żniwa: 130 upraw", 130, 840, 3700, DailyQuest.Difficulty.HARD));
        faH.add(new DailyQuest("FA_H4", "Epickie zbiory: 150 upraw", 150, 880, 3900, DailyQuest.Difficulty.HARD));
        faH.add(new DailyQuest("FA_H5", "Farmowy maraton: 160 upraw", 160, 900, 4000, DailyQuest.Difficulty.HARD));
        faH.add(new DailyQuest("FA_H6", "Letnie żniwa: 175 upraw", 175, 930, 4150, DailyQuest.Difficulty.HARD));
        faH.add(new DailyQuest("FA_H7", "Kolosalne zbiory: 185 upraw", 185, 960, 4300, DailyQuest.Difficulty.HARD));
        faH.add(new DailyQuest("FA_H8", "Rolniczy mistrz: 200 upraw", 200, 1000, 4500, DailyQuest.Difficulty.HARD));

        add(JobType.FARMER, faE, faM, faH);

        // ==================== ZAKLINACZ ====================
        List<DailyQuest> zE = new ArrayList<>();
        // These counts are compared against the amounts passed to track for this job, so they mean
        // whatever unit that caller counts in; the descriptions call it XP points.
        zE.add(new DailyQuest("Z_E1", "Próbne zaklęcie: 8 pkt XP", 8, 180, 600, DailyQuest.Difficulty.EASY));
        zE.add(new DailyQuest("Z_E2", "Podstawowe zaklęcia: 12 pkt XP", 12, 210, 700, DailyQuest.Difficulty.EASY));
        zE.add(new DailyQuest("Z_E3", "Lekkie zaklęcia: 15 pkt XP", 15, 230, 765, DailyQuest.Difficulty.EASY));
        zE.add(new DailyQuest("Z_E4", "Szybkie zaklęcie: 10 pkt XP", 10, 195, 650, DailyQuest.Difficulty.EASY));
        zE.add(new DailyQuest("Z_E5", "Codzienne zaklęcia: 18 pkt XP", 18, 245, 815, DailyQuest.Difficulty.EASY));
        zE.add(new DailyQuest("Z_E6", "Magiczne wprawki: 20 pkt XP", 20, 260, 865, DailyQuest.Difficulty.EASY));
        zE.add(new DailyQuest("Z_E7", "Małe rytuały: 22 pkt XP", 22, 275, 915, DailyQuest.Difficulty.EASY));
        zE.add(new DailyQuest("Z_E8", "Wstępna magia: 25 pkt XP", 25, 290, 965, DailyQuest.Difficulty.EASY));

        List<DailyQuest> zM = new ArrayList<>();
        zM.add(new DailyQuest("Z_M1", "Zaklęcia: 35 pkt XP", 35, 460, 1840, DailyQuest.Difficulty.MEDIUM));
        zM.add(new DailyQuest("Z_M2", "Standardowe rytuały: 45 pkt XP", 45, 485, 1940, DailyQuest.Difficulty.MEDIUM));
        zM.add(new DailyQuest("Z_M3", "Magiczna robota: 40 pkt XP", 40, 470, 1880, DailyQuest.Difficulty.MEDIUM));
        zM.add(new DailyQuest("Z_M4", "Intensywne zaklęcia: 50 pkt XP", 50, 495, 1980, DailyQuest.Difficulty.MEDIUM));
        zM.add(new DailyQuest("Z_M5", "Magiczny dzień: 55 pkt XP", 55, 510, 2040, DailyQuest.Difficulty.MEDIUM));
        zM.add(new DailyQuest("Z_M6", "Solidna magia: 60 pkt XP", 60, 525, 2100, DailyQuest.Difficulty.MEDIUM));
        zM.add(new DailyQuest("Z_M7", "Potężne zaklęcia: 65 pkt XP", 65, 540, 2160, DailyQuest.Difficulty.MEDIUM));
        zM.add(new DailyQuest("Z_M8", "Czarodziejski dzień: 70 pkt XP", 70, 560, 2240, DailyQuest.Difficulty.MEDIUM));

        List<DailyQuest> zH = new ArrayList<>();
        zH.add(new DailyQuest("Z_H1", "Potężna magia: 85 pkt XP", 85, 760, 3200, DailyQuest.Difficulty.HARD));
        zH.add(new DailyQuest("Z_H2", "Wielkie zaklęcia: 100 pkt XP", 100, 790, 3350, DailyQuest.Difficulty.HARD));
        zH.add(new DailyQuest("Z_H3", "Mistrz zaklęć: 120 pkt XP", 120, 830, 3600, DailyQuest.Difficulty.HARD));
        zH.add(new DailyQuest("Z_H4", "Arcymag: 140 pkt XP", 140, 870, 3850, DailyQuest.Difficulty.HARD));
        zH.add(new DailyQuest("Z_H5", "Rytuał przywołania: 150 pkt XP", 150, 890, 3950, DailyQuest.Difficulty.HARD));
        zH.add(new DailyQuest("Z_H6", "Epicki rytuał: 160 pkt XP", 160, 910, 4050, DailyQuest.Difficulty.HARD));
        zH.add(new DailyQuest("Z_H7", "Mistrz magii: 180 pkt XP", 180, 950, 4250, DailyQuest.Difficulty.HARD));
        zH.add(new DailyQuest("Z_H8", "Legendarny zaklinacz: 200 pkt XP", 200, 1000, 4500, DailyQuest.Difficulty.HARD));

        add(JobType.ZAKLINACZ, zE, zM, zH);
    }

    /**
     * Called once per job from the static initializer; a second call for the same job would
     * replace its lists in all three maps.
     */
    private static void add(JobType t, List<DailyQuest> e, List<DailyQuest> m, List<DailyQuest> h) {
        EASY_POOL.put(t, e); MEDIUM_POOL.put(t, m); HARD_POOL.put(t, h);
    }

    /**
     * ISO yyyy-MM-dd string of the current date in the JVM default time zone. It is both stored on
     * PlayerData and compared with equals in checkAndResetIfNewDay, so the format must stay
     * stable.
     */
    public static String today() { return LocalDate.now().toString(); }

    /**
     * Resolves a stored ID within one job only, scanning easy, medium, then hard, and returns the
     * first match. It returns null when the job has no lists or the ID is absent, for example
     * after an ID was renamed, and getDailyQuests then regenerates.
     */
    private static DailyQuest findById(JobType type, String id) {
        for (Map<JobType, List<DailyQuest>> pool : List.of(EASY_POOL, MEDIUM_POOL, HARD_POOL)) {
            List<DailyQuest> list = pool.get(type);
            if (list != null) for (DailyQuest q : list) if (q.id.equals(id)) return q;
        }
        return null;
    }

    /**
     * Takes the first nextInt of a Random seeded with the given value, so the same seed always
     * gives the same quest. The remainder keeps the sign of nextInt, hence Math.abs: with nextInt
     * = -13 and 8 entries, -13 % 8 = -5, giving index 5. The remainder's magnitude is always below
     * the list size, so abs never meets Integer.MIN_VALUE.
     */
    private static DailyQuest pickFrom(List<DailyQuest> pool, long seed) {
        if (pool == null || pool.isEmpty()) return null;
        int idx = Math.abs(new Random(seed).nextInt() % pool.size());
        return pool.get(idx);
    }

    /**
     * Any difference between the stored date and today, including a stored null, clears the whole
     * progress map, completed set and selection map, not just one job's entries, and then stamps
     * today's date. The first query after midnight by the server clock therefore starts a fresh
     * day for every job at once.
     */
    public static void checkAndResetIfNewDay(PlayerData data) {
        if (!today().equals(data.getDailyQuestDate())) {
            data.getDailyQuestProgressMap().clear();
            data.getDailyQuestCompletedIds().clear();
            data.getDailyQuestIdMap().clear();
            data.setDailyQuestDate(today());
        }
    }

    /**
     * Wybiera 3 zadania (1 EASY, 1 MEDIUM, 1 HARD) dla gracza i jego aktualnej pracy.
     * Jeśli są już wygenerowane, zwraca te same.
     * Questy są wybierane DETERMINISTYCZNIE na podstawie UUID gracza, dnia i pracy.
     */
    public static List<DailyQuest> getDailyQuests(PlayerData data, JobType type) {
        // Clearing yesterday's state first means the reuse check below only ever sees IDs chosen
        // today.
        checkAndResetIfNewDay(data);
        List<String> ids = data.getDailyQuestIds(type);
        // Reuses only a complete, fully resolvable selection. Fewer than three stored IDs, or any
        // ID no longer present in this job's pools, falls through to a fresh draw that overwrites
        // the stored list.
        if (ids != null && ids.size() == 3) {
            List<DailyQuest> result = new ArrayList<>();
            for (String id : ids) {
                DailyQuest q = findById(type, id);
                if (q != null) result.add(q);
            }
            if (result.size() == 3) return result;
        }
        // Nie znaleziono ID lub null - losuj nowe (DETERMINISTYCZNIE)
        long base = (data.getUuid() != null ? data.getUuid().getLeastSignificantBits() : 0L)
                ^ LocalDate.now().toEpochDay()
                ^ (type.ordinal() * 31337L);
        // base XORs the UUID's low 64 bits, the epoch day and ordinal*31337, so it changes daily
        // and mixes in the job; a null UUID contributes 0, and for ordinal 2 the job term is
        // 62674. The medium and hard draws use base*7 and base*13, with long overflow simply
        // wrapping, so the three pools get different seeds unless base is 0. Nothing else feeds
        // the choice, so a regeneration later the same day picks the same three quests.
        DailyQuest easy = pickFrom(EASY_POOL.get(type), base);
        DailyQuest medium = pickFrom(MEDIUM_POOL.get(type), base * 7);
        DailyQuest hard = pickFrom(HARD_POOL.get(type), base * 13);

        // Missing pools shrink this list below three. It is still stored, so every later call
        // fails the size check, regenerates and gets the same short result.
        List<String> newIds = new ArrayList<>();
        if (easy != null) newIds.add(easy.id);
        if (medium != null) newIds.add(medium.id);
        if (hard != null) newIds.add(hard.id);
        data.setDailyQuestIds(type, newIds);

        // Returned in easy, medium, hard order, which is the order track and getStatusLines
        // iterate in.
        List<DailyQuest> result = new ArrayList<>();
        if (easy != null) result.add(easy);
        if (medium != null) result.add(medium);
        if (hard != null) result.add(hard);
        return result;
    }

    /**
     * Liczy postęp questów i wypłaca nagrody za nowo ukończone.
     */
    public static void track(ServerPlayer player, PlayerData data, JobType jobType, int amount) {
        checkAndResetIfNewDay(data);
        List<DailyQuest> quests = getDailyQuests(data, jobType);
        // With no quests for the job, the method returns before touching the counter, so no
        // progress is recorded for jobs without pools.
        if (quests.isEmpty()) return;
        // One counter per job serves all three quests: amount is added once, and each quest
        // compares the same running total against its own count. For example, a total of 45 plus
        // an amount of 10 gives 55. An easy quest needing 20 that is already completed is skipped,
        // a medium quest needing 55 completes now, and a hard quest needing 120 stays open.
        // Several quests can complete in a single call.
        data.incrementDailyQuestProgress(jobType, amount);
        int progress = data.getDailyQuestProgress(jobType);
        for (DailyQuest quest : quests) {
            // This set is what keeps each reward to one payout per day; only the date reset clears
            // it.
            if (data.getDailyQuestCompletedIds().contains(quest.id)) continue;
            if (progress >= quest.target) {
                data.getDailyQuestCompletedIds().add(quest.id);
                data.addBalance(quest.moneyReward);
                data.getJobData(jobType).addExp(quest.expReward);
                // § sequences are Minecraft formatting codes for colour and bold; %.0f prints the
                // reward amounts with no decimal places.
                player.sendSystemMessage(Component.literal(
                        "§6§l★ QUEST " + quest.getDifficultyTag() + "§6§l UKOŃCZONY! §e+"
                                + String.format("%.0f", quest.moneyReward) + "$ §7+§b"
                                + String.format("%.0f", quest.expReward) + " EXP §6§l★"));
                // The title, subtitle and sound go out only when getServer() is non-null; the chat
                // message above is sent either way. The timing packet is sent first and sets
                // fade-in, stay and fade-out in ticks (5, 40, 10), which the client applies to the
                // title and subtitle that follow.
                if (player.getServer() != null) {
                    player.connection.send(new ClientboundSetTitlesAnimationPacket(5, 40, 10));
                    player.connection.send(new ClientboundSetTitleTextPacket(
                            Component.literal("§6§l★ QUEST " + quest.getDifficultyTag() + "§6§l ★")));
                    player.connection.send(new ClientboundSetSubtitleTextPacket(
                            Component.literal("§e+" + String.format("%.0f", quest.moneyReward)
                                    + "$ §7+§b" + String.format("%.0f", quest.expReward) + " EXP")));
                    // Plays the challenge-complete toast sound to this player at full volume and
                    // normal pitch.
                    player.playNotifySound(SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.0f, 1.0f);
                }
            }
        }
    }

    /**
     * Zwraca linie statusu questów - z paskiem postępu lub oznaczeniem ukończenia.
     */
    public static String getStatusLines(PlayerData data, JobType type) {
        // Because this method goes through getDailyQuests, just viewing the status can create and
        // store a selection for the job if none exists yet.
        checkAndResetIfNewDay(data);
        List<DailyQuest> quests = getDailyQuests(data, type);
        if (quests.isEmpty())
            return "§7Brak questów dla tej pracy.";

        // All three entries are measured against this one per-job counter.
        int progress = data.getDailyQuestProgress(type);
        StringBuilder sb = new StringBuilder();

        for (DailyQuest quest : quests) {
            // A newline goes between entries, never before the first or after the last.
            if (sb.length() > 0) sb.append("\n");
            if (data.getDailyQuestCompletedIds().contains(quest.id)) {
                // Ukończony quest
                sb.append("§a§l✔ ").append(quest.getDifficultyTag()).append(" §2")
                        .append(quest.description).append(" §a(UKOŃCZONY)");
            } else {
                // Aktywny quest z progress bar
                int pct = Math.min(100, (int) ((progress * 100.0) / quest.target));
                // pct is the share of the count reached, floored and capped at 100. Progress 30 of
                // 55 gives 3000/55 = 54.5, stored as 54, and buildBar(54, 12) then fills 6 of 12
                // segments. Active quests take two lines: the description, then an indented line
                // with the bar, progress/target and both rewards.
                sb.append(quest.getDifficultyTag()).append(" §e")
                        .append(quest.description)
                        .append("\n   §8[").append(buildBar(pct, 12)).append("§8] §b")
                        .append(progress).append("§7/§b").append(quest.target)
                        .append(" §8| §6+").append(String.format("%.0f", quest.moneyReward))
                        .append("$ §8+§b").append(String.format("%.0f", quest.expReward)).append(" EXP");
            }
        }
        return sb.toString();
    }

    /**
     * Builds a bar of width '|' characters, the first filled ones green and the rest dark grey.
     * filled is the floored share of width: 100 gives all 12, 0 gives none, and 99 gives 11 (11.88
     * floored). It expects percent in 0..100, which the caller ensures with Math.min, and within
     * that range the bar is always exactly width characters long.
     */
    private static String buildBar(int percent, int width) {
        int filled = (int)((percent / 100.0) * width);
        StringBuilder sb = new StringBuilder();
        sb.append("§a");
        for (int i = 0; i < filled; i++) sb.append('|');
        sb.append("§8");
        for (int i = filled; i < width; i++) sb.append('|');
        return sb.toString();
    }
}
