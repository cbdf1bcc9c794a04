/*
 * Dispatches on a variant to render one of seven screen pieces: a session card, an action bar, a
 * navigation button, a clip-time editor, an item row, a pose card and the training screen. The
 * three Object fields carry each case's inputs and invoke casts them back to the types that case
 * expects, so the constructor used must put values in the slots that case reads. Cases 0, 2, 5 and
 * the default delegate to another composable, ignoring the incoming flags and passing e2.b_2.D of
 * a constant, while cases 1, 3 and 4 test the flags with Q and otherwise call T.
 */
package app.analysis.ui;

import app.capture.flow.CaptureScreenKt;
import app.capture2.NavigationTab;
import app.training.TrainingComposables;
import app.training.TrainingScreensKt;
import app.ui3.HighlightComposablesKt;
import app.ui4.ButtonRole;
import app.ui4.ColorPalette;
import app.ui4.ScreensKt;

import app.ui.content.d6_2;
import app.ui.content.n5_2;

import app.capture.l1_2;
import app.capture.s_2;
import app.capture.v1_2;

import helpers.HashAndAppendHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.u_2;
import l1.w_2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.TrainingRepository;

import q2.n_2;
import q2.q_2;

import x2.p_2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    /**
     * first, second and third are untyped slots whose meaning depends on variant; a value placed
     * in the wrong slot fails with a ClassCastException when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always yields variant 0 whatever i is; i is not read.
     */
    public ScreenContentLambda(CaptureSession captureSession, Function0 function0, q_2 modifier, int i) {
        this.variant = 0;
        this.first = captureSession;
        this.second = function0;
        this.third = modifier;
    }

    /**
     * The slot order is swapped here: a call with (a, b, c, x, v) reads back as first = a, second
     * = c, third = b, and x is not read.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
    }

    /**
     * Fixed at variant 4, with kind in third and function0 in second, matching the reads in case
     * 4.
     */
    public ScreenContentLambda(String label, ButtonRole kind, Function0 function0) {
        this.variant = 4;
        this.first = label;
        this.third = kind;
        this.second = function0;
    }

    /**
     * Stores its arguments in call order with no swap, using i as the variant.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                CaptureSession session = (CaptureSession) this.first;
                Function0 onDone = (Function0) this.second;
                q_2 modifier = (q_2) this.third;
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                // The incoming flags are discarded and e2.b_2.D(1) is passed in their place.
                AnalysisComposables.sessionCard(session, onDone, modifier, composer, e2.b_2.D(1));
                break;
            }
            case 1: {
                NavigationTab captureTab = (NavigationTab) this.first;
                Function0 onDone = (Function0) this.second;
                Function0 onStart = (Function0) this.third;
                s_2 composer2 = (s_2) obj;
                int changed = (Integer) obj2;
                if (composer2.Q(changed & 1, (changed & 3) != 2)) {
                    q_2 barModifier = androidx.compose.foundation.layout.a_2.k(l1.c_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(n_2.a,
                            1.0f), ColorPalette.barBackground, p_2.a_3)), 16, 0.0f, 2);
                    // The same 12 is used for the row spacing and as the last padding value given
                    // to m, so changing it moves both.
                    float spacing = 12;
                    q_2 paddedModifier = androidx.compose.foundation.layout.a_2.m(barModifier, 0.0f, 8, 0.0f, spacing, 5);
                    w_2 rowPolicy = u_2.a(l1.j_2.g(spacing), q2.b_2.e0, composer2, 6);
                    // Sequence for the row: keyHash from S, then d0, then k(factory) when R is
                    // true or n0 otherwise, then policy, locals, key hash and modifier applied in
                    // that order.
                    int keyHash = Long.hashCode(composer2.S);
                    v1_2 locals = composer2.l();
                    q_2 materialized = q2.a_2.c(composer2, paddedModifier);
                    o3.j_2.l.getClass();
                    o3.n_2 factory = o3.i_2.b;
                    composer2.d0();
                    if (composer2.R) {
                        composer2.k(factory);
                    } else {
                        composer2.n0();
                    }
                    e2.b_2.A(composer2, rowPolicy, o3.i_2.e);
                    e2.b_2.A(composer2, locals, o3.i_2.d);
                    o3.h_2 setKeyHash = o3.i_2.f;
                    // applyKeyHash runs when R is true or when pa.j_2.a reports that the value
                    // from N does not match keyHash.
                    if (composer2.R || !pa.j_2.a(composer2.N(), keyHash)) {
                        HashAndAppendHelper.applyKeyHash(keyHash, composer2, keyHash, setKeyHash);
                    }
                    e2.b_2.A(composer2, materialized, o3.i_2.c);
                    // SETTINGS shows only the done button tied to onDone; every other tab shows
                    // the start-recording button tied to onStart, and FIRST_START adds a skip
                    // button that also calls onStart.
                    if (captureTab == NavigationTab.SETTINGS) {
                        // Every Z call here is matched by a p(false) on the same branch, and the
                        // closing p(true) pairs with the earlier d0; edits to these branches must
                        // keep that pairing.
                        composer2.Z(-1927525033);
                        CaptureScreenKt.TextActionButton("完成", onDone, null, false, null, composer2, 6, 28);
                        composer2.p(false);
                    } else {
                        composer2.Z(-1927425864);
                        CaptureScreenKt.TextActionButton("开始录制", onStart, null, false, null, composer2, 6, 28);
                        if (captureTab == NavigationTab.FIRST_START) {
                            composer2.Z(-1927279389);
                            CaptureScreenKt.StepButton("跳过", onStart, null, false, composer2, 6, 12);
                            composer2.p(false);
                        } else {
                            // The otherwise empty branch still makes a matching Z and p(false)
                            // pair, so both paths issue the same number of calls.
                            composer2.Z(-1927175601);
                            composer2.p(false);
                        }
                        composer2.p(false);
                    }
                    composer2.p(true);
                } else {
                    composer2.T();
                }
                return ba.n_2.a;
            }
            case 2: {
                c3.f_2 icon = (c3.f_2) this.first;
                // The label comes from third and the click handler from second.
                String label = (String) this.third;
                Function0 onClick = (Function0) this.second;
                s_2 composer3 = (s_2) obj;
                ((Number) obj2).intValue();
                HighlightComposablesKt.renderNavButton(icon, label, onClick, (app.capture.Composer) composer3, e2.b_2.D(49));
                break;
            }
            case 3: {
                CaptureSession session2 = (CaptureSession) this.first;
                SessionRepository repo = (SessionRepository) this.second;
                app.capture.ClipPosition started = (app.capture.ClipPosition) this.third;
                s_2 composer4 = (s_2) obj;
                int changed = (Integer) obj2;
                if (composer4.Q(changed & 1, (changed & 3) != 2)) {
                    w_2 column = u_2.a(l1.j_2.c, q2.b_2.e0, composer4, 0);
                    int keyHash = Long.hashCode(composer4.S);
                    v1_2 locals = composer4.l();
                    q_2 materialized = q2.a_2.c(composer4, n_2.a);
                    o3.j_2.l.getClass();
                    o3.n_2 factory = o3.i_2.b;
                    composer4.d0();
                    if (composer4.R) {
                        composer4.k(factory);
                    } else {
                        composer4.n0();
                    }
                    e2.b_2.A(composer4, column, o3.i_2.e);
                    e2.b_2.A(composer4, locals, o3.i_2.d);
                    o3.h_2 setKeyHash = o3.i_2.f;
                    if (composer4.R || !pa.j_2.a(composer4.N(), keyHash)) {
                        HashAndAppendHelper.applyKeyHash(keyHash, composer4, keyHash, setKeyHash);
                    }
                    e2.b_2.A(composer4, materialized, o3.i_2.c);
                    // Shows started.i() as m:ss.t; for 75.37 seconds wholeSeconds is 75, (75.37 -
                    // 75) * 10 truncates to 3, giving 1:15.3.
                    double seconds = started.i();
                    int wholeSeconds = (int) seconds;
                    // A negative time sets wholeSeconds to 0, so the minutes and seconds read
                    // 0:00.
                    if (wholeSeconds < 0) {
                        wholeSeconds = 0;
                    }
                    Object[] parts = new Object[3];
                    int tenths = y8.f_2.k((int) ((seconds - wholeSeconds) * 10), 0, 9);
                    parts[0] = wholeSeconds / 60;
                    parts[1] = wholeSeconds % 60;
                    parts[2] = tenths;
                    String text = "进球时刻 ".concat(String.format("%d:%02d.%d", Arrays.copyOf(parts, 3)));
                    long textColor = ColorPalette.secondaryText;
                    d6_2.b(text, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 384, 0, 131066);
                    float value = (float) started.i();
                    // The object from N is reused unless it is the sentinel e2.l_2.a, in which
                    // case ca.a_2(started, 14) is built, handed to k0 and used as the change
                    // handler.
                    Object remembered = composer4.N();
                    if (remembered == e2.l_2.a) {
                        remembered = new ca.a_2(started, 14);
                        composer4.k0(remembered);
                    }
                    Function1 onValueChange = (Function1) remembered;
                    // The upper bound is the session duration but never below 1.0f, so a
                    // zero-length session still gets ua.b_2(0.0f, 1.0f).
                    float max = Math.max(1.0f, (float) session2.getDuration());
                    n5_2.b(value, onValueChange, null, false, new ua.b_2(0.0f, max), 0, null, null, composer4, 48, 492);
                    // Second line of text comes from the repository hint and uses the same
                    // secondaryText colour as the timestamp.
                    d6_2.b(repo.manualClipHint(), null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer4, 384, 0, 131066);
                    composer4.p(true);
                } else {
                    composer4.T();
                }
                return ba.n_2.a;
            }
            case 4: {
                String action = (String) this.first;
                ButtonRole kind = (ButtonRole) this.third;
                Function0 onAction = (Function0) this.second;
                s_2 composer5 = (s_2) obj;
                int changed = (Integer) obj2;
                if (composer5.Q(changed & 1, (changed & 3) != 2)) {
                    // Unlike the default case in CaptureDialogLambda, this row passes 0 as its
                    // flags.
                    ScreensKt.ItemRow(action, kind, onAction, composer5, 0);
                } else {
                    composer5.T();
                }
                return ba.n_2.a;
            }
            case 5: {
                File video = (File) this.first;
                q_2 modifier3 = (q_2) this.third;
                // second must hold an ArrayList here; any other list type fails the cast.
                ArrayList referenceJoints = (ArrayList) this.second;
                s_2 composer6 = (s_2) obj;
                ((Number) obj2).intValue();
                TrainingScreensKt.UserPoseCard(video, modifier3, referenceJoints, composer6, e2.b_2.D(7));
                break;
            }
            default: {
                // Every variant above 5 lands here, so first must be a TrainingRepository and
                // second a Function1.
                TrainingRepository repo2 = (TrainingRepository) this.first;
                q_2 modifier4 = (q_2) this.third;
                Function1 onSelect = (Function1) this.second;
                s_2 composer7 = (s_2) obj;
                ((Number) obj2).intValue();
                TrainingComposables.TrainingScreen(repo2, modifier4, onSelect, composer7, e2.b_2.D(385));
                break;
            }
        }
        // Shared return for the delegating cases that break out of the switch.
        return ba.n_2.a;
    }
}
