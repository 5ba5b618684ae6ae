/*
 * Holds one player's state: wallet and bank balances, active job and raise state, daily and weekly
 * quest progress, pending payments, a short transaction history and per-job JobData. JobManager
 * reads and changes it through DataManager. Most collection getters replace a null field with an
 * empty collection before returning it, so callers get a live, mutable collection rather than
 * null.
 */
package pl.calrazo.managers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import pl.calrazo.jobs.JobData;
import pl.calrazo.jobs.JobType;

public class PlayerData {
    private UUID uuid;
    private String lastKnownName;
    private String language = "pl";

    /**
     * A null language is reported as "pl"; setLanguage stores whatever it is given.
     */
    public String getLanguage() { return language == null ? "pl" : language; }
    public void setLanguage(String lang) { this.language = lang; }
    /**
     * Only an exact "en" counts as English; any other code, including "EN", does not.
     */
    public boolean isEnglish() {
        return "en".equals(getLanguage());
    }

    /**
     * The wallet and the bank are separate sums; the add methods take any amount without checks.
     */
    private double balance = 0.0;
    private double bankBalance = 0.0;

    private JobType activeJob = null;
    private int activeWorkTime = 0; // Licznik ticków pracy
    private int raiseTicksRemaining = 0; // Ile ticków podwyżki
    /**
     * 0.0 means no raise is active; JobManager.tick writes 0.0 back when the raise runs out.
     */
    private double raiseMultiplier = 0.0; // Wysokość bonusu z aktywnej podwyżki
    private long lastJobChangeTime = 0L;

    // --- Daily quests ---
    private String dailyQuestDate = "";
    /** Per-job quest IDs for today */
    private Map<JobType, java.util.List<String>> dailyQuestIdMap = new java.util.HashMap<>();
    /** Per-job quest progress for today */
    private Map<JobType, Integer> dailyQuestProgress = new java.util.HashMap<>();
    /**
     * Quest IDs finished in the current daily period; this record does not clear it when the date
     * changes.
     */
    private java.util.Set<String> dailyQuestCompletedIds = new java.util.HashSet<>();

    // --- Weekly quests ---
    private String weeklyQuestWeek = "";
    /** Weekly quest per job type */
    private Map<JobType, String> weeklyQuestId = new java.util.HashMap<>();
    private Map<JobType, Integer> weeklyQuestProgress = new java.util.HashMap<>();
    /**
     * Weekly counterpart of the daily completed-ID set, likewise not cleared here.
     */
    private java.util.Set<String> weeklyQuestCompletedIds = new java.util.HashSet<>();

    /** Oczekujące płatności */
    public static class PendingPayment {
        public String senderName;
        public double amount;
        public long timestamp;
        public PendingPayment() {}
        /**
         * The fields are public and have a no-arg constructor, so entries can be built field by
         * field as well as through this constructor.
         */
        public PendingPayment(String senderName, double amount, long timestamp) {
            this.senderName = senderName; this.amount = amount; this.timestamp = timestamp;
        }
    }
    /**
     * Payments waiting for this player; entries are only ever appended here.
     */
    private List<PendingPayment> pendingPayments = new ArrayList<>();

    /**
     * Filled for every JobType by the two-argument constructor, but empty after the no-arg one
     * until getJobData adds entries.
     */
    private Map<JobType, JobData> jobs = new HashMap<>();

    // ── Transaction history ───────────────────────────────────────────────────
    public static class TransactionEntry {
        public String type;
        public double amount;
        public String description;
        public long timestamp;

        public TransactionEntry() {}

        public TransactionEntry(String type, double amount, String description) {
            this.type        = type;
            this.amount      = amount;
            this.description = description;
            // Stamped in epoch milliseconds when the entry is created, not when it is added to the
            // list.
            this.timestamp   = System.currentTimeMillis();
        }
    }

    private static final int MAX_TRANSACTIONS = 25;
    private List<TransactionEntry> transactions = new ArrayList<>();

    /**
     * Returns the live list, so changes made by callers also change the stored history.
     */
    public List<TransactionEntry> getTransactions() {
        if (transactions == null) {
            transactions = new ArrayList<>();
        }
        return transactions;
    }

    /**
     * Keeps the newest entry first and at most MAX_TRANSACTIONS entries. Example: with 25 stored,
     * the insert makes 26 and subList(25, 26).clear() drops the oldest.
     */
    public void addTransaction(TransactionEntry entry) {
        List<TransactionEntry> list = getTransactions();
        list.add(0, entry);
        if (list.size() > MAX_TRANSACTIONS) {
            list.subList(MAX_TRANSACTIONS, list.size()).clear();
        }
    }

    /**
     * Leaves uuid and lastKnownName null and the job map empty.
     */
    public PlayerData() {
    }

    public PlayerData(UUID uuid, String lastKnownName) {
        this.uuid = uuid;
        this.lastKnownName = lastKnownName;
        for (JobType type : JobType.values()) {
            jobs.put(type, new JobData());
        }
    }

    public UUID getUuid() { return uuid; }
    public String getLastKnownName() { return lastKnownName; }
    public void setLastKnownName(String lastKnownName) { this.lastKnownName = lastKnownName; }

    public double getBalance() { return balance; }
    public void setBalance(double balance) { this.balance = balance; }
    public void addBalance(double amount) { this.balance += amount; }
    /**
     * Removes the amount only if the wallet covers it; with a balance of 10, removing 15 returns
     * false and changes nothing.
     */
    public boolean removeBalance(double amount) {
        if (this.balance >= amount) {
            this.balance -= amount;
            return true;
        }
        return false;
    }

