/*
 * Composes the body of a modal bottom sheet for one shot event and passes the results to
 * ReelUi.attributionSheet. Each callback is read back from composer.N. A callback is built again,
 * and handed to k0, only when its input checks report true or N returns the empty marker.
 * Otherwise the object from N is reused as is.
 */
package app.ui3;

import java.io.File;
import java.util.Map;

import app.analysis.PlayerViewModel;
import app.capture.flow.ResetStateAction;
import app.capture.flow.StartCaptureAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

/**
 * Sheet content for one ShotEvent. It builds four remembered callbacks and passes them, with the
 * event's score, to attributionSheet.
 */
public final class ShotEventBottomSheet implements Function3 {
    public final ya.t_2 controller;
    /**
     * The four e2.g1_2 states are split among the callbacks. expandedState is read for the sheet
     * and also handed to StartCaptureAction. selectionState goes to all four callbacks, nameState
     * only to EventNameSaver, and goalState only to SessionAction.
     */
    public final e2.g1_2 expandedState;
    public final ShotEvent event;
    public final e2.g1_2 goalState;
    public final PlayerViewModel viewModel;
    public final SessionRepository repository;
    public final Map scores;
    public final e2.g1_2 selectionState;
    public final CaptureSession session;
    public final String teamName;
    public final File videoFile;
    public final e2.g1_2 nameState;

    public ShotEventBottomSheet(CaptureSession captureSession, ShotEvent shotEvent, Map map, SessionRepository sessionRepository, PlayerViewModel playerViewModel, String str, ya.t_2 coroutineScope, File file, e2.g1_2 mutableState, e2.g1_2 mutableState2, e2.g1_2 mutableState3, e2.g1_2 mutableState4) {
        this.session = captureSession;
        this.event = shotEvent;
        this.scores = map;
        this.repository = sessionRepository;
        this.viewModel = playerViewModel;
        this.teamName = str;
        this.controller = coroutineScope;
        this.videoFile = file;
        this.expandedState = mutableState;
        this.selectionState = mutableState2;
        this.nameState = mutableState3;
        this.goalState = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l1.x_2 ModalBottomSheet = (l1.x_2) obj;
        e2.s_2 composer = (e2.s_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        pa.j_2.e("$this$ModalBottomSheet", ModalBottomSheet);
        if (composer.Q(intValue & 1, (intValue & 17) != 16)) {
            ShotEvent shotEvent = this.event;
            String id = shotEvent.getId();
            Integer num = (Integer) this.scores.get(id);
            // An event id missing from scores gives 0, so a map without the id still produces a
            // score argument.
            int intValue2 = num != null ? num.intValue() : 0;
            boolean booleanValue = ((Boolean) this.expandedState.getValue()).booleanValue();
            // The checks are joined with | rather than ||, so every h and f call runs on each pass
            // even after one of them returns true.
            boolean changed = composer.h(this.viewModel) | composer.h(this.session);
            SessionRepository sessionRepository = this.repository;
            boolean changed2 = changed | composer.h(sessionRepository);
            String str = this.teamName;
            boolean changed3 = changed2 | composer.f(str) | composer.f(shotEvent);
            Object cached = composer.N();
            e2.b1_2 emptyMarker = e2.l_2.a;
            // Remembered callbacks are recreated only when their inputs change
            if (changed3 || cached == emptyMarker) {
                cached = new EventNameSaver(this.selectionState, this.nameState, this.teamName, this.viewModel, this.session, this.repository, this.event);
                composer.k0((Function1) cached);
            }
            Function1 function1 = (Function1) cached;
            boolean changed4 = composer.h(sessionRepository) | composer.h(this.session) | composer.h(this.viewModel) | composer.h(this.controller);
            File file = this.videoFile;
            boolean changed5 = changed4 | composer.h(file) | composer.f(str) | composer.f(shotEvent);
            Object cached2 = composer.N();
            if (changed5 || cached2 == emptyMarker) {
                // controller, expandedState and selectionState are cast to app.coroutines.t_2 and
                // app.capture.g1_2 here, so their runtime types must match or this throws
                // ClassCastException.
                cached2 = new StartCaptureAction(this.event, this.repository, this.session, this.viewModel, (app.coroutines.t_2) this.controller, (app.capture.g1_2) this.expandedState, this.teamName, file, (app.capture.g1_2) this.selectionState);
                composer.k0((Function0) cached2);
            }
            Function0 function0 = (Function0) cached2;
            // This callback is checked against the event alone, so a different selectionState or
            // goalState object does not cause it to be rebuilt.
            boolean changed6 = composer.f(shotEvent);
            Object cached3 = composer.N();
            if (changed6 || cached3 == emptyMarker) {
                cached3 = new app.capture.SessionAction(this.event, this.selectionState, this.goalState, 9);
                composer.k0((Function0) cached3);
            }
            Function0 function02 = (Function0) cached3;
            Object cached4 = composer.N();
            // ResetStateAction has no input check: it is built only when N returns the empty
            // marker and is reused after that.
            if (cached4 == emptyMarker) {
                cached4 = new ResetStateAction((app.capture.g1_2) this.selectionState, 17);
                composer.k0((Function0) cached4);
            }
            // 100663296 is a fixed flag value; the caller's intValue is not forwarded.
            ReelUi.attributionSheet(this.session, this.event, intValue2, this.repository, booleanValue, function1, function0, function02, (Function0) cached4, composer, 100663296);
        } else {
            composer.T();
        }
        return ba.n_2.a;
    }
}
