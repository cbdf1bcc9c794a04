/*
 * Keeps every argument of one ReelUi.filterBar call so the call can be repeated through a
 * two-argument callback. That callback supplies only the first argument and an Integer. The stored
 * $changed gets its low bit set before D, while $default passes through unchanged.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionRepository;

/**
 * Draws ReelUi.filterBar again with exactly the arguments captured at construction.
 */
public final class HighlightsScreenContent implements Function2 {
    public final CaptureSession $session;
    public final SessionRepository $repository;
    public final HighlightFilter $filter;
    public final Function1 $onFilterSelected;
    public final q2.q_2 $modifier;
    public final boolean $flag;
    public final float $width;
    public final float $height;
    public final Function0 $onClick;
    /**
     * $changed and $default are the two trailing ints of the filterBar call. They are kept
     * separate because only $changed is altered before the call.
     */
    public final int $changed;
    public final int $default;

    public HighlightsScreenContent(CaptureSession session, SessionRepository repository, HighlightFilter filter, Function1 function, q2.q_2 modifier, boolean z, float f, float f2, Function0 function3, int i, int i2) {
        this.$session = session;
        this.$repository = repository;
        this.$filter = filter;
        this.$onFilterSelected = function;
        this.$modifier = modifier;
        this.$flag = z;
        this.$width = f;
        this.$height = f2;
        this.$onClick = function3;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        e2.s_2 p1 = (e2.s_2) object1;
        ((Integer) object2).getClass();
        // For example, a stored $changed of 6 becomes D(7). An odd value such as 7 is unchanged by
        // the OR.
        int changed = e2.b_2.D(this.$changed | 1);
        ReelUi.filterBar(this.$session, this.$repository, this.$filter, this.$onFilterSelected, this.$modifier, this.$flag, this.$width, this.$height, this.$onClick, p1, changed, this.$default);
        return Unit.INSTANCE;
    }
}
