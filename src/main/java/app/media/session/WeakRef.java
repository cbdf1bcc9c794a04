/*
 * Plain WeakReference subclass. get() returns null once the referent has been collected.
 */
package app.media.session;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference {
    public WeakRef(Object initialValue) {
        super(initialValue);
    }
}
