/*
 * Checks three behaviours of the composition runtime the screens use, each in a fresh activity
 * whose ComposeView gets the content before the main looper is idled. Every composition pass
 * appends what it saw to seen, and each test compares that list after a state or flow change.
 * Changes made outside composition are pushed with sendApplyNotifications, and the looper is idled
 * again so the recomposition runs.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.ComposeView;

import app.media.session.ComposableLambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The renamed Compose runtime as the screens use it, composed in a real ComposeView the way
 * MainActivity sets its content: a remembered state read inside a restartable group recomposes
 * that group (through the restart lambda stored in the scope's d) when the state changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComposeRuntimeTest {
    private final List<String> seen = new ArrayList<>();
    /**
     * Set by counter on each pass that runs its body, so the test can write the remembered state
     * from outside.
     */
    private e2.g1_2 count;

    /** A restartable composable in the shape of the tree's own: b0 ... t().d = restart lambda. */
    private void counter(e2.s_2 composer, int changed) {
        composer = composer.b0(1234);
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            Object remembered = composer.N();
            if (remembered == e2.l_2.a) {
                remembered = e2.b_2.u(0);
                composer.k0(remembered);
            }
            count = (e2.g1_2) remembered;
            seen.add("count " + count.getValue() + (composer.R ? " inserted" : ""));
        } else {
            composer.T();
        }
        e2.a2_2 scope = composer.t();
        if (scope != null) {
            // The lambda stored in scope.d calls counter again with changed | 1 passed through D.
            // Without it the first test's state change would have nothing to rerun, and no "count
            // 1" entry would appear.
            scope.d = (Function2) (c, flags) -> {
                counter((e2.s_2) c, e2.b_2.D(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    private void compose(Function2 content) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent(new ComposableLambda(-401258468, content, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rememberedStateRecomposesItsGroupWhenChanged() {
        compose((c, changed) -> {
            counter((e2.s_2) c, 0);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("count 0 inserted"), seen);

        // Written outside composition, so the apply notification is sent by hand and the looper
        // idled before the second entry is expected.
        count.setValue(1);
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("count 0 inserted", "count 1"), seen);
    }

    @Test
    public void disposableEffectDisposesTheOldKeyBeforeRunningTheNewOne() {
        e2.q1_2 key = e2.b_2.u("a");
        compose((c, changed) -> {
            Object current = key.getValue();
            // The effect is keyed on current. Changing key from "a" to "b" must dispose "a" before
            // starting "b", the three-entry order asserted below. The " ?" suffix would mark a
            // scope other than AnalysisMutation.instance.
            e2.b_2.d(current, (kotlin.jvm.functions.Function1) scope -> {
                seen.add("start " + current + (scope == AnalysisMutation.instance ? "" : " ?"));
                return (Disposable) () -> seen.add("dispose " + current);
            }, (e2.s_2) c);
            return Unit.INSTANCE;
        });
        key.setValue("b");
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start a", "dispose a", "start b"), seen);
    }

    @Test
    public void collectAsStateShowsEachNewValueOfTheFlow() {
        kotlinx.coroutines.flow.MutableStateFlow sessions = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("none");
        compose((c, changed) -> {
            seen.add("sessions " + e2.b_2.m(sessions, (e2.s_2) c).getValue());
            return Unit.INSTANCE;
        });
        sessions.setValue("one");
        // The new flow value is collected on the main looper first; the change it makes is then
        // applied and a second idle recomposes. Only the first and last entries are checked,
        // because the test does not fix how many passes come in between.
        shadowOf(Looper.getMainLooper()).idle();
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sessions one", seen.get(seen.size() - 1));
        assertEquals("sessions none", seen.get(0));
    }
}
