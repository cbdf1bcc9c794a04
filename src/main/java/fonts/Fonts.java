package fonts;

/** Font families of the training screen. */
public final class Fonts {
    private Fonts() {
    }

    /** Digits of the score and the session count, the same family as the report's numbers. */
    public static final c4.m_2 digits = style.Fonts.numeric;
}
