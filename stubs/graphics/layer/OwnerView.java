// Stand-in: Compose UI's AndroidComposeView (the Owner) as the renamed layer code sees it: the view
// that hosts the composition's layers. The real AndroidComposeView is final, so this is a view type
// of its own; the real Compose UI hosts its layers itself.
package graphics.layer;

import android.content.Context;
import android.view.ViewGroup;

public abstract class OwnerView extends ViewGroup {
    public OwnerView(Context context) {
        super(context);
    }
}
