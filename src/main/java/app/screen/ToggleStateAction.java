/*
 * Puts navigation and play/pause callbacks in one class, chosen by $r8$classId. Ids 0, 1 and 2 set
 * the selected index to 0, 2 and 3 and clear the other three captured states; NavigationBarContent
 * remembers these as its item actions. The four-argument constructor fixes the id at 3, and id 3
 * or any id above 2 runs the toggle. The toggle reads the boolean in $isWelcomeVisible$delegate as
 * the playing flag, pauses or resumes the player reached through $refreshSessions$delegate, flips
 * that flag, and reports the position and new playing state to an optional Function2 held in
 * $pauseCallback.
 */
package app.screen;

import app.capture.CallbackHolder;
import app.capture.MutableIntHolder;
import app.capture.MutableState;

import app.ui2.SessionScreensKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleStateAction implements Function0 {
    public final int $r8$classId;
    public final MutableState $isWelcomeVisible$delegate;
    public final MutableState $refreshSessions$delegate;
    public final MutableState $pauseCallback;
    /**
     * The navigation branches set this index; the toggle branch resets it to 0 when it rewinds.
     */
    public final MutableIntHolder $selectedTab$delegate;

    public ToggleStateAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableIntHolder mutableIntHolder) {
        this.$r8$classId = 3;
        this.$isWelcomeVisible$delegate = mutableState;
        this.$refreshSessions$delegate = mutableState2;
        this.$pauseCallback = mutableState3;
        this.$selectedTab$delegate = mutableIntHolder;
    }

    public ToggleStateAction(MutableIntHolder mutableIntHolder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.$r8$classId = i;
        this.$selectedTab$delegate = mutableIntHolder;
        this.$isWelcomeVisible$delegate = mutableState;
        this.$refreshSessions$delegate = mutableState2;
        this.$pauseCallback = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$isWelcomeVisible$delegate;
        switch (this.$r8$classId) {
            case 0:
                // Each navigation branch sets the index first and then nulls the three states.
                HomeScreenKt.setIndexState(this.$selectedTab$delegate, 0);
                mutableState.setValue(null);
                this.$refreshSessions$delegate.setValue(null);
                this.$pauseCallback.setValue(null);
                return unit;
            case 1:
                HomeScreenKt.setIndexState(this.$selectedTab$delegate, 2);
                mutableState.setValue(null);
                this.$refreshSessions$delegate.setValue(null);
                this.$pauseCallback.setValue(null);
                return unit;
            case 2:
                HomeScreenKt.setIndexState(this.$selectedTab$delegate, 3);
                mutableState.setValue(null);
                this.$refreshSessions$delegate.setValue(null);
                this.$pauseCallback.setValue(null);
                return unit;
            default:
                // The flag must hold a non-null Boolean, or unboxing throws.
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                MutableState mutableState2 = this.$refreshSessions$delegate;
                // The callback is read from the state on every toggle, so swapping it takes effect
                // on the next call, and a null value simply skips the report.
                CallbackHolder callbackHolder = this.$pauseCallback;
                if (booleanValue) {
                    SessionScreensKt.pausePlayer(mutableState2);
                    mutableState.setValue(Boolean.FALSE);
                    Function2 function2 = (Function2) callbackHolder.getValue();
                    if (function2 != null) {
                        // The position is read after pausing, so the callback receives the point
                        // where playback stopped.
                        function2.invoke(SessionScreensKt.getPlayerPosition(mutableState2), Boolean.FALSE);
                    }
                } else {
                    int playerDuration = SessionScreensKt.getPlayerDuration(mutableState2);
                    // Within 150 of the end: rewind to the start before playing again.
                    if (playerDuration > 0 && SessionScreensKt.getPlayerPosition(mutableState2) >= playerDuration - 150) {
                        SessionScreensKt.seekPlayerTo(mutableState2, 0);
                        // The int holder is zeroed along with the seek, so it matches the rewound
                        // position.
                        SessionScreensKt.setIntState(this.$selectedTab$delegate, 0);
                    }
                    SessionScreensKt.resumePlayer(mutableState2);
                    mutableState.setValue(Boolean.TRUE);
                    Function2 function22 = (Function2) callbackHolder.getValue();
                    if (function22 != null) {
                        // The position is read after resuming, so it reflects any rewind that just
                        // happened.
                        function22.invoke(SessionScreensKt.getPlayerPosition(mutableState2), Boolean.TRUE);
                    }
                }
                return unit;
        }
    }
}
