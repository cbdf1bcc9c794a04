// Stand-in: Tink's Registry of the keyset API this tree was built with (f = registerKeyManager,
// g = registerPrimitiveWrapper). A key type or primitive already taken by another class is refused.
package s9;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

import t9.f_2;

public final class j_2 {
    public static final ConcurrentHashMap<Class, f_2> keyManagers = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Class, Boolean> newKeyAllowed = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Class, h_2> wrappers = new ConcurrentHashMap<>();

    private j_2() {
    }

    public static synchronized void f(f_2 manager, boolean allowNewKeys) throws GeneralSecurityException {
        f_2 existing = keyManagers.putIfAbsent(manager.keyClass, manager);
        if (existing != null && existing.kind != manager.kind) {
            throw new GeneralSecurityException("key type " + manager.keyClass.getName() + " is already registered with another manager");
        }
        newKeyAllowed.put(manager.keyClass, allowNewKeys);
    }

    public static synchronized void g(h_2 wrapper) throws GeneralSecurityException {
        h_2 existing = wrappers.putIfAbsent(wrapper.a(), wrapper);
        if (existing != null && existing.getClass() != wrapper.getClass()) {
            throw new GeneralSecurityException("primitive " + wrapper.a().getName() + " already has another wrapper");
        }
    }
}
