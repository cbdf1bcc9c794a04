/*
 * Looks up a suggestion row's five child views once, so callers can reuse them without searching
 * again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.zaltalio.hoopclip.R;

public final class SearchViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView icon1View;
    public final ImageView icon2View;
    public final ImageView editQueryView;

    public SearchViewHolder(View view) {
        // The first four ids are platform ids. findViewById returns null for any id not in the
        // given layout, so any of these fields may be null.
        titleView = view.findViewById(android.R.id.text1);
        subtitleView = view.findViewById(android.R.id.text2);
        icon1View = view.findViewById(android.R.id.icon1);
        icon2View = view.findViewById(android.R.id.icon2);
        editQueryView = view.findViewById(R.id.edit_query);
    }
}
