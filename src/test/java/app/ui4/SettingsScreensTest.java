/*
 * Renders the settings panel, the profile header and the preferences screen into a ComposeView and
 * checks that each action on screen ends up in AppPreferences. Most checks read a fresh
 * AppPreferences built on the same context, so they see stored values rather than only the
 * in-memory instance. all reads the most recent dialog while it is showing and the screen
 * otherwise, so once a dialog opens every helper acts inside it alone. click finds a node by its
 * whole text, while press and withAction find nodes by action or property key, for controls
 * without text. Every helper reaches the nodes through all, which drains the main looper first.
 */
package app.ui4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import app.auth.AuthManager;
import app.legal.LegalDocuments;
import app.legal.LegalSection;
import app.media.session.ComposableLambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.EventKind;
import net.zaltalio.hoopclip.data.EventSource;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

import net.zaltalio.hoopclip.StartTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J2 (consent page and legal pages), J11 (profile header) and J12 (settings) on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsScreensTest {
    private Context context;
    private AppPreferences preferences;
    private ComponentActivity activity;
    private ComposeView view;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Built on the application context, the same one the fresh instances read back from later.
        preferences = new AppPreferences(context);
        // The screens are shown in this activity, and its context also gets the memory info in the
        // settings test.
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    private void show(Function2<Composer, Integer, Unit> content) {
        view = new ComposeView(activity);
        activity.setContentView(view);
        // The wrapper's own changed value is dropped and 0 is passed to the content.
        view.setContent(new ComposableLambda(-1, (Function2) (c, changed) -> content.invoke((Composer) c, 0), true));
    }

    /** The nodes of the screen, or of the open dialog when there is one. */
    private List<SemanticsNode> all() {
        // Drains the main looper so the composition after the last action is in place.
        shadowOf(Looper.getMainLooper()).idle();
        List<SemanticsNode> into = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is considered. When it is closed or none was shown, the
        // screen's view is read.
        StartTest.collect(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : view, into);
        return into;
    }

    private static <T> T get(SemanticsNode node, SemanticsPropertyKey<T> key) {
        return node.getConfig().contains(key) ? node.getConfig().get(key) : null;
    }

    /**
     * Returns "" rather than null when there is no text, so click can compare with equals directly
     * and screenText writes an empty line.
     */
    private static String text(SemanticsNode node) {
        List<AnnotatedString> texts = get(node, SemanticsProperties.INSTANCE.getText());
        StringBuilder s = new StringBuilder();
        if (texts != null) for (AnnotatedString t : texts) s.append(t.getText());
        return s.toString();
    }

    private String screenText() {
        StringBuilder s = new StringBuilder();
        // One line per node, so contains checks search the whole screen at once.
        for (SemanticsNode node : all()) s.append(text(node)).append('\n');
        return s.toString();
    }

    /** Clicks the clickable node that holds the text (or the text's nearest clickable ancestor). */
    private void click(String label) {
        for (SemanticsNode node : all()) {
            // The whole text must match. A node whose text merely contains the label is not
            // clicked.
            if (!text(node).equals(label)) continue;
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                AccessibilityAction action = get(n, SemanticsActions.INSTANCE.getOnClick());
                if (action != null) {
                    assertTrue((Boolean) ((Function0) action.getAction()).invoke());
                    return;
                }
            }
        }
        // The failure message lists every line of text currently on screen.
        throw new AssertionError("nothing clickable shows " + label + " in:\n" + screenText());
    }

    private static void press(SemanticsNode node) {
        // Expects the node to carry a click action. Callers pass nodes found through withAction.
        assertTrue((Boolean) ((Function0) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke());
    }

    /**
     * The key may be an action or a plain property such as ToggleableState. Results keep
     * collection order, which the tests index into.
     */
    private List<SemanticsNode> withAction(SemanticsPropertyKey<?> key) {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode node : all()) if (node.getConfig().contains(key)) found.add(node);
        return found;
    }

    @Test
    public void acceptingTheConsentPageStoresTheAcceptance() {
        // The panel first shows the consent page, since nothing has been accepted in this fresh
        // preferences store.
        show((c, changed) -> { ScreensKt.SettingsPanel(preferences, Modifier.Companion, c, 0); return Unit.INSTANCE; });
        assertTrue(screenText().contains("欢迎使用我要灌篮"));
        assertFalse(preferences.getHasAcceptedLegal().getValue());

        click("同意并继续");
        assertTrue(preferences.getHasAcceptedLegal().getValue());
        // A fresh instance also reads the acceptance, so it was stored and not only held in
        // memory.
        assertTrue(new AppPreferences(context).getHasAcceptedLegal().getValue());
    }

    @Test
    public void aLegalPageOpensWithItsSectionsAndGoesBack() {
        show((c, changed) -> { ScreensKt.SettingsPanel(preferences, Modifier.Companion, c, 0); return Unit.INSTANCE; });
        click("隐私政策");
        String page = screenText();
        // The legal page replaces the consent page instead of showing over it.
        assertFalse(page.contains("同意并继续"));
        // Each section title of the privacy document must appear on the page.
        for (LegalSection section : LegalDocuments.privacy.sections) assertTrue(page.contains(section.title));

        // The page's first clickable is its back arrow.
        press(withAction(SemanticsActions.INSTANCE.getOnClick()).get(0));
        // Going back restores the consent page.
        assertTrue(screenText().contains("同意并继续"));
        // Opening and leaving a legal page does not count as acceptance.
        assertFalse(preferences.getHasAcceptedLegal().getValue());
    }

    @Test
    public void nameAndBioEditedInTheProfileHeaderAreSavedAndShown() {
        // The header shows the default display name while none has been saved.
        show((c, changed) -> { ScreensKt.ProfileHeader(preferences, 2, 8, Modifier.Companion, c, 0, 0); return Unit.INSTANCE; });
        assertTrue(screenText().contains(AppPreferences.DEFAULT_DISPLAY_NAME));

        // Clicking the name opens an edit dialog. From here until "好" is clicked, all reads that
        // dialog.
        click(AppPreferences.DEFAULT_DISPLAY_NAME);
        // Sets the text of the first editable field, which is the one in the open dialog.
        setFieldText("三分王");
        click("好");
        // The bio is edited the same way, through its own dialog.
        click(AppPreferences.DEFAULT_BIO);
        setFieldText("每周三练投篮");
        click("好");

        String header = screenText();
        assertTrue(header.contains("三分王"));
        assertTrue(header.contains("每周三练投篮"));
        AppPreferences reread = new AppPreferences(context);
        // Both edits were stored, as a fresh instance reads them back.
        assertEquals("三分王", reread.getDisplayName().getValue());
        assertEquals("每周三练投篮", reread.getBio().getValue());
    }

    private void setFieldText(String value) {
        // Takes the first node with a SetText action among the current nodes, which is the open
        // dialog's field.
        SemanticsNode field = withAction(SemanticsActions.INSTANCE.getSetText()).get(0);
        Function1 setText = field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction();
        // The new text carries no styling, and the action must report that it applied the text.
        assertTrue((Boolean) setText.invoke(new AnnotatedString(value, java.util.Collections.emptyList())));
    }

    @Test
    public void eachSettingChangedOnScreenIsReadBackByItsUser() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8 GiB of total memory: 8 << 30 = 8,589,934,592 bytes.
        memory.totalMem = 8L << 30;
        // Both the application context and the activity report the same memory, whichever one the
        // screen or the preferences query.
        for (Context c : new Context[] {context, activity}) {
            shadowOf((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        }
        SessionRepository repository = new SessionRepository(context, preferences);
        show((c, changed) -> {
            // An AuthManager with no overridden members is passed along with two nulls, so the
            // screen's settings section is exercised without sign-in.
            ScreensKt.PreferencesScreen(preferences, repository, new AuthManager() { }, null, null, c, 0, 24);
            return Unit.INSTANCE;
        });

        // The two switches: 边录边分析 (on by default), then 集锦 (off by default).
        assertTrue(preferences.effectiveLiveAnalysisEnabled());
        // Nodes with a toggle state are the switches. Their order puts live analysis first and
        // time sections second.
        List<SemanticsNode> switches = withAction(SemanticsProperties.INSTANCE.getToggleableState());
        assertEquals(2, switches.size());
        press(switches.get(0));
        // The list is collected again after the first press, so the second press acts on the nodes
        // as they stand after that change.
        press(withAction(SemanticsProperties.INSTANCE.getToggleableState()).get(1));
        // Fresh instances confirm both switch changes were stored: live analysis off and time
        // sections on.
        assertFalse(new AppPreferences(context).effectiveLiveAnalysisEnabled());
        assertTrue(new AppPreferences(context).getHighlightTimeSections().getValue());

        // 切片时长: 7 s before and 3 s after a make.
        click("切片时长");
        // Clicking "切片时长" opens a dialog with two sliders, the seconds before a make and the
        // seconds after it, set to 7 and 3 on the next lines.
        List<SemanticsNode> sliders = withAction(SemanticsActions.INSTANCE.getSetProgress());
        assertEquals(2, sliders.size());
        ((Function1) sliders.get(0).getConfig().get(SemanticsActions.INSTANCE.getSetProgress()).getAction()).invoke(7f);
        ((Function1) withAction(SemanticsActions.INSTANCE.getSetProgress()).get(1).getConfig()
                .get(SemanticsActions.INSTANCE.getSetProgress()).getAction()).invoke(3f);
        // The summary line shows the two new values.
        assertTrue(screenText().contains("进球前 7 秒 · 进球后 3 秒"));

        // A make whose middle time is 20 s.
        ShotEvent make = new ShotEvent("m", 0.0, 20.0, 0.0, EventKind.MAKE, 0.9, EventSource.AUTO, "", null, false);
        // A new repository on fresh preferences reads the stored 7 s and 3 s.
        Pair<Double, Double> clip = new SessionRepository(context, new AppPreferences(context)).clipRange(make, 60.0);
        // The clip runs from 20 − 7 = 13 s to 20 + 3 = 23 s.
        assertEquals(13.0, clip.getFirst(), 1e-9);
        assertEquals(23.0, clip.getSecond(), 1e-9);
    }
}