    public double getBankBalance() { return bankBalance; }
    public void setBankBalance(double bankBalance) { this.bankBalance = bankBalance; }
    public void addBankBalance(double amount) { this.bankBalance += amount; }
    /**
     * Same rule as removeBalance, applied to the bank sum only.
     */
    public boolean removeBankBalance(double amount) {
        if (this.bankBalance >= amount) {
            this.bankBalance -= amount;
            return true;
        }
        return false;
    }

    public JobType getActiveJob() { return activeJob; }
    public void setActiveJob(JobType activeJob) { this.activeJob = activeJob; }

    public int getActiveWorkTime() { return activeWorkTime; }
    public void setActiveWorkTime(int activeWorkTime) { this.activeWorkTime = activeWorkTime; }

    public int getRaiseTicksRemaining() { return raiseTicksRemaining; }
    public void setRaiseTicksRemaining(int raiseTicksRemaining) { this.raiseTicksRemaining = raiseTicksRemaining; }

    public double getRaiseMultiplier() { return raiseMultiplier; }
    public void setRaiseMultiplier(double raiseMultiplier) { this.raiseMultiplier = raiseMultiplier; }

    public long getLastJobChangeTime() { return lastJobChangeTime; }
    public void setLastJobChangeTime(long t) { this.lastJobChangeTime = t; }

    // ── Daily / weekly quests ─────────────────────────────────────────────────

    public String getDailyQuestDate() { return dailyQuestDate == null ? "" : dailyQuestDate; }
    public void setDailyQuestDate(String d) { this.dailyQuestDate = d; }

    /** Returns the full quest-ID map (jobType → list of IDs). */
    public Map<JobType, java.util.List<String>> getDailyQuestIdMap() {
        // The returned map is the stored one, so put calls from callers persist.
        if (dailyQuestIdMap == null) dailyQuestIdMap = new HashMap<>();
        return dailyQuestIdMap;
    }
    /** Returns the list of today's quest IDs for a given job type. */
    public java.util.List<String> getDailyQuestIds(JobType type) {
        // Returns null if no list was stored for this job type today.
        return getDailyQuestIdMap().get(type);
    }
    /** Stores the list of today's quest IDs for a given job type. */
    public void setDailyQuestIds(JobType type, java.util.List<String> ids) {
        // Stores the caller's list object as given, so later changes to that list show up here.
        getDailyQuestIdMap().put(type, ids);
    }

    /** Returns the progress map for daily quests. */
    public Map<JobType, Integer> getDailyQuestProgressMap() {
        if (dailyQuestProgress == null) dailyQuestProgress = new java.util.HashMap<>();
        return dailyQuestProgress;
    }
    /** Daily quest progress for a job type (0 if none). */
    public int getDailyQuestProgress(JobType type) {
        // A job type with no recorded progress reports 0.
        return getDailyQuestProgressMap().getOrDefault(type, 0);
    }
    public void incrementDailyQuestProgress(JobType type, int amount) {
        // merge stores amount on the first call and adds to the stored value after that.
        getDailyQuestProgressMap().merge(type, amount, Integer::sum);
    }
    public java.util.Set<String> getDailyQuestCompletedIds() {
        if (dailyQuestCompletedIds == null) dailyQuestCompletedIds = new java.util.HashSet<>();
        return dailyQuestCompletedIds;
    }

    /**
     * A null week marker is reported as an empty string.
     */
    public String getWeeklyQuestWeek() { return weeklyQuestWeek == null ? "" : weeklyQuestWeek; }
    public void setWeeklyQuestWeek(String w) { this.weeklyQuestWeek = w; }
    public Map<JobType, String> getWeeklyQuestIdMap() {
        if (weeklyQuestId == null) weeklyQuestId = new java.util.HashMap<>();
        return weeklyQuestId;
    }
    /**
     * Returns null if no weekly quest was assigned for this job type.
     */
    public String getWeeklyQuestId(JobType type) { return getWeeklyQuestIdMap().get(type); }
    public void setWeeklyQuestId(JobType type, String id) { getWeeklyQuestIdMap().put(type, id); }
    public Map<JobType, Integer> getWeeklyQuestProgressMap() {
        if (weeklyQuestProgress == null) weeklyQuestProgress = new java.util.HashMap<>();
        return weeklyQuestProgress;
    }
    public int getWeeklyQuestProgress(JobType type) {
        return getWeeklyQuestProgressMap().getOrDefault(type, 0);
    }
    public void incrementWeeklyQuestProgress(JobType type, int amount) {
        // Adds in the same way as the daily counter: the first call stores the amount.
        getWeeklyQuestProgressMap().merge(type, amount, Integer::sum);
    }
    public java.util.Set<String> getWeeklyQuestCompletedIds() {
        if (weeklyQuestCompletedIds == null) weeklyQuestCompletedIds = new java.util.HashSet<>();
        return weeklyQuestCompletedIds;
    }

    public List<PendingPayment> getPendingPayments() {
        if (pendingPayments == null) pendingPayments = new ArrayList<>();
        return pendingPayments;
    }
    public void addPendingPayment(PendingPayment p) {
        // Appends to the lazily created list, so this works even when the field was null.
        getPendingPayments().add(p);
    }

    public JobData getJobData(JobType type) {
        // Creates and stores a fresh JobData the first time a job type is requested, so this never
        // returns null.
        return jobs.computeIfAbsent(type, k -> new JobData());
    }
}
