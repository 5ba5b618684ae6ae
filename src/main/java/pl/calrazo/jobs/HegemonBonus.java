/*
 * Fixed set of bonus choices, each pairing a display text with a money multiplier and an
 * experience multiplier. The two multipliers are separate, so a choice can raise one and cut the
 * other.
 */
package pl.calrazo.jobs;

public enum HegemonBonus {
    /**
     * Money comes first, then experience: this entry gives four times the money and half the
     * experience.
     */
    MONEY_MULTIPLIER_X4_EXP_HALF("Zarobki x4, Doświadczenie x0.5", 4.0, 0.5),
    EXP_MULTIPLIER_X4_MONEY_HALF("Doświadczenie x4, Zarobki x0.5", 0.5, 4.0),
    MONEY_MULTIPLIER_X2("Zarobki x2", 2.0, 1.0),
    EXP_MULTIPLIER_X2("Doświadczenie x2", 1.0, 2.0),
    BALANCED_X3("Zarobki x3, Doświadczenie x3", 3.0, 3.0);

    private final String description;
    private final double moneyMultiplier;
    private final double expMultiplier;

    HegemonBonus(String description, double moneyMultiplier, double expMultiplier) {
        this.description = description;
        this.moneyMultiplier = moneyMultiplier;
        this.expMultiplier = expMultiplier;
    }

    public String getDescription() { return description; }
    public double getMoneyMultiplier() { return moneyMultiplier; }
    public double getExpMultiplier() { return expMultiplier; }
}
