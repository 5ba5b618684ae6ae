/*
 * Keeps timed job bonus multipliers in one lazily created instance. A bonus applies to one job, or
 * to every job when its job type is null. tick counts each bonus down and drops the expired ones,
 * and getMultiplier multiplies the active ones that apply. getActionBarText turns the active
 * bonuses into one colored status line.
 */
package pl.calrazo.managers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import pl.calrazo.jobs.JobType;

public class JobBonusManager {
    private static JobBonusManager INSTANCE;

    public static class ActiveBonus {
        public final JobType jobType;
        public final double multiplier;
        public final String label;
        /**
         * Counted down by tick; the bonus ends once it reaches zero.
         */
        public int ticksRemaining;
        public final int totalTicks;

        public ActiveBonus(JobType jobType, double multiplier, String label, int durationTicks) {
            this.jobType = jobType;
            this.multiplier = multiplier;
            this.label = label;
            this.ticksRemaining = durationTicks;
            this.totalTicks = durationTicks;
        }

        public boolean isExpired() { return ticksRemaining <= 0; }

        public boolean appliesTo(JobType type) {
            return jobType == null || jobType == type;
        }

        public String getJobName() {
            return jobType != null ? jobType.getDisplayName().toUpperCase() : "WSZYSTKIE PRACE";
        }

        public String getTimeFormatted() {
            // Assumes 20 ticks per second: 1500 ticks is 75 seconds, shown as 1m 15s.
            int sec = ticksRemaining / 20;
            if (sec >= 60) return (sec / 60) + "m " + (sec % 60) + "s";
            return sec + "s";
        }
    }

    private final List<ActiveBonus> bonuses = new ArrayList<>();

    public static JobBonusManager get() {
        if (INSTANCE == null) INSTANCE = new JobBonusManager();
        return INSTANCE;
    }

    public void addBonus(ActiveBonus bonus) {
        // Replaces any bonus with the same job type, so each job and the global slot hold at most
        // one; a global bonus does not remove job-specific ones.
        bonuses.removeIf(b -> b.jobType == bonus.jobType);
        bonuses.add(bonus);
    }

    public void clearBonus(JobType jobType) {
        bonuses.removeIf(b -> b.jobType == jobType);
    }

    public double getMultiplier(JobType type) {
        double mult = 1.0;
        for (ActiveBonus b : bonuses) {
            // Multipliers stack: a global x2 and a job x3 give x6, and with no bonus the result is
            // 1.0.
            if (!b.isExpired() && b.appliesTo(type)) mult *= b.multiplier;
        }
        return mult;
    }

    public List<ActiveBonus> getActiveBonuses() {
        return Collections.unmodifiableList(bonuses.stream()
                .filter(b -> !b.isExpired()).collect(Collectors.toList()));
    }

    public void tick() {
        for (ActiveBonus b : bonuses) {
            if (!b.isExpired()) b.ticksRemaining--;
        }
        bonuses.removeIf(ActiveBonus::isExpired);
    }

    public String getActionBarText() {
        List<ActiveBonus> active = getActiveBonuses();
        // Null, not an empty string, when no bonus is active.
        if (active.isEmpty()) return null;
        StringBuilder sb = new StringBuilder();
        for (ActiveBonus b : active) {
            if (sb.length() > 0) sb.append("  §8|  ");
            // The multiplier is printed with no decimals, so x2.0 shows as x2.
            sb.append("§c§l⚡ §eBONUS x").append(String.format("%.0f", b.multiplier))
              .append(" §6§l").append(b.getJobName())
              .append(" §7(").append(b.getTimeFormatted()).append(")");
        }
        return sb.toString();
    }
}
