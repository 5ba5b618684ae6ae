package pl.calrazo.jobs;

/**
 * The order matters: job menus list the jobs in it, and the daily quest seeds use the ordinal.
 */
public enum JobType {
    GORNIK("Górnik"),
    DRWAL("Drwal"),
    BUDOWNICZY("Budowniczy"),
    WOJOWNIK("Wojownik"),
    WEDKARZ("Wędkarz"),
    FARMER("Farmer"),
    ZAKLINACZ("Zaklinacz");

    private final String displayName;

    JobType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() { return displayName; }
}
