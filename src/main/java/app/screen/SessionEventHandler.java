/*
 * Handles one event chosen by kind. Kind 0 takes a completed session id, kind 1 a session id to
 * open, and kind 2 a video Uri. Kinds 0 and 1 clear statusState; when they act, they set the
 * MutableIntHolder in scope to 1 and put the id in pendingState. Kind 2 is set only by the second
 * constructor and launches an AppCoroutineTask on the CoroutineScope held in scope.
 */
package app.screen;

import android.net.Uri;

import app.capture.MutableState;
import app.capture.MutableIntHolder;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.SessionStatus;

import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineBuilders;
import app.viewmodel.AppCoroutineTask;
import app.reflect.Intrinsics;

import kotlin.Unit;

public final class SessionEventHandler implements Function1 {
    public final MutableState statusState;
    /**
     * Holds a MutableIntHolder for kinds 0 and 1 and a CoroutineScope for kind 2. invoke casts it
     * by kind, so the first constructor must be used with kind 0 or 1.
     */
    public final Object scope;
    public final SessionRepository repository;
    public final MutableState pendingState;
    public final int kind;

    public SessionEventHandler(SessionRepository repository, MutableState statusState, MutableIntHolder indexState, MutableState pendingState, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.statusState = statusState;
        this.scope = indexState;
        this.pendingState = pendingState;
    }

    public SessionEventHandler(CoroutineScope coroutineScope, SessionRepository sessionRepository, MutableState mutableState, MutableState mutableState2) {
        this.kind = 2;
        this.scope = coroutineScope;
        this.repository = sessionRepository;
        this.statusState = mutableState;
        this.pendingState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                String completedId = (String) obj;
                // Throws on a null id before any state changes.
                Intrinsics.checkNotNullParameter("completedId", completedId);
                repository.dismissAnalysisSheet();
                statusState.setValue(null);
                HomeScreenKt.setIndexState((MutableIntHolder)scope, 1);
                pendingState.setValue(completedId);
                return Unit.INSTANCE;
            case 1:
                String id = (String) obj;
                Intrinsics.checkNotNullParameter("id", id);
                statusState.setValue(null);
                Object alsoMatch;
                // Linear scan for the first session whose id equals the argument. With no match,
                // alsoMatch ends as null.
                Iterator it = ((Iterable)repository.getSessions().getValue()).iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((CaptureSession) next).getId(), id)) {
                            alsoMatch = next;
                            break;
                        }
                    } else {
                        alsoMatch = null;
                        break;
                    }
                }
                CaptureSession matched = (CaptureSession) alsoMatch;
                // A missing session and one that is not READY both leave the index and the pending
                // id unchanged, though statusState has already been cleared.
                if ((matched != null ? matched.getStatus() : null) == SessionStatus.READY) {
                    HomeScreenKt.setIndexState((MutableIntHolder)scope, 1);
                    pendingState.setValue(id);
                }
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Uri uri = (Uri) obj;
                // A null Uri launches nothing.
                if (uri != null) {
                    CoroutineBuilders.launch(coroutineScope, null, new AppCoroutineTask(repository, statusState, uri, pendingState, null, 6), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
