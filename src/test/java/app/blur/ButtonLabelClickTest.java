/*
 * Composes one button in a real ComposeView under Robolectric, reads its texts from the semantics
 * tree and presses it through the semantics onClick action. The content lambda keeps two values
 * across recompositions through remember. It builds the label from them and hands both to
 * ToggleCounterAction as the click. Every read of the texts idles the main looper first, so the
 * recomposition caused by a click has run before the next assertion. The expected texts pin the
 * counting rule: a click that turns saved on adds one, and a click that turns it off leaves the
 * count as it is.
 */
package app.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.media.session.ComposableLambda;
import app.ui3.ToggleCounterAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A screen piece of the app on screen: the material3 button as the panels call it (u1_2.e) with the
 * app's ButtonLabel as its content and the app's ToggleCounterAction as its click. The click is
 * handled by the app's action, its state change recomposes the piece, and the new text is on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the piece needs no HoopClipApp
public class ButtonLabelClickTest {
    private ComposeView view;

    /**
     * Reads the composer's current slot with N(). Only when that is the sentinel e2.l_2.a is
     * initial stored through k0 and returned. Later passes get back the stored object, so both
     * values outlive recomposition, as the changing texts below require.
     */
    private static Object remember(e2.s_2 composer, Object initial) {
        Object value = composer.N();
        if (value == e2.l_2.a) {
            value = initial;
            composer.k0(value);
        }
        return value;
    }

    private List<SemanticsNode> nodes(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) nodes(child, into);
        return into;
    }

    private List<SemanticsNode> all() {
        // The looper is idled before the tree is read so pending recomposition and layout have
        // run; the view's first child is cast to reach the semantics owner.
        shadowOf(Looper.getMainLooper()).idle();
        ViewRootForTest root = (ViewRootForTest) view.getChildAt(0);
        return nodes(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), new ArrayList<>());
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : all()) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) texts.add(text.getText());
            }
        }
        return texts;
    }

    private void click() {
        for (SemanticsNode node : all()) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                Function0 action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction();
                // The action must report that it handled the click. Only the first clickable node
                // in tree order is pressed, and a tree with none fails the test.
                assertTrue((Boolean) action.invoke());
                return;
            }
        }
        throw new AssertionError("no clickable node");
    }

    @Test
    public void buttonLabelShowsItsTextAndTheClickRecomposesWithTheActionsCount() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent(new ComposableLambda(-401258468, (kotlin.jvm.functions.Function2) (c, changed) -> {
            e2.s_2 composer = (e2.s_2) c;
            e2.g1_2 saved = (e2.g1_2) remember(composer, e2.b_2.u(Boolean.FALSE));
            e2.n1_2 count = (e2.n1_2) remember(composer, new e2.n1_2(0));
            // Worked: saved false and count 0 give "Save 0"; after one click saved is true and
            // count 1, giving "Saved 1".
            String label = ((Boolean) saved.getValue() ? "Saved " : "Save ") + count.i();
            app.ui.content.u1_2.e(new ToggleCounterAction(saved, count, 0), null, false, null, null, null, null,
                    new ComposableLambda(1, new ButtonLabel(label, 1), true), composer, 805306416);
            return Unit.INSTANCE;
        }, true));

        assertEquals(List.of("Save 0"), texts());
        click(); // false -> true counts one
        assertEquals(List.of("Saved 1"), texts());
        click(); // true -> false counts nothing
        assertEquals(List.of("Save 1"), texts());
    }
}
