// Stand-in for the ad SDK's device tier; payload levels are matched against level.
package unnamed;

public enum ProcessorTier {
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    public final int level;

    ProcessorTier(int level) {
        this.level = level;
    }
}
