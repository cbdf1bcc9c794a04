package app.ui3;

import app.analysis.ui.ReviewScreenContent;

/** Shared button content built once: the "取消" label of a dismissing text button. */
public abstract class HighlightIcons {
    public static final m2.t_2 buttonContent = new m2.t_2(-1421503877, new ReviewScreenContent(14), false);
}
