/*
 * Process-wide registry that finds initializer classes named in a metadata Bundle and runs each
 * one against the application Context after its dependencies. c hands out one shared instance. a
 * records the discovered classes in set b and starts each of them. b creates an initializer, first
 * runs every dependency it lists, and caches the result in map a keyed by class, so each class is
 * initialized once.
 */
package l8;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.media2.l0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.zaltalio.hoopclip.R;

public final class a_2 {
    public static final Object e;
    public static volatile a_2 d;
    public final Context c;
    public final HashSet b;
    public final HashMap a;

    static {
        e = new Object();
    }

    public a_2(final Context context) {
        // Keeps the application context, so the long-lived instance does not hold on to the
        // caller's context.
        this.c = context.getApplicationContext();
        this.b = new HashSet();
        this.a = new HashMap();
    }

    /**
     * Double-checked locking on e: the volatile d lets most calls skip the lock, and the second
     * check stops racing threads from each creating an instance. The context passed in later calls
     * is ignored.
     */
    public static a_2 c(final Context context) {
        if (a_2.d == null) {
            synchronized (a_2.e) {
                if (a_2.d == null) {
                    a_2.d = new a_2(context);
                }
            }
        }
        return a_2.d;
    }

    // Collects the initializer classes marked in the metadata bundle and runs each of them.
    public final void a(final Bundle bundle) {
        final String startupValue = this.c.getString(R.string.androidx_startup);
        if (bundle == null) {
            return;
        }
        try {
            final HashSet set = new HashSet();
            for (final String key : bundle.keySet()) {
                // Only keys whose string value equals the resource are loaded as class names. A
                // class that is not a b_2 is skipped, but a name that cannot be loaded aborts the
                // scan with l0_2.
                if (startupValue.equals(bundle.getString(key, (String) null))) {
                    final Class<?> initializerClass = Class.forName(key);
                    if (!b_2.class.isAssignableFrom(initializerClass)) {
                        continue;
                    }
                    this.b.add(initializerClass);
                }
            }
            // b is a HashSet, so duplicates collapse and the start order is not defined; only
            // dependencies fix any order.
            final Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                this.b((Class<Object>)(Class<?>)iterator.next(), set);
            }
        }
        catch (final ClassNotFoundException exception) {
            throw new l0_2(exception);
        }
    }

    // Creates an initializer after its dependencies; the set holds classes in progress to detect cycles.
    public final Object b(final Class clazz, final HashSet set) {
        final HashMap results = this.a;
        final boolean tracing = m8.a_2.a();
        try {
            if (tracing) {
                Trace.beginSection(ra.a_2.V(clazz.getSimpleName()));
            }
            // A class already in the set was reached again through its own dependency chain. For A
            // needing B and B needing A, b(A) calls b(B), which calls b(A) and throws
            // IllegalStateException; B's frame and then A's frame wrap it in l0_2.
            if (!set.contains(clazz)) {
                if (!results.containsKey(clazz)) {
                    set.add(clazz);
                    try {
                        final b_2 initializer = (b_2)clazz.getDeclaredConstructor((Class<?>[])new Class[0]).newInstance(new Object[0]);
                        final List dependencies = initializer.a();
                        if (!dependencies.isEmpty()) {
                            for (final Class dependency : (List<Class>) dependencies) {
                                if (!results.containsKey(dependency)) {
                                    this.b(dependency, set);
                                }
                            }
                        }
                        final Object result = initializer.b(this.c);
                        // Removing the class before caching leaves the set holding only the chain
                        // still being built.
                        set.remove(clazz);
                        results.put(clazz, result);
                        return result;
                    }
                    catch (final Throwable throwable) {
                        throw new l0_2(throwable);
                    }
                }
                return results.get(clazz);
            }
            final StringBuilder sb = new StringBuilder("Cannot initialize ");
            sb.append(clazz.getName());
            sb.append(". Cycle detected.");
            throw new IllegalStateException(sb.toString());
        }
        finally {
            Trace.endSection();
        }
    }
}
