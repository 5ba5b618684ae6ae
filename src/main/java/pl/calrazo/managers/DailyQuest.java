/*
 * Describes a daily quest as fixed values: an id, a text, a target count, money and experience
 * rewards, and a difficulty.
 */
package pl.calrazo.managers;

public class DailyQuest {
    public enum Difficulty {
        EASY, MEDIUM, HARD
    }
    public final String id;
    public final String description;
    public final int target;
    public final double moneyReward;
    public final double expReward;
    public final Difficulty difficulty;

    public DailyQuest(String id, String description, int target,
                      double moneyReward, double expReward, Difficulty difficulty) {
        this.id = id;
        this.description = description;
        this.target = target;
        this.moneyReward = moneyReward;
        this.expReward = expReward;
        this.difficulty = difficulty;
    }

    public String getDifficultyTag() {
        // A null difficulty gets a gray question-mark tag; otherwise each level has its own color
        // code: green, yellow or red.
        if (difficulty == null) return "§7[?]";
        return switch (difficulty) {
            case EASY   -> "§a[ŁATWY]";
            case MEDIUM -> "§e[ŚREDNI]";
            case HARD   -> "§c[TRUDNY]";
        };
    }
}
