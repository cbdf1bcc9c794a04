/*
 * Draws a session's stats row, or delegates to a function that draws it, depending on which
 * constructor built the instance. The two-argument constructor sets mode 0, which opens a padded
 * row node and fills it with three stat cells separated by dividers. When the filter names a
 * player, those cells show per-player makes, attempts and percentage; otherwise they show the
 * filtered make count, the session duration and a status label. The three-argument constructor
 * sets mode 1, which calls SessionStatsRow with the stored session and filter.
 */
package highlights;

import app.capture.v1_2;
import app.ui3.HighlightComposablesKt;

import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionStatus;
import net.zaltalio.hoopclip.data.ShootingStats;

public final class SessionStatsContent implements Function2 {
    public final int mode;
    public final CaptureSession session;
    public final HighlightFilter filter;

    /**
     * The changed argument is not stored; mode is fixed at 1, so invoke takes the delegating
     * branch.
     */
    public SessionStatsContent(CaptureSession session, HighlightFilter filter, int changed) {
        this.mode = 1;
        this.session = session;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                app.capture.Composer composer = (app.capture.Composer) obj;
                int changed = (Integer) obj2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    q2.n_2 base = q2.n_2.a;
                    q2.q_2 padded = androidx.compose.foundation.layout.a_2.k(base, 0.0F, 16, 1);
                    l1.w0_2 measurePolicy = l1.v0_2.a(l1.j_2.a, q2.b_2.b0, composer, 0);
                    int keyHash = Long.hashCode(composer.S);
                    v1_2 locals = composer.l();
                    q2.q_2 modifier = q2.a_2.c(composer, padded);
                    o3.j_2.l.getClass();
                    o3.n_2 nodeFactory = o3.i_2.b;
                    composer.d0();
                    if (composer.R) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, measurePolicy, o3.i_2.e);
                    e2.b_2.A(composer, locals, o3.i_2.d);
                    o3.h_2 setKeyHash = o3.i_2.f;
                    if (composer.R || !pa.j_2.a(composer.N(), keyHash)) {
                        a8.d_2.r(keyHash, composer, keyHash, setKeyHash);
                    }
                    e2.b_2.A(composer, modifier, o3.i_2.c);
                    HighlightFilter filter = this.filter;
                    String playerId = filter.getPlayerId();
                    CaptureSession session = this.session;
                    l1.x0_2 rowScope = l1.x0_2.a;
                    // A non-null player id from the filter selects the per-player branch and null
                    // selects the session summary. Each branch opens its own Z group under a
                    // distinct key and calls p(false) before the outer p(true).
                    if (playerId != null) {
                        // Per-player shooting stats.
                        composer.Z(-2007175491);
                        // Labels read makes, shots and hit rate; the first cell passes true where
                        // the others pass false, and each cell gets a modifier from l1.x0_2.a
                        // applied to rowScope and base.
                        ShootingStats stats = session.shootingStats(playerId);
                        HighlightComposablesKt.StatCell(String.valueOf(stats.getMakes()), "命中", true,
                                l1.x0_2.a(rowScope, base), 0L, composer, 432, 16);
                        HighlightComposablesKt.StatDivider(6, composer);
                        HighlightComposablesKt.StatCell(String.valueOf(stats.getAttempts()), "投篮", false,
                                l1.x0_2.a(rowScope, base), 0L, composer, 432, 16);
                        HighlightComposablesKt.StatDivider(6, composer);
                        HighlightComposablesKt.StatCell(stats.getPercentageLabel(), "命中率", false,
                                l1.x0_2.a(rowScope, base), 0L, composer, 432, 16);
                        composer.p(false);
                    } else {
                        // Session-wide summary: makes, duration and status.
                        composer.Z(-2006759440);
                        // The count comes from session.makes(filter), so the filter applies even
                        // when no player is set; the size of that list is shown under the makes
                        // label.
                        HighlightComposablesKt.StatCell(String.valueOf(session.makes(filter).size()), "进球", true,
                                l1.x0_2.a(rowScope, base), 0L, composer, 432, 16);
                        HighlightComposablesKt.StatDivider(6, composer);
                        HighlightComposablesKt.StatCell(session.getDurationLabel(), "时长", false,
                                l1.x0_2.a(rowScope, base), 0L, composer, 432, 16);
                        HighlightComposablesKt.StatDivider(6, composer);
                        SessionStatus status = session.getStatus();
                        String statusLabel;
                        // ANALYZING and HOOP_MARK share the analyzing label; READY maps to done,
                        // INTERRUPTED to interrupted, RECORDING to recording, CANCELED to canceled
                        // and FAILED to failed. Any other status value throws b6.l0_2, so a new
                        // SessionStatus constant without a case here makes invoke throw.
                        switch (status) {
                            case READY:
                                statusLabel = "完成";
                                break;
                            case ANALYZING:
                            case HOOP_MARK:
                                statusLabel = "分析";
                                break;
                            case INTERRUPTED:
                                statusLabel = "中断";
                                break;
                            case RECORDING:
                                statusLabel = "录制";
                                break;
                            case CANCELED:
                                statusLabel = "已取消";
                                break;
                            case FAILED:
                                statusLabel = "失败";
                                break;
                            default:
                                throw new b6.l0_2(0);
                        }
                        // Only the status cell passes q8.r_2.v(20) instead of 0L, and 25008 and 0
                        // as the last two integers instead of 432 and 16.
                        HighlightComposablesKt.StatCell(statusLabel, "状态", false, l1.x0_2.a(rowScope, base),
                                q8.r_2.v(20), composer, 25008, 0);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.T();
                }
                return ba.n_2.a;
            }
            default: {
                app.capture.Composer composer = (app.capture.Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked through getClass(); the value passed
                // on comes from e2.b_2.D(1) instead.
                int changed = e2.b_2.D(1);
                HighlightComposablesKt.SessionStatsRow(this.session, this.filter, composer, changed);
                return ba.n_2.a;
            }
        }
    }

    /**
     * Sets mode 0, so invoke builds the row itself rather than delegating.
     */
    public SessionStatsContent(HighlightFilter filter, CaptureSession session) {
        this.mode = 0;
        this.filter = filter;
        this.session = session;
    }
}
