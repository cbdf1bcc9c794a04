/*
 * Runs as a coroutine body that checks whether the player named by the highlight filter is still
 * among the session's scored players, and resets the view model's filter to All when that player
 * is gone. The constructor captures the filter, the session and the view model. create copies them
 * into a fresh instance bound to a new continuation, and invoke runs that copy's invokeSuspend
 * once with Unit. The body has no suspension point, so it finishes within that single call.
 */
package app.ui3;

import java.util.Iterator;
import java.util.List;

import app.analysis.PlayerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ha.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionPlayer;

import util.ResultChecks;

public final class ApplyPlayerFilter extends SuspendLambda implements Function2 {
    public final HighlightFilter $filter;
    public final CaptureSession $session;
    public final PlayerViewModel $state;

    public ApplyPlayerFilter(HighlightFilter highlightFilter, CaptureSession captureSession, PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.$filter = highlightFilter;
        this.$session = captureSession;
        this.$state = playerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CaptureSession captureSession = this.$session;
        PlayerViewModel playerViewModel = this.$state;
        return new ApplyPlayerFilter(this.$filter, captureSession, playerViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ApplyPlayerFilter lambda = (ApplyPlayerFilter) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure. When started through invoke, the
        // result is Unit, so this check passes.
        ResultChecks.throwOnFailure(result);
        String playerId = this.$filter.getPlayerId();
        // A null player id means no player filter is set, so the scored list is not consulted and
        // the filter is left as it is.
        if (playerId != null) {
            List<SessionPlayer> scoredPlayers = this.$session.getScoredPlayers();
            boolean found = false;
            // An empty scored list skips the search and leaves found false. For example, a filter
            // on player "p7" in a session with no scored players falls through to the reset below.
            if (scoredPlayers == null || !scoredPlayers.isEmpty()) {
                Iterator<SessionPlayer> it = scoredPlayers.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // Compares ids with null-aware equality and stops at the first match, so
                        // duplicate ids in the list make no difference.
                        if (Intrinsics.areEqual(it.next().getId(), playerId)) {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // Resets only when no scored player matched. A match leaves the current filter
            // untouched.
            if (!found) {
                this.$state.setFilter(HighlightFilter.All.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
