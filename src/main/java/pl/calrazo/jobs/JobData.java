/*
 * Holds one player's progress in a job: the level, the experience within that level, prestige and
 * hegemon counts, the chosen hegemon bonus and the claimed reward numbers. addExp raises the level
 * up to a cap of 500. From there, doPrestige or resetForHegemon start again at level 1, and
 * resetForHegemon does so at most five times.
 */
package pl.calrazo.jobs;

public class JobData {
    private int level = 1;
    private double exp = 0;

    private int hegemonLevel = 0;
    private int prestigeLevel = 0;
    private HegemonBonus activeBonus = null;

    private java.util.Set<Integer> claimedHegemonRewards = new java.util.HashSet<>();

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public double getExp() { return exp; }
    public void setExp(double exp) { this.exp = exp; }

    public int getPrestigeLevel() { return prestigeLevel; }
    public void setPrestigeLevel(int p) { this.prestigeLevel = p; }
    /**
     * Five percent per prestige: prestige 3 gives 0.15.
     */
    public double getPrestigeBonus() { return prestigeLevel * 0.05; }
    public boolean canPrestige() { return level >= 500; }

    public void doPrestige() {
        if (canPrestige()) {
            prestigeLevel++;
            level = 1;
            exp = 0;
        }
    }

    public int getHegemonLevel() { return hegemonLevel; }
    public void setHegemonLevel(int h) { this.hegemonLevel = h; }

    public HegemonBonus getActiveBonus() { return activeBonus; }
    public void setActiveBonus(HegemonBonus b) { this.activeBonus = b; }

    public java.util.Set<Integer> getClaimedHegemonRewards() {
        // Recreates the set when the field is null and returns the live set, so callers add claims
        // to it directly.
        if (claimedHegemonRewards == null) claimedHegemonRewards = new java.util.HashSet<>();
        return claimedHegemonRewards;
    }

    public double getRequiredExpForNextLevel() {
        // Level 1 needs 100 + 10 = 110; level 4 needs 400 + 8 × 10 = 480.
        return level * 100 + (Math.pow(level, 1.5) * 10);
    }

    public void addExp(double amount) {
        if (level >= 500) {
            exp = getRequiredExpForNextLevel();
            return;
        }

        exp += amount;

        // Leftover experience carries over: from level 1 with 300 exp, 110 is spent to reach level
        // 2 and 190 stays, below the roughly 228 that level 2 needs.
        while (exp >= getRequiredExpForNextLevel() && level < 500) {
            exp -= getRequiredExpForNextLevel();
            level++;
        }

        if (level >= 500) {
            level = 500;
            exp = getRequiredExpForNextLevel();
        }
    }

    public void resetForHegemon(HegemonBonus bonus) {
        if (level >= 500 && hegemonLevel < 5) {
            level = 1;
            exp = 0;
            hegemonLevel++;
            activeBonus = bonus;
        }
    }
}
