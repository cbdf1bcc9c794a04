/*
 * Tells a view's parent, when it has one, that the view itself changed, through one shared
 * instance.
 */
package graphics.layer;

import android.view.ViewParent;

public final class ParentInvalidator {
    public static final ParentInvalidator INSTANCE = new ParentInvalidator();

    public void invalidateParent(OwnerView view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(view, view);
        }
    }
}
