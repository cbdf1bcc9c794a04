/*
 * Groups four no-argument callbacks in one class, selected by $r8$classId. Id 0 resets an index to
 * 0 and clears the captured states. Ids 1 and 2 save the player position into an int holder,
 * record whether playback was running, pause, and raise a flag. Any other id launches a coroutine
 * task at most once, guarded by a boolean state. The two constructors differ only in the declared
 * type of the $player slot, and each branch casts that slot to the type it needs.
 */
package app.screen;

import app.capture.MutableIntHolder;
import app.capture.MutableState;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import app.ui2.SessionScreensKt;

import app.viewmodel.AppCoroutineTask;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int $r8$classId;
    public final MutableState $shouldResume;
    /**
     * Ids 0 to 2 cast this to MutableIntHolder and the default branch casts it to CoroutineScope;
     * a mismatched object throws ClassCastException on invoke.
     */
    public final Object $player;
    public final MutableState $isPlaying;
    public final MutableState $currentTime;
    public final MutableState $currentValue;

    public ResetStateAction(MutableState mutableState, MutableIntHolder mutableIntHolder, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.$r8$classId = i;
        this.$shouldResume = mutableState;
        this.$player = mutableIntHolder;
        this.$isPlaying = mutableState2;
        this.$currentTime = mutableState3;
        this.$currentValue = mutableState4;
    }

    public ResetStateAction(Object obj, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.$r8$classId = i;
        this.$player = obj;
        this.$shouldResume = mutableState;
        this.$isPlaying = mutableState2;
        this.$currentTime = mutableState3;
        this.$currentValue = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                // The index goes to 0 first; then each remaining state is cleared, with
                // $currentTime set to false through the flag setter rather than to null.
                HomeScreenKt.setIndexState((MutableIntHolder) this.$player, 0);
                this.$shouldResume.setValue(null);
                this.$isPlaying.setValue(null);
                HomeScreenKt.setFlagState(this.$currentTime, false);
                this.$currentValue.setValue(null);
                return unit;
            case 1:
                MutableIntHolder mutableIntHolder = (MutableIntHolder) this.$player;
                MutableState mutableState2 = this.$shouldResume;
                // The position is taken before pausePlayer, so the saved value is the position at
                // the moment of pausing.
                mutableIntHolder.setIntValue(SessionScreensKt.getPlayerPosition(mutableState2));
                MutableState mutableState3 = this.$isPlaying;
                boolean booleanValue = ((Boolean) mutableState3.getValue()).booleanValue();
                MutableState mutableState4 = this.$currentTime;
                // The playing flag is copied into $currentTime before being forced to false, so
                // that state keeps whether playback had been running.
                mutableState4.setValue(Boolean.valueOf(booleanValue));
                SessionScreensKt.pausePlayer(mutableState2);
                mutableState3.setValue(Boolean.FALSE);
                this.$currentValue.setValue(Boolean.TRUE);
                return unit;
            // Runs exactly the same sequence as id 1.
            case 2:
                MutableIntHolder mutableIntHolder2 = (MutableIntHolder) this.$player;
                MutableState mutableState5 = this.$shouldResume;
                mutableIntHolder2.setIntValue(SessionScreensKt.getPlayerPosition(mutableState5));
                MutableState mutableState6 = this.$isPlaying;
                boolean booleanValue2 = ((Boolean) mutableState6.getValue()).booleanValue();
                MutableState mutableState7 = this.$currentTime;
                mutableState7.setValue(Boolean.valueOf(booleanValue2));
                SessionScreensKt.pausePlayer(mutableState5);
                mutableState6.setValue(Boolean.FALSE);
                this.$currentValue.setValue(Boolean.TRUE);
                return unit;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.$player;
                MutableState mutableState = this.$shouldResume;
                // $shouldResume acts as a latch: it becomes true before the launch and is not
                // reset here, so later calls launch nothing while it stays true.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    CoroutineBuilders.launch(coroutineScope, null, new AppCoroutineTask(this.$isPlaying, this.$currentTime, this.$currentValue, mutableState, null, 10), 3);
                }
                return unit;
        }
    }
}
