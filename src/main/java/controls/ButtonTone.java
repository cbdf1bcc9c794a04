package controls;

/** The tone of a text button's label; AnalysisPanelLambda maps it by ordinal to neutral, primary and secondary. */
public enum ButtonTone {
    NEUTRAL,
    PRIMARY,
    SECONDARY
}
