package app.training;

/**
 * The two phases of the training report, in tab order: 定型 (set) and 出手 (release). phase is the
 * value that issues carry in their phase field.
 */
public enum ResultItem {
    SET("set", "定型"),
    RELEASE("release", "出手");

    public final String phase;
    public final String label;

    ResultItem(String phase, String label) {
        this.phase = phase;
        this.label = label;
    }

    public static final ia.b_2 entries = new ia.b_2(values());
}
