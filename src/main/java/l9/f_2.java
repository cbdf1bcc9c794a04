/*
 * AND over a list of e_2 predicates: apply checks them in list order and stops at the first false,
 * so an empty list accepts every input. The list is kept by reference, so later changes to it
 * change apply, equals and hashCode.
 */
package l9;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class f_2 implements e_2, Serializable {
    public final List i;

    public f_2(List list) {
        this.i = list;
    }

    @Override
    public final boolean apply(Object obj) {
        for (int i = 0; i < this.i.size(); i++) {
            if (!((e_2) this.i.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof f_2) {
            return this.i.equals(((f_2) obj).i);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // List hash plus a fixed constant, matching equals, which compares the lists.
        return this.i.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        // For two predicates p and q this builds Predicates.and(p,q), with no space after the
        // comma.
        StringBuilder builder = new StringBuilder("Predicates.");
        StringBuilder arguments = new StringBuilder("and(");
        Iterator it = this.i.iterator();
        boolean first = true;
        while (it.hasNext()) {
            Object next = it.next();
            if (!first) {
                arguments.append(',');
            }
            arguments.append(next);
            first = false;
        }
        arguments.append(')');
        return builder.append(arguments.toString()).toString();
    }
}
