/*
 * Holds thirty callbacks in one class: ids 0 to 28 plus a default for any other id. Each callback
 * writes a fixed value to the single captured MutableState, chosen by $r8$classId. The value is
 * null, TRUE, FALSE, NavigationTab.BROWSE, or a boolean written through HomeScreenKt.setFlagState
 * or CaptureScreenKt.updateState. Because only the id decides the value, callers must pair each id
 * with a state whose type fits it.
 */
package app.screen;

import app.capture.MutableState;

import app.capture.flow.CaptureScreenKt;

import app.capture2.NavigationTab;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int $r8$classId;
    /**
     * This is the one state every branch writes, whatever its name suggests.
     */
    public final MutableState $showClubDialog$delegate;

    public StateResetAction(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$showClubDialog$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$showClubDialog$delegate;
        switch (this.$r8$classId) {
            case 0:
                mutableState.setValue(null);
                return unit;
            case 1:
                // Ids 1, 2 and 5 go through setFlagState, writing false for 1 and 2 and true for
                // 5.
                HomeScreenKt.setFlagState(mutableState, false);
                return unit;
            case 2:
                HomeScreenKt.setFlagState(mutableState, false);
                return unit;
            case 3:
                mutableState.setValue(null);
                return unit;
            case 4:
                mutableState.setValue(null);
                return unit;
            case 5:
                HomeScreenKt.setFlagState(mutableState, true);
                return unit;
            case 6:
                // Ids 6, 9, 13 and 17 write TRUE; ids 7, 8, 10 to 12, 14 to 16, 23 and 26 write
                // FALSE.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 18:
                // Ids 0, 3, 4, 18 to 22, and any id outside 0 to 28 store null.
                mutableState.setValue(null);
                return unit;
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(null);
                return unit;
            case 22:
                mutableState.setValue(null);
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 24:
                // Ids 24 and 25 both set the BROWSE tab.
                mutableState.setValue(NavigationTab.BROWSE);
                return unit;
            case 25:
                mutableState.setValue(NavigationTab.BROWSE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                // Ids 27 and 28 cast the state to app.capture.g1_2 before calling updateState; a
                // state of any other type throws ClassCastException here.
                CaptureScreenKt.updateState((app.capture.g1_2) mutableState, false);
                return unit;
            case 28:
                CaptureScreenKt.updateState((app.capture.g1_2) mutableState, false);
                return unit;
            default:
                mutableState.setValue(null);
                return unit;
        }
    }
}
