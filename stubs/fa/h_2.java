// Adapter: kotlin.coroutines.CoroutineContext under its renamed members (f plus, B minusKey, i get);
// the renamed interceptor key fa.d_2 stands for ContinuationInterceptor.Key.
package fa;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface h_2 extends CoroutineContext {
    default Object f(CoroutineContext context) {
        return wrap(plus(context));
    }

    default h_2 B(CoroutineContext.Key key) {
        return wrap(minusKey(key instanceof d_2 ? ContinuationInterceptor.Key : key));
    }

    default Object i(CoroutineContext.Key key) {
        return get(key instanceof d_2 ? ContinuationInterceptor.Key : key);
    }

    static h_2 wrap(CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return i_2.i;
        }
        return context instanceof h_2 ? (h_2) context : new b_2(context);
    }
}
