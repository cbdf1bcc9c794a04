// Adapter: kotlin.collections.CollectionsKt under its renamed members (pairs come back as ba.g_2).
package ca;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    /** plus */
    public static ArrayList B0(Collection elements, Iterable more) {
        ArrayList result = new ArrayList(CollectionsKt.plus(elements, more));
        return result;
    }

    /** sorted */
    public static List E0(Iterable elements) {
        return CollectionsKt.sorted(elements);
    }

    /** sortedWith */
    public static List F0(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    /** take */
    public static List H0(Iterable elements, int count) {
        return CollectionsKt.take(elements, count);
    }

    /** toMutableSet */
    public static Set Q0(Iterable elements) {
        return CollectionsKt.toMutableSet(elements);
    }

    /** toSet */
    public static Set R0(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    /** zip, as ba.g_2 pairs */
    public static List S0(Iterable first, Iterable second) {
        List pairs = new ArrayList();
        for (Object pair : CollectionsKt.zip(first, second)) {
            pairs.add(new ba.g_2(((kotlin.Pair) pair).getFirst(), ((kotlin.Pair) pair).getSecond()));
        }
        return pairs;
    }

    /** zipWithNext, as ba.g_2 pairs */
    public static List T0(Iterable elements) {
        List pairs = new ArrayList();
        for (Object pair : CollectionsKt.zipWithNext(elements)) {
            pairs.add(new ba.g_2(((kotlin.Pair) pair).getFirst(), ((kotlin.Pair) pair).getSecond()));
        }
        return pairs;
    }

    /** average of doubles */
    public static double e0(Iterable elements) {
        return CollectionsKt.averageOfDouble(elements);
    }

    /** first */
    public static Object k0(List elements) {
        return CollectionsKt.first(elements);
    }

    /** firstOrNull */
    public static Object l0(List elements) {
        return CollectionsKt.firstOrNull(elements);
    }

    /** getOrNull */
    public static Object m0(int index, List elements) {
        return CollectionsKt.getOrNull(elements, index);
    }

    /** last */
    public static Object r0(List elements) {
        return CollectionsKt.last(elements);
    }

    /** maxOrNull of doubles */
    public static Double u0(Iterable elements) {
        Iterator it = elements.iterator();
        if (!it.hasNext()) {
            return null;
        }
        double max = ((Number) it.next()).doubleValue();
        while (it.hasNext()) {
            max = Math.max(max, ((Number) it.next()).doubleValue());
        }
        return max;
    }

    /** minOrThrow of doubles */
    public static double y0(Iterable elements) {
        Iterator it = elements.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        double min = ((Number) it.next()).doubleValue();
        while (it.hasNext()) {
            min = Math.min(min, ((Number) it.next()).doubleValue());
        }
        return min;
    }
}
