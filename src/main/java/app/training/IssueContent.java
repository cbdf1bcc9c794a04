/*
 * Composable lambda for one training issue row, with two modes chosen by label. The three-argument
 * constructor builds the content form, which may skip work. The four-argument constructor builds
 * the restart form, which always redraws.
 */
package app.training;

import app.capture.ChangeFlags;
import app.capture.UiComposer;
import kotlin.jvm.functions.Function2;
import lang.UnitResult;
import net.zaltalio.hoopclip.data.TrainingIssue;
import net.zaltalio.hoopclip.data.TrainingRepository;
import net.zaltalio.hoopclip.data.TrainingSession;

public final class IssueContent implements Function2 {
    /**
     * 0 comes from the first constructor and 1 from the second; the second constructor's extra int
     * is not stored.
     */
    public final int label;
    public final TrainingIssue issue;
    public final TrainingSession session;
    public final TrainingRepository repository;

    public IssueContent(TrainingIssue trainingIssue, TrainingSession trainingSession, TrainingRepository trainingRepository) {
        this.label = 0;
        this.issue = trainingIssue;
        this.session = trainingSession;
        this.repository = trainingRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int label = this.label;
        UiComposer composer = (UiComposer) obj;
        Integer changed = (Integer) obj2;
        switch (label) {
            case 0: {
                int intValue = changed;
                // The mask's low bit, and whether its two low bits differ from 2, are passed to
                // decide execution. For example, 3 passes 1 and true, while 2 passes 0 and false.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TrainingScreensKt.IssueRow(this.issue, this.session, this.repository, composer, 0);
                } else {
                    // When execution is declined, the composer skips to the end of this group
                    // instead of redrawing the row.
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            default: {
                changed.getClass();
                // The restart form ignores the incoming mask beyond a null check and recomputes
                // flags from 1.
                int flags = ChangeFlags.updateChangedFlags(1);
                TrainingScreensKt.IssueRow(this.issue, this.session, this.repository, composer, flags);
                return UnitResult.INSTANCE;
            }
        }
    }

    public IssueContent(TrainingIssue trainingIssue, TrainingSession trainingSession, TrainingRepository trainingRepository, int i) {
        this.label = 1;
        this.issue = trainingIssue;
        this.session = trainingSession;
        this.repository = trainingRepository;
    }
}
