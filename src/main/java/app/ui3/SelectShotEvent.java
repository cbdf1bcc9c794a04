/*
 * Runs as a coroutine body that selects a made shot by id. A null id does nothing. An id with no
 * matching make event in the session only calls onSelected. A matching id is selected in the view
 * model, stored in selectedShotId, and followed by onSelected. When a filter other than All is
 * active, the shot is queued and the filter reset to All rather than being selected directly.
 * Unlike a plain Unit return, invoke returns whatever invokeSuspend returns, which is always Unit
 * here.
 */
package app.ui3;

import java.util.Iterator;
import java.util.List;

import app.analysis.PlayerViewModel;
import app.capture.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ha.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.ShotEvent;

import util.ResultChecks;

public final class SelectShotEvent extends SuspendLambda implements Function2 {
    public final String $shotId;
    public final CaptureSession $session;
    public final PlayerViewModel $state;
    public final Function0 $onSelected;
    public final MutableState $selectedShotId;

    public SelectShotEvent(String shotId, CaptureSession captureSession, PlayerViewModel playerViewModel, Function0 onSelected, MutableState selectedShotId, Continuation continuation) {
        super(2, continuation);
        this.$shotId = shotId;
        this.$session = captureSession;
        this.$state = playerViewModel;
        this.$onSelected = onSelected;
        this.$selectedShotId = selectedShotId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Function0 onSelected = this.$onSelected;
        MutableState selectedShotId = this.$selectedShotId;
        return new SelectShotEvent(this.$shotId, this.$session, this.$state, onSelected, selectedShotId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectShotEvent) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure before any state is touched.
        ResultChecks.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        String shotId = this.$shotId;
        // A null id returns at once, without calling onSelected.
        if (shotId == null) {
            return unit;
        }
        List<ShotEvent> makeEvents = this.$session.getMakeEvents();
        boolean found = false;
        // With no make events there is nothing to select, but onSelected is still called.
        if (makeEvents != null && makeEvents.isEmpty()) {
            this.$onSelected.invoke();
            return unit;
        }
        Iterator<ShotEvent> it = makeEvents.iterator();
        while (true) {
            if (it.hasNext()) {
                // Compares ids with null-aware equality and stops at the first matching event.
                if (Intrinsics.areEqual(it.next().getId(), shotId)) {
                    found = true;
                    break;
                }
            } else {
                break;
            }
        }
        // An id missing from the make events calls onSelected and leaves the view model and
        // selectedShotId unchanged.
        if (!found) {
            this.$onSelected.invoke();
            return unit;
        }
        PlayerViewModel playerViewModel = this.$state;
        HighlightFilter filter = playerViewModel.getFilter();
        HighlightFilter.All all = HighlightFilter.All.INSTANCE;
        // Under a player filter, for example, the code calls queueSegment(shotId, true) and then
        // setFilter(All), so the shot is queued before the filter changes. Under All it calls
        // selectSegment(shotId) directly.
        if (!Intrinsics.areEqual(filter, all)) {
            playerViewModel.queueSegment(shotId, true);
            playerViewModel.setFilter(all);
        } else {
            playerViewModel.selectSegment(shotId);
        }
        float itemSize = HighlightComposablesKt.ItemSize;
        // The id is stored before onSelected runs, so the callback sees the new selection.
        this.$selectedShotId.setValue(shotId);
        this.$onSelected.invoke();
        return unit;
    }
}
