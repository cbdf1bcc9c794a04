/*
 * Holds the arguments for one renderHighlightScreen call and makes that call each time it is
 * invoked with a composer; the second invoke argument is unboxed and ignored.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.SessionRepository;

/**
 * Replays renderHighlightScreen with nine captured values, in constructor order, and the composer it is
 * invoked with.
 */
public final class SessionSettingsLambda implements Function2 {
    /**
     * $shotTitle and $playerName are both Strings, and three of the callbacks are Function0
     * values. The constructor can therefore receive them in the wrong order without a compile
     * error, and renderHighlightScreen gets whatever sits in each position.
     */
    public final String $shotTitle;
    public final SessionRepository $repository;
    public final AppPreferences $preferences;
    public final q2.q_2 $modifier;
    public final String $playerName;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function1 $onNameChange;
    public final Function0 $onConfirm;

    public SessionSettingsLambda(String str, SessionRepository sessionRepository, AppPreferences appPreferences, q2.q_2 modifier, String str2, Function0 function0, Function0 function02, Function1 function1, Function0 function03, int i) {
        this.$shotTitle = str;
        this.$repository = sessionRepository;
        this.$preferences = appPreferences;
        this.$modifier = modifier;
        this.$playerName = str2;
        this.$onClick = function0;
        this.$onDismiss = function02;
        this.$onNameChange = function1;
        this.$onConfirm = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        e2.s_2 composer = (e2.s_2) obj;
        ((Integer) obj2).intValue();
        // Flags come from the fixed value 115015681 through D, not from a captured field;
        // renderHighlightScreen is given no default mask.
        int changedFlags = e2.b_2.D(115015681);
        // The composer is cast to app.capture.Composer here, so the object passed to invoke must
        // be of that type or the cast throws ClassCastException.
        HighlightComposablesKt.renderHighlightScreen(this.$shotTitle, this.$repository, this.$preferences, this.$modifier, this.$playerName, this.$onClick, this.$onDismiss, this.$onNameChange, this.$onConfirm, (app.capture.Composer) composer, changedFlags);
        return ba.n_2.a;
    }
}
