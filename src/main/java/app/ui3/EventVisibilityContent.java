/*
 * Renders the detail for the selected make event inside an AnimatedVisibility receiver. It takes
 * the id from PlayerViewModel.getCurrentId() and searches the session's make events for it. If one
 * matches, it calls renderShotDetail with that event's index and four click callbacks; otherwise
 * only a Z/p(false) pair runs. Each callback is reused from composer.N() and replaced through k0
 * only when its inputs report a change or the slot still holds e2.l_2.a.
 */
package app.ui3;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.analysis.PlayerViewModel;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

public final class EventVisibilityContent implements Function3 {
    public final PlayerViewModel selection;
    public final CaptureSession session;
    public final Map shotIndexById;
    public final SessionRepository repository;
    public final e2.g1_2 onEdit;
    public final e2.g1_2 onRemove;

    public EventVisibilityContent(PlayerViewModel selection, CaptureSession session, Map shotIndexById,
            SessionRepository repository, e2.g1_2 onEdit, e2.g1_2 onRemove) {
        this.selection = selection;
        this.session = session;
        this.shotIndexById = shotIndexById;
        this.repository = repository;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        e1.k_2 visibilityScope = (e1.k_2) o;
        e2.s_2 composer = (e2.s_2) o1;
        ((Integer) o2).getClass();
        pa.j_2.e("$this$AnimatedVisibility", visibilityScope);
        PlayerViewModel selection = this.selection;
        String selectedId = selection.getCurrentId();
        CaptureSession session = this.session;
        ShotEvent event = null;
        Object found = null;
        // A null current id skips the search and leaves event null, so the else branch runs.
        if (selectedId != null) {
            Iterator<ShotEvent> iterator = session.getMakeEvents().iterator();
            while (iterator.hasNext()) {
                Object candidate;
                Object current = candidate = iterator.next();
                if (pa.j_2.a(((ShotEvent) candidate).getId(), selectedId)) {
                    found = current;
                    break;
                }
            }
            event = (ShotEvent) found;
            found = event;
        }
        if (event != null) {
            // Each branch starts with Z and its own constant and ends with p(false), so the calls
            // stay paired whichever branch runs.
            composer.Z(89462795);
            String id = event.getId();
            Integer integer = (Integer) shotIndexById.get(id);
            // An id missing from shotIndexById gives index 0.
            int shotIndex = integer != null ? integer.intValue() : 0;
            boolean selectionChanged = composer.h(selection);
            SessionRepository repository = this.repository;
            // The step action depends on both selection and repository, hence the OR of both
            // checks; each of the other three depends on one input.
            boolean stepInvalid = selectionChanged | composer.h(repository);
            Object stepAction = composer.N();
            e2.b1_2 empty = e2.l_2.a;
            // Rebuilt when an input changed or the slot is still e2.l_2.a on the first pass;
            // otherwise the stored instance is reused.
            if (stepInvalid || stepAction == empty) {
                stepAction = new ReelStepAction(selection, repository, 2);
                composer.k0(stepAction);
            }
            Function1 onStep = (Function1) (pa.h_2) stepAction;
            boolean toggleInvalid = composer.h(selection);
            Object toggleAction = composer.N();
            if (toggleInvalid || toggleAction == empty) {
                toggleAction = new PlaybackToggleAction(selection, 1);
                composer.k0(toggleAction);
            }
            Function0 onToggle = (Function0) toggleAction;
            // The edit and remove actions are checked against the event itself, so a different
            // selected event rebuilds them around the new event.
            boolean editInvalid = composer.f(event);
            Object editAction = composer.N();
            if (editInvalid || editAction == empty) {
                editAction = new SelectEventAction(event, onEdit, 0);
                composer.k0(editAction);
            }
            Function0 onEditClick = (Function0) editAction;
            boolean removeInvalid = composer.f(event);
            Object removeAction = composer.N();
            if (removeInvalid || removeAction == empty) {
                removeAction = new SelectEventAction(event, onRemove, 1);
                composer.k0(removeAction);
            }
            HighlightComposablesKt.renderShotDetail(session, event, shotIndex, onStep, onToggle, onEditClick,
                    (Function0) removeAction, (app.capture.Composer) composer, 0);
            composer.p(false);
        } else {
            composer.Z(89918309);
            composer.p(false);
        }
        return ba.n_2.a;
    }
}
