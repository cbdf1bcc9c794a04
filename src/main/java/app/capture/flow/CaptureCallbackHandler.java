/*
 * Implements Function1 as three callbacks, and the constructor used fixes which one runs. Mode 0
 * handles a map keyed by permission name for the camera. Mode 1 fills a lazy list scope with a
 * header and a card for each SessionDayGroup. Mode 2 takes a picked Uri and hands an
 * ImportVideoContinuation to v.o. The Object fields hold different types in each mode, so each
 * branch casts them back to what its own constructor stored. Every branch returns ba.n_2.a.
 */
package app.capture.flow;

import android.net.Uri;

import app.capture2.SessionCardContent;
import app.sessions.DayHeader;
import app.ui2.SessionDayGroup;

import app.capture.g1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.media.session.t_2;

import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.TrainingCameraAngle;
import net.zaltalio.hoopclip.data.TrainingRepository;

import ui.training.ImportVideoContinuation;

import app.coroutines.v;

public final class CaptureCallbackHandler implements Function1 {
    public final int mode;
    /**
     * In mode 0 this is the holder given to updateState, in mode 1 the List of SessionDayGroup,
     * and in mode 2 the first holder passed to ImportVideoContinuation.
     */
    public final Object list;
    public final Object repository;
    public final Object callback;
    public final Object callback2;
    /**
     * Mode 0 reads it as a Boolean flag and clears it, mode 1 passes it into each
     * SessionCardContent, and mode 2 reads a TrainingCameraAngle from it and sets it to null.
     */
    public final g1_2 permissionState;

    public CaptureCallbackHandler(SessionRepository sessionRepository, Function1 function1, g1_2 mutableState, g1_2 mutableState2, g1_2 mutableState3) {
        this.mode = 0;
        this.repository = sessionRepository;
        this.callback = function1;
        this.permissionState = mutableState;
        this.list = mutableState2;
        this.callback2 = mutableState3;
    }

    public CaptureCallbackHandler(List list, SessionRepository sessionRepository, Function1 function1, Function1 function12, g1_2 mutableState) {
        this.mode = 1;
        this.list = list;
        this.repository = sessionRepository;
        this.callback = function1;
        this.callback2 = function12;
        this.permissionState = mutableState;
    }

    public CaptureCallbackHandler(ya.t_2 coroutineScope, g1_2 mutableState, g1_2 mutableState2, TrainingRepository trainingRepository, g1_2 mutableState3) {
        this.mode = 2;
        this.repository = coroutineScope;
        this.permissionState = mutableState;
        this.list = mutableState2;
        this.callback = trainingRepository;
        this.callback2 = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = Boolean.TRUE;
        ba.n_2 unit = ba.n_2.a;
        switch (this.mode) {
            case 0:
                pa.j_2.e("granted", (Map) obj);
                Object obj2 = ((Map) obj).get("android.permission.CAMERA");
                Boolean bool2 = Boolean.TRUE;
                // Both parts must hold: the CAMERA entry must pass the pa.j_2.a check against
                // TRUE, and the holder's flag must be true. A null flag would throw on
                // booleanValue().
                if (pa.j_2.a(obj2, bool2) && ((Boolean) this.permissionState.getValue()).booleanValue()) {
                    this.permissionState.setValue(Boolean.FALSE);
                    // If remainingBytes() returns less than 2000000000, for example 1500000000,
                    // only updateState(list, true) runs and no recording starts. At 2000000000 or
                    // more, startRecording() runs and its id goes to callback.
                    if (((SessionRepository) this.repository).remainingBytes() < 2000000000L) {
                        CaptureScreenKt.updateState((g1_2) this.list, true);
                    } else {
                        ((Function1) this.callback).invoke(((SessionRepository) this.repository).startRecording().getId());
                    }
                } else {
                    // This branch is also reached when the camera entry matches but the flag was
                    // already false. The flag then stays false, and callback2 is left alone
                    // because the check below fails.
                    this.permissionState.setValue(Boolean.FALSE);
                    // Only a CAMERA entry that is missing or fails the check against TRUE sets the
                    // callback2 holder to TRUE.
                    if (!pa.j_2.a(((Map) obj).get("android.permission.CAMERA"), bool2)) {
                        ((g1_2) this.callback2).setValue(bool);
                    }
                }
                return unit;
            case 1:
                m1.g_2 lazyListScope = (m1.g_2) obj;
                pa.j_2.e("$this$LazyColumn", lazyListScope);
                Iterator it = ((List) this.list).iterator();
                while (it.hasNext()) {
                    SessionDayGroup sessionDayGroup = (SessionDayGroup) it.next();
                    // A group with dayStart 42 adds items keyed "day-42" and "rail-42". Two groups
                    // with the same dayStart would give the same keys.
                    String dayKey = "day-" + sessionDayGroup.dayStart;
                    t_2 header = new t_2(-223929591, new DayHeader(sessionDayGroup, 3), true);
                    // Remember the header's position among the items before adding it.
                    ArrayList headerIndexes = lazyListScope.c;
                    // The index list on the scope is created on first use and then shared by every
                    // later header.
                    if (headerIndexes == null) {
                        headerIndexes = new ArrayList<>();
                        lazyListScope.c = headerIndexes;
                    }
                    headerIndexes.add(Integer.valueOf(lazyListScope.b.i));
                    lazyListScope.X(dayKey, header);
                    // The card gets the repository and both Function1 values from the mode 1
                    // constructor, plus permissionState.
                    lazyListScope.X("rail-" + sessionDayGroup.dayStart, new t_2(1044142636, new SessionCardContent(sessionDayGroup, (SessionRepository) this.repository, (Function1) this.callback, (Function1) this.callback2, this.permissionState), true));
                }
                return unit;
            default:
                Uri uri = (Uri) obj;
                g1_2 mutableState = this.permissionState;
                TrainingCameraAngle trainingCameraAngle = (TrainingCameraAngle) mutableState.getValue();
                // The angle is cleared before the checks, so it is used up even when uri is null
                // and nothing is imported.
                mutableState.setValue(null);
                if (uri != null && trainingCameraAngle != null) {
                    // This runs only with both a Uri and an angle. v.o receives the ya.t_2 value
                    // held in repository, null and 3.
                    v.o((ya.t_2) this.repository, null, new ImportVideoContinuation((g1_2) this.list, (TrainingRepository) this.callback, uri, trainingCameraAngle, (g1_2) this.callback2), 3);
                }
                return unit;
        }
    }
}
