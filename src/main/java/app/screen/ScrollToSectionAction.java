package app.screen;

import app.capture.MutableState;

import app.collections.SectionList;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import app.list.LazyListState;

import app.reflect.Intrinsics;

import app.scroll.ScrollToItemBlock;

import app.ui3.Keyed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ScrollToSectionAction implements Function0 {
    public final int $r8$classId;
    public final Object $visibleSections;
    public final Object $scrollSequence;
    public final Object $listState;
    public final Object $currentSelectedTab$delegate;

    public ScrollToSectionAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$r8$classId = i;
        this.$visibleSections = obj;
        this.$scrollSequence = obj2;
        this.$listState = obj3;
        this.$currentSelectedTab$delegate = obj4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                MutableState mutableState = (MutableState) this.$visibleSections;
                MutableState mutableState2 = (MutableState) this.$scrollSequence;
                MutableState mutableState3 = (MutableState) this.$listState;
                MutableState mutableState4 = (MutableState) this.$currentSelectedTab$delegate;
                mutableState.setValue(null);
                mutableState2.setValue(null);
                HomeScreenKt.setFlagState(mutableState3, false);
                mutableState4.setValue(null);
                return unit;
            }
            case 1: {
                MutableState mutableState = (MutableState) this.$visibleSections;
                MutableState mutableState2 = (MutableState) this.$scrollSequence;
                MutableState mutableState3 = (MutableState) this.$listState;
                MutableState mutableState4 = (MutableState) this.$currentSelectedTab$delegate;
                mutableState.setValue(null);
                mutableState2.setValue(null);
                HomeScreenKt.setFlagState(mutableState3, false);
                mutableState4.setValue(null);
                return unit;
            }
            default: {
                // In this branch the four fields hold, in order, the section list, the coroutine
                // scope, the wanted section number and the list state, whatever their names say.
                List list = (SectionList) this.$visibleSections;
                CoroutineScope coroutineScope = (CoroutineScope) this.$scrollSequence;
                Integer integer = (Integer) this.$listState;
                LazyListState lazyListState = (LazyListState) this.$currentSelectedTab$delegate;
                // Index of the item keyed "section-<n>", or -1 when there is none.
                Iterator it = list.iterator();
                // i counts the items passed over, and the first match wins, so duplicate keys
                // resolve to the earliest; for example, keys [section-1, section-4] with integer 4
                // stop at i = 1.
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    // The key is built by string concatenation, so a null integer searches for
                    // "section-null" and does not throw.
                    if (Intrinsics.areEqual(((Keyed) it.next()).getKey(), "section-" + integer)) {
                        break;
                    }
                    i++;
                }
                // A missing section or an empty list leaves i at -1, and nothing is launched.
                if (i >= 0) {
                    // The scroll runs inside the launched coroutine, so invoke returns before
                    // scrolling finishes.
                    CoroutineBuilders.launch(coroutineScope, null, new ScrollToItemBlock(lazyListState, i, null, 1), 3);
                }
                return unit;
            }
        }
    }
}
