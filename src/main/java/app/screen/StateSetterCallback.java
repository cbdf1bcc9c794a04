/*
 * Stores the callback's argument, or a value derived from it, into the captured MutableState, with
 * $r8$classId choosing how the argument is cast and checked. String, ResultItem and Throwable
 * arguments pass through checkNotNullParameter first. Booleans are unboxed and then boxed again. A
 * MillisValue is copied into a new instance. For a Throwable, only its message is stored.
 */
package app.screen;

import app.capture.MutableState;

import app.reflect.Intrinsics;

import app.training.ResultItem;

import app.units.MillisValue;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StateSetterCallback implements Function1 {
    public final int $r8$classId;
    public final MutableState $tmp0;

    public StateSetterCallback(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$tmp0 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                MillisValue millisValue = (MillisValue) obj;
                // The state receives a new MillisValue built from the incoming millis, not the
                // argument object itself.
                this.$tmp0.setValue(new MillisValue(millisValue.millis));
                break;
            case 1:
                String str = (String) obj;
                // The String branches for ids 1, 2, 3, 5, 8 and 9 all do the same thing: check the
                // value under the name "it", then store it.
                Intrinsics.checkNotNullParameter("it", str);
                this.$tmp0.setValue(str);
                break;
            case 2:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str2);
                this.$tmp0.setValue(str2);
                break;
            case 3:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str3);
                this.$tmp0.setValue(str3);
                break;
            case 4:
                // Unboxing a null Boolean throws NullPointerException, so the boolean branches
                // cannot store null either.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.$tmp0.setValue(Boolean.valueOf(booleanValue));
                break;
            case 5:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str4);
                this.$tmp0.setValue(str4);
                break;
            case 6:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                this.$tmp0.setValue(Boolean.valueOf(booleanValue2));
                break;
            case 7:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter("it", th);
                // getMessage() may return null, so the state can receive null even though the
                // Throwable itself was checked.
                this.$tmp0.setValue(th.getMessage());
                break;
            case 8:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str5);
                this.$tmp0.setValue(str5);
                break;
            case 9:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter("it", str6);
                this.$tmp0.setValue(str6);
                break;
            default:
                // Any id above 9 lands here and expects a ResultItem.
                ResultItem resultItem = (ResultItem) obj;
                Intrinsics.checkNotNullParameter("it", resultItem);
                this.$tmp0.setValue(resultItem);
                break;
        }
        return Unit.INSTANCE;
    }
}
