// Adapter: the coroutine that scrolls a lazy grid to an item (variant 1 = animateScrollToItem, any other
// = scrollToItem), under the renamed name app.scroll.ScrollToItemBlock; launched by the section chips.
package app.scroll

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ScrollToItemBlock(
    private val state: app.list.LazyListState,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 1) state.animateScrollToItem(index) else state.scrollToItem(index)
    }
}
