// Adapter: LazyGridIntervalContent (the LazyGridScope a LazyVerticalGrid's content fills) under its renamed name n1.i_2.
// It holds the real scope and hands every item on to it: X(scope, span, content) is item(span = ..., content),
// c.b(count, interval) is items(count, key, span, contentType, itemContent) with the interval's lambdas (n1.g_2);
// d (hasCustomSpans) is kept for the callers that set it. Spans and item contents get the renamed scopes
// (n1.s_2, n1.k_2) and the app's composer adapter.
package n1;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class i_2 implements LazyGridScope {
    public final LazyGridScope real;
    /** The intervals: b(count, interval) adds one. */
    public final Intervals c = new Intervals();
    /** hasCustomSpans */
    public boolean d;

    public i_2(LazyGridScope real) {
        this.real = real;
    }

    /** item(span = span, content = content): one item spanning what span gives. */
    public static void X(i_2 scope, Function1 span, Object content) {
        scope.real.item(null, span == null ? null : GridScopeGlue.span(span), null, (itemScope, composer, changed) -> {
            ((Function3) content).invoke(new k_2(itemScope), composer(content, composer), changed);
            return Unit.INSTANCE;
        });
    }

    /** The composer as the content takes it: a renamed composable lambda (m2.t_2) the real one, any other the adapter. */
    private static Object composer(Object content, Composer composer) {
        return content instanceof m2.t_2 ? composer : e2.s_2.wrap(composer);
    }

    public final class Intervals {
        /** addInterval(count, interval) */
        public void b(int count, g_2 interval) {
            real.items(count, interval.a, interval.b == null ? null : GridScopeGlue.spans(interval.b), interval.c,
                    (scope, index, composer, changed) -> {
                ((Function4) interval.d).invoke(new k_2(scope), index, composer(interval.d, composer), changed);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void item(Object key, Function1<? super LazyGridItemSpanScope, GridItemSpan> span, Object contentType,
            Function3<? super LazyGridItemScope, ? super Composer, ? super Integer, Unit> content) {
        real.item(key, span, contentType, content);
    }

    @Override
    public void items(int count, Function1<? super Integer, ? extends Object> key,
            Function2<? super LazyGridItemSpanScope, ? super Integer, GridItemSpan> span,
            Function1<? super Integer, ? extends Object> contentType,
            Function4<? super LazyGridItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> itemContent) {
        real.items(count, key, span, contentType, itemContent);
    }

    @Override
    public void stickyHeader(Object key, Object contentType,
            Function4<? super LazyGridItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> content) {
        real.stickyHeader(key, contentType, content);
    }
}
