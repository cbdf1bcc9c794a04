/*
 * Builds, once at class load, a set of static content wrappers, each pairing an integer with one
 * lambda instance from ContentLambda, ReviewScreenContent or CommonLambda, and offers
 * SessionDetail. SessionDetail folds its arguments into a flag word and reads the repository's
 * session list through e2.b_2.m. It finds the session with the given id, checks whether that
 * session's video exists, and passes m4_2.a a lambda wrapping GuideContent(onBack) and one
 * wrapping CaptureVideoContent. Afterwards it hands a RestartLambda holding the same arguments to
 * the scope from composer.t(), so the call can be repeated with them.
 */
package app.ui3;

import app.ui.content.m4_2;

import app.capture.a2_2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.analysis.ui.ReviewScreenContent;
import app.common.CommonLambda;
import app.capture2.GuideContent;
import app.sessions.RestartLambda;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionRepository;

public abstract class ClipScreens {
    public static final m2.t_2 sessionHeaderContent;
    public static final m2.t_2 tintedIconContent;
    public static final m2.t_2 originalLabelContent;
    public static final m2.t_2 backIconContent;
    public static final m2.t_2 detailBarContent;
    public static final m2.t_2 emptyStateContent;
    public static final m2.t_2 gridHeaderContent;
    public static final m2.t_2 infoRowContent;
    public static final m2.t_2 reassignLabelContent;
    public static final m2.t_2 deleteLabelContent;
    public static final m2.t_2 gridFooterContent;
    public static final m2.t_2 shotFooterContent;
    public static final m2.t_2 exportHighlightsLabelContent;
    public static final m2.t_2 addGoalLabelContent;
    /** The back icon (as backIconContent) under the name the top bar's back button reads (app.capture2.GuideContent). */
    public static final app.media.session.t_2 playbackContent;

    static {
        // Each wrapper below gets its own lambda instance; ContentLambda indices 0 to 6 and
        // ReviewScreenContent indices 6 to 11 pick which body runs.
        CommonLambda sessionHeader = new CommonLambda(29);
        sessionHeaderContent = new m2.t_2(1178978257, sessionHeader, false);
        ContentLambda tintedIcon = new ContentLambda(0);
        tintedIconContent = new m2.t_2(-1205589395, tintedIcon, false);
        ContentLambda originalLabel = new ContentLambda(1);
        originalLabelContent = new m2.t_2(1428005114, originalLabel, false);
        ContentLambda backIcon = new ContentLambda(2);
        backIconContent = new m2.t_2(-519865511, backIcon, false);
        playbackContent = new app.media.session.t_2(-519865511, backIcon, false);
        ReviewScreenContent detailBar = new ReviewScreenContent(6);
        detailBarContent = new m2.t_2(1347513111, detailBar, false);
        ReviewScreenContent emptyState = new ReviewScreenContent(7);
        emptyStateContent = new m2.t_2(-594973515, emptyState, false);
        ReviewScreenContent gridHeader = new ReviewScreenContent(8);
        gridHeaderContent = new m2.t_2(-705790327, gridHeader, false);
        ReviewScreenContent infoRow = new ReviewScreenContent(9);
        infoRowContent = new m2.t_2(718493490, infoRow, false);
        ContentLambda reassignLabel = new ContentLambda(3);
        reassignLabelContent = new m2.t_2(1086905209, reassignLabel, false);
        ContentLambda deleteLabel = new ContentLambda(4);
        deleteLabelContent = new m2.t_2(-1131530974, deleteLabel, false);
        ReviewScreenContent gridFooter = new ReviewScreenContent(10);
        gridFooterContent = new m2.t_2(-1643794805, gridFooter, false);
        ReviewScreenContent shotFooter = new ReviewScreenContent(11);
        shotFooterContent = new m2.t_2(-1662217504, shotFooter, false);
        ContentLambda exportHighlightsLabel = new ContentLambda(5);
        exportHighlightsLabelContent = new m2.t_2(1798029563, exportHighlightsLabel, false);
        ContentLambda addGoalLabel = new ContentLambda(6);
        addGoalLabelContent = new m2.t_2(796973692, addGoalLabel, false);
    }

    public static final void SessionDetail(String sessionId, SessionRepository repo, q2.q_2 modifier,
            Function0 onBack, e2.s_2 composer, int changed) {
        pa.j_2.e("repo", repo);
        pa.j_2.e("onBack", onBack);
        composer.b0(-245009542);
        // Each argument adds one of two bits, depending on whether composer reports it changed:
        // sessionId adds 4 or 2, repo 32 or 16, modifier 256 or 128. onBack adds none, so bit 1024
        // can only come from changed.
        int dirty = changed | (composer.f(sessionId) ? 4 : 2) | (composer.h(repo) ? 32 : 16)
                | (composer.f(modifier) ? 256 : 128);
        boolean available = true;
        // 0x493 is 1171 and 1170 is the same mask without bit 0, so the second argument is false
        // only when bits 2, 16, 128 and 1024 are all set and bit 0 is clear; e.g. changed = 1024
        // with all three checks false gives 1024|2|16|128 = 1170.
        if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            // Linear search keeps the first session whose id equals sessionId; if none matches,
            // element ends as null.
            Iterator iterator = ((List) e2.b_2.m(repo.getSessions(), composer).getValue()).iterator();
            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
            } while (!pa.j_2.a(((CaptureSession) element).getId(), sessionId));
            CaptureSession session = (CaptureSession) element;
            // exists is true only for a found session whose video the repository reports present;
            // a missing session reaches the body lambda as null plus false.
            boolean exists = session == null || !repo.videoExists(session) ? false : available;
            // Shifting by 6 moves the modifier bits 128, 256 and 512 down to 2, 4 and 8, which &
            // 0xe then passes on in the low flag positions.
            int modifierFlags = dirty >> 6;
            q8.r_2.a(false, onBack, composer, 48);
            long background = ((b2.p0_2) composer.j(b2.r0_2.a)).n;
            l1.d0_2 insets = new l1.d0_2();
            m4_2.a(modifier, m2.y_2.d(-635766218, new GuideContent(onBack, 2), composer), null, null, null, 0,
                    background, 0L, insets, m2.y_2.d(717811979, new CaptureVideoContent(session, exists, repo), composer),
                    composer, modifierFlags & 0xe | 0x30000030, 188);
        } else {
            composer.T();
        }
        // The restart lambda keeps the caller's changed value, not dirty, so a repeated call
        // recomputes the argument bits itself.
        a2_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new RestartLambda(sessionId, repo, modifier, onBack, changed, 2);
        }
    }
}
