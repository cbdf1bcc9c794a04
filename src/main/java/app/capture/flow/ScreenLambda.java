/*
 * Packs a kind code and four loosely typed slots into one Function2. On invoke it casts the slots
 * back and renders one of five things: a list of session headers with dividers, a player portrait,
 * a session detail, a clip-range navigation row, or a training report. Each constructor fixes
 * which types sit in which slot, so the kind must match the casts in invoke. Kinds 0, 1 and 3 go
 * ahead only when composer.Q returns true and otherwise call composer.T. Kind 2 and the default
 * branch call straight through.
 */
package app.capture.flow;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionPlayer;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;
import net.zaltalio.hoopclip.data.TrainingRepository;

import app.capture.b3_2;
import app.capture.b_2;
import app.capture.g1_2;
import app.capture.l_2;
import app.capture.s_2;

import app.screen.SessionActionCallback;

import app.ui3.ClipScreens;
import app.ui4.ScreensKt;
import ui.StateLambda;

import app.training.TrainingScreensKt;

import a.a_2;

import q2.q_2;

import ba.n_2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0 holds the session list and the repository. The first g1_2 goes to each
     * SessionActionCallback and the second to each SetSessionAction.
     */
    public ScreenLambda(ArrayList arrayList, SessionRepository sessionRepository, g1_2 mutableState, g1_2 mutableState2) {
        this.kind = 0;
        this.first = arrayList;
        this.second = sessionRepository;
        this.third = mutableState;
        this.fourth = mutableState2;
    }

    /**
     * The caller supplies kind here. invoke expects a String, then a SessionRepository for kind 2
     * or a TrainingRepository for any other unhandled value, then a q_2 and a Function0, in that
     * slot order.
     */
    public ScreenLambda(String str, Object obj, q_2 modifier, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.first = str;
        this.second = obj;
        this.third = modifier;
        this.fourth = function0;
    }

    /**
     * For kind 3 the last two states are stored crosswise: mutableState2 goes into fourth and
     * mutableState3 into third. invoke therefore reads values from second and fourth, and hands
     * third to StateLambda.
     */
    public ScreenLambda(AppPreferences appPreferences, g1_2 mutableState, g1_2 mutableState2, g1_2 mutableState3) {
        this.kind = 3;
        this.first = appPreferences;
        this.second = mutableState;
        this.fourth = mutableState2;
        this.third = mutableState3;
    }

    /**
     * Kind 1 puts the session in first and the repository in second, which is the reverse of the
     * kind 0 order.
     */
    public ScreenLambda(SessionRepository sessionRepository, CaptureSession captureSession, SessionPlayer sessionPlayer, ShotEvent shotEvent) {
        this.kind = 1;
        this.second = sessionRepository;
        this.first = captureSession;
        this.third = sessionPlayer;
        this.fourth = shotEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int size;
        n_2 unit2 = n_2.a;
        int i = this.kind;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (i) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Worked bits: with intValue 2, intValue & 1 is 0 and (2 & 3) != 2 is false. With
                // intValue 3 they are 1 and true. The same test gates kinds 1 and 3.
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    ArrayList arrayList = (ArrayList) obj6;
                    SessionRepository sessionRepository = (SessionRepository) obj5;
                    size = arrayList.size();
                    int i2 = 0;
                    int index = 0;
                    // The list is walked by index. A separate count i2 starts at 0 and is used to
                    // tell the first session from the rest.
                    while (index < size) {
                        Object obj7 = arrayList.get(index);
                        index++;
                        int i3 = i2 + 1;
                        // i2 can only go negative through int overflow. In that case a_2.W is
                        // called and, if it returns, throw null raises NullPointerException.
                        if (i2 < 0) {
                            a_2.W();
                            throw null;
                        }
                        CaptureSession captureSession = (CaptureSession) obj7;
                        // Every session after the first is preceded by ScreensKt.Divider, so three
                        // sessions give two dividers. Both branches bracket their work with Z and
                        // p(false), each using its own constant.
                        if (i2 > 0) {
                            composer.Z(1533473436);
                            ScreensKt.Divider(composer, 0);
                            composer.p(false);
                        } else {
                            composer.Z(1533543589);
                            composer.p(false);
                        }
                        String displayTitle = captureSession.getDisplayTitle();
                        // The caption receives true when the repository reports that the session's
                        // video does not exist.
                        String statusCaption = captureSession.statusCaption(!sessionRepository.videoExists(captureSession));
                        boolean h = composer.h(sessionRepository) | composer.h(captureSession);
                        Object N = composer.N();
                        Object obj8 = l_2.a;
                        // The object from composer.N() is reused unless h returned true for the
                        // repository or the session, or the object equals l_2.a. Otherwise a new
                        // SessionActionCallback with 3 is built and passed to composer.k0.
                        if (h || N == obj8) {
                            N = new SessionActionCallback(sessionRepository, captureSession, (g1_2) obj4, 3);
                            composer.k0(N);
                        }
                        Function0 function0 = (Function0) N;
                        boolean h2 = composer.h(captureSession);
                        Object N2 = composer.N();
                        // The second callback follows the same rule, but only the session is
                        // checked.
                        if (h2 || N2 == obj8) {
                            N2 = new SetSessionAction(captureSession, (g1_2) obj3, 0);
                            composer.k0(N2);
                        }
                        CaptureScreenKt.SectionHeader(displayTitle, statusCaption, null, function0, (Function0) N2, composer, 0);
                        i2 = i3;
                    }
                } else {
                    composer.T();
                }
                return unit2;
            case 1:
                s_2 composer2 = (s_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.Q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The portrait file is looked up by session id and player. The fourth argument
                    // is pa.j_2.a applied to the shot's player id and this player's id.
                    app.portrait.Checks.drawPortrait(((SessionRepository) obj5).portraitFile(((CaptureSession) this.first).getId(), (SessionPlayer) obj4), null, 52, pa.j_2.a(((ShotEvent) obj3).getPlayerId(), ((SessionPlayer) obj4).getId()), composer2, 384);
                } else {
                    composer2.T();
                }
                return unit2;
            case 2:
                s_2 composer3 = (s_2) obj;
                ((Number) obj2).intValue();
                ClipScreens.SessionDetail((String) obj6, (SessionRepository) obj5, (q_2) obj4, (Function0) obj3, composer3, b_2.D(3073));
                return unit2;
            case 3:
                s_2 composer4 = (s_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer4.Q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Both states passed to clipSummary must hold a Number, which is read as a
                    // double.
                    String clipSummary = ((AppPreferences) obj6).clipSummary(((Number) ((b3_2) obj5).getValue()).doubleValue(), ((Number) ((b3_2) obj3).getValue()).doubleValue());
                    Object N3 = composer4.N();
                    // Unlike kind 0, no input is checked with h here, so the callback is built
                    // only when N() yields l_2.a.
                    if (N3 == l_2.a) {
                        N3 = new StateLambda((g1_2) obj4, 1);
                        composer4.k0(N3);
                    }
                    ScreensKt.NavigationRow(clipSummary, "影响自动识别与手动补刀的截取范围。", null, false, 0L, null, (Function0) N3, composer4, 1572912, 60);
                } else {
                    composer4.T();
                }
                return unit2;
            default:
                s_2 composer5 = (s_2) obj;
                ((Number) obj2).intValue();
                TrainingScreensKt.TrainingReportScreen((String) obj6, (TrainingRepository) obj5, (q_2) obj4, (Function0) obj3, composer5, b_2.D(3073));
                return unit2;
        }
    }
}
