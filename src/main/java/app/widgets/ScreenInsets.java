package app.widgets;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import q2.q_2;

/** Insets of the capture screen's scrolling content: it starts below the status bar. */
public final class ScreenInsets {
    private ScreenInsets() {
    }

    public static q_2 padding(q_2 modifier) {
        return l1.Glue.out(WindowInsetsPadding_androidKt.statusBarsPadding(l1.Glue.mod(modifier)));
    }
}
