package app.export;

import net.zaltalio.hoopclip.data.ShootingStats;

/**
 * The texts of the intro and outro cards: the player (or the session) as title, the makes (with
 * shots and hit rate when asked for) as subtitle, the session's time as caption, the app's name as
 * footnote.
 */
public final class ChipContent {
    public final String playerLabel;
    public final ShootingStats stats;
    public final boolean showHitRate;
    public final String caption;
    public final String footnote;

    public ChipContent(final String playerLabel, final ShootingStats stats, final boolean showHitRate,
                       final String caption, final String footnote) {
        this.playerLabel = playerLabel;
        this.stats = stats;
        this.showHitRate = showHitRate;
        this.caption = caption;
        this.footnote = footnote;
    }

    public final String title() {
        return this.playerLabel.isEmpty() ? "全场集锦" : this.playerLabel;
    }

    public final String subtitle() {
        if (this.showHitRate) {
            return "投篮 " + this.stats.getAttempts() + " 次 · 命中 " + this.stats.getMakes() + " 球 · 命中率 " + this.stats.getPercentageLabel();
        }
        return this.stats.getMakes() + " 记进球";
    }
}
