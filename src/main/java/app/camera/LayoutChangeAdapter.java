/*
 * A layout listener whose behaviour depends on kind. Kind 0 re-applies rotation on a ClipRecorder
 * target; any other kind treats the target as a PreviewView and refreshes its transform only when
 * the view's size changed.
 */
package app.camera;

import android.view.View;

import app.camera.view.PreviewView;
import app.common.CoroutineUtils;

public final class LayoutChangeAdapter implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeAdapter(Object instance, int index) {
        this.kind = index;
        this.target = instance;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0 -> ((ClipRecorder) this.target).applyRotation();
            default -> {
                PreviewView preview = (PreviewView) this.target;
                int newWidth = right - left;
                int priorWidth = oldRight - oldLeft;
                int newHeight = bottom - top;
                int priorHeight = oldBottom - oldTop;
                // Example: new bounds 0..1080 by 0..1920 with identical old bounds give equal
                // widths and heights, so it returns early; a pure move with unchanged size also
                // returns.
                if (!(newWidth != priorWidth || newHeight != priorHeight)) {
                    return;
                }

                preview.updateTransform();
                CoroutineUtils.refresh();
                preview.getViewPort();
            }
        }
    }
}
