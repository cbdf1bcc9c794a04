/*
 * A static initializer runs once when the class loads. It builds a one-entry factory map for
 * s9.c_2 with a duplicate check, then registers a key manager built for y_2 and an AeadKeyManager
 * through j_2. A GeneralSecurityException during registration becomes an
 * ExceptionInInitializerError, so the class fails to load.
 */
package crypto.keyset;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import s9.j_2;

import t9.d_2;
import t9.f_2;

import z9.h1_2;
import z9.y_2;

public abstract class KeyTypeRegistry {
    public static final int PRIMARY_INDEX = 0;

    static {
        d_2[] keyFactories = new d_2[]{ new d_2(s9.c_2.class, 9) };
        HashMap keyFactoryMap = new HashMap();
        d_2 factory = keyFactories[PRIMARY_INDEX];
        Class primitiveClass = factory.a;
        // With one factory the map is still empty here, so this check passes; two factories for
        // the same primitive would throw IllegalArgumentException naming that class.
        if (keyFactoryMap.containsKey(primitiveClass)) {
            String message = a8.d_2.h(primitiveClass,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(message);
        }

        keyFactoryMap.put(primitiveClass, factory);
        Class firstPrimitiveClass = keyFactories[PRIMARY_INDEX].a;
        Collections.unmodifiableMap(keyFactoryMap);
        int configNameFieldNumber = h1_2.CONFIG_NAME_FIELD_NUMBER;

        try {
            d_2[] registeredFactories = new d_2[]{ new d_2(s9.c_2.class, 9) };
            f_2 keyManager = new f_2(y_2.class, registeredFactories, 8);
            j_2.f(keyManager, true);
            j_2.g(new AeadKeyManager());
        } catch (GeneralSecurityException e) {
            // Wrapping keeps the checked exception out of the static block, which cannot declare
            // it.
            throw new ExceptionInInitializerError(e);
        }
    }
}
