/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods by reflection, once, when
 * the class loads, and keeps them in static fields. Either field stays null when no matching
 * public method is found.
 */
package app.util;

import java.lang.reflect.Method;

import app.reflect.Intrinsics;

public abstract class ThrowableMethods {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method getSuppressed = null;
        Method addSuppressed = null;

        // addSuppressed must take exactly one parameter of type Throwable; the first such match in
        // getMethods order wins.
        for(int i = 0; i < methods.length; ++i) {
            Method candidate = methods[i];
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue("getParameterTypes(...)", parameterTypes);
                Class singleParameter;
                if (parameterTypes.length == 1) {
                    singleParameter = parameterTypes[0];
                } else {
                    singleParameter = null;
                }

                if (Intrinsics.areEqual(singleParameter, Throwable.class)) {
                    addSuppressed = candidate;
                    break;
                }
            }
        }

        addSuppressedMethod = addSuppressed;

        // getSuppressed is matched by name only, with no check on its parameters; the first method
        // with that name is kept.
        for(int i = 0; i < methods.length; ++i) {
            Method candidate = methods[i];
            if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                getSuppressed = candidate;
                break;
            }
        }

        getSuppressedMethod = getSuppressed;
    }
}
