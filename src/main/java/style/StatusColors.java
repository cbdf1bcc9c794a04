package style;

/** Score and severity colours of the training report (packed Compose colours). */
public final class StatusColors {
    private StatusColors() {
    }

    public static final long good = 0xFF30D158L << 32;
    public static final long warning = 0xFFFF9F0AL << 32;
    public static final long bad = 0xFFFF453AL << 32;
}
