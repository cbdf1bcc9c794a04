// Adapter: LazyListStateKt.rememberLazyListState(composer) (see LazyListState).
package lazylist;

/**
 * Takes no initial index or offset, so the remembered grid starts at item zero.
 */
public final class LazyListStateKt {
    private LazyListStateKt() {}

    public static LazyListState rememberLazyListState(androidx.compose.runtime.Composer composer) {
        return LazyListStates.remembered(l1.Glue.composer(composer), 0);
    }
}
