/*
 * Supplies three drawing callbacks chosen by $variant. The first two call ReelUi.progressIndicator
 * with a flag from pa.j_2.a on the stored filter against HighlightFilter.All or
 * HighlightFilter.Unassigned. The third draws ReelUi.blurredBackdrop from a bitmap. Both chip
 * cases nest a FilterLabelContent built with the same $width and the matching variant number.
 */
package app.ui3;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.HighlightFilter;

public final class FilterChipContent implements Function2 {
    public final int $variant;
    public final float $width;
    public final Object $target;

    /**
     * The caller passes the variant here. Cases 0 and 1 cast $target to HighlightFilter, so index
     * should be 0 or 1; with 2, invoke would cast the filter to Bitmap.
     */
    public FilterChipContent(float padding, HighlightFilter filter, int index) {
        $variant = index;
        $width = padding;
        $target = filter;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        switch ($variant) {
            case 0:
                {
                    HighlightFilter p1 = (HighlightFilter) $target;
                    e2.s_2 p2 = (e2.s_2) object1;
                    int p0 = (Integer) object2;
                    // Drawing runs only when Q accepts the low bit and the test that the low two
                    // bits are not 2. For example, 3 passes 1 and true, while 2 passes 0 and
                    // false. A false result calls T instead.
                    if (p2.Q(p0 & 1, (p0 & 3) != 2)) {
                        ReelUi.progressIndicator(
                                /* width= */ $width,
                                pa.j_2.a(p1, HighlightFilter.All.INSTANCE),
                                m2.y_2.d(1454719744, new FilterLabelContent($width, 0), p2),
                                p2,
                                384);
                    } else {
                        p2.T();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    HighlightFilter p1 = (HighlightFilter) $target;
                    e2.s_2 p2 = (e2.s_2) object1;
                    int p0 = (Integer) object2;
                    if (p2.Q(p0 & 1, (p0 & 3) != 2)) {
                        ReelUi.progressIndicator(
                                $width,
                                pa.j_2.a(p1, HighlightFilter.Unassigned.INSTANCE),
                                m2.y_2.d(732789943, new FilterLabelContent($width, 1), p2),
                                p2,
                                384);
                    } else {
                        p2.T();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Bitmap bitmap = (Bitmap) $target;
                    e2.s_2 p2 = (e2.s_2) object1;
                    ((Integer) object2).getClass();
                    // The backdrop case reads no bits from the Integer and always passes D(1).
                    ReelUi.blurredBackdrop(bitmap, $width, p2, e2.b_2.D(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets $variant to 2 whatever index is. The bitmap goes into $target and sourceW becomes
     * $width.
     */
    public FilterChipContent(Bitmap argb, float sourceW, int index) {
        $variant = 2;
        $target = argb;
        $width = sourceW;
    }
}
