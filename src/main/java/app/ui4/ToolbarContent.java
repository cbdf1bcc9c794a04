/*
 * Draws a stored title and subtitle with the stored modifier: branch 0 calls ScreensKt.InfoBlock
 * and any other branch calls ScreensKt.MenuItem, both with the same arguments.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final int branch;
    public final String title;
    public final String subtitle;
    public final q2.q_2 modifier;

    public ToolbarContent(int changed, String title, String subtitle, q2.q_2 modifier, int branch) {
        this.branch = branch;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both calls pass the fixed 55 through e2.b_2.D and 0 as the final argument; for example,
        // branch 2 takes the default case and draws MenuItem.
        switch (this.branch) {
            case 0: {
                e2.s_2 composer = (e2.s_2) p1;
                ((Integer) p2).intValue();
                ScreensKt.InfoBlock(this.title, this.subtitle, this.modifier, composer, e2.b_2.D(55), 0);
                break;
            }
            default: {
                e2.s_2 composer = (e2.s_2) p1;
                ((Integer) p2).intValue();
                ScreensKt.MenuItem(this.title, this.subtitle, this.modifier, composer, e2.b_2.D(55), 0);
                break;
            }
        }
        return ba.n_2.a;
    }
}
