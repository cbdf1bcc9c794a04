/*
 * A Drawable that paints by delegating to drawables held on an ActionBarContainer. It chooses
 * which ones by reading the container's b0 and c0 flags on every call, so flag changes show on the
 * next draw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackground extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackground(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        // When b0 is set, only a0 is drawn. Otherwise V is drawn first and W is painted over it,
        // but only when c0 is also set. Null drawables are skipped.
        if (this.container.b0) {
            Drawable splitBackground = this.container.a0;
            if (splitBackground != null) {
                splitBackground.draw(canvas);
            }
        } else {
            Drawable background = this.container.V;
            if (background != null) {
                background.draw(canvas);
            }

            background = this.container.W;
            if (background != null && this.container.c0) {
                background.draw(canvas);
            }

        }
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline comes from the same base drawable draw uses, a0 or V; W never shapes it. The
        // outline is left untouched when that drawable is null.
        if (this.container.b0) {
            Drawable splitBackground = this.container.a0;
            if (splitBackground != null) {
                splitBackground.getOutline(outline);
            }
        } else {
            Drawable background = this.container.V;
            if (background != null) {
                background.getOutline(outline);
            }

        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
