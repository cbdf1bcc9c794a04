// Adapter: R8-merged statics of several libraries (kotlin stdlib Result/collections, core ContextCompat,
// camerax ImageProxy, play-core bundle keys), each handed on to the served class.
package a;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.camera.core.ImageProxy;
import androidx.core.content.ContextCompat;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class a_2 {
    private a_2() {
    }

    /** ResultKt.throwOnFailure */
    public static void X(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** ResultKt.createFailure */
    public static Object q(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** CollectionsKt.getLastIndex */
    public static int z(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** CollectionsKt.listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> J(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> I(T element) {
        return CollectionsKt.listOf(element);
    }

    /** EnumEntriesKt.enumEntries */
    public static ia.a_2 u(Enum[] values) {
        return new ia.b_2(values);
    }

    /** CollectionsKt.throwIndexOverflow */
    public static void W() {
        CollectionsKt.throwIndexOverflow();
    }

    /** ContextCompat.checkSelfPermission */
    public static int l(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** ImageProxy.toBitmap */
    public static Bitmap p(Object image) {
        return ((ImageProxy) image).toBitmap();
    }

    /** play-core bundle key of one pack: "key:packName" */
    public static String c(String key, String packName) {
        return String.format("%s:%s", key, packName);
    }
}
