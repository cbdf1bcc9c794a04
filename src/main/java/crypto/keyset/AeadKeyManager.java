/*
 * Wraps a primitive set in a KeysetAeadWrapper, and both class accessors report s9.c_2, the
 * interface the wrapper implements. Its logger records prefix-matched decryption failures in the
 * wrapper.
 */
package crypto.keyset;

import java.util.logging.Logger;

import s9.h_2;

public final class AeadKeyManager implements h_2 {
    public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());

    @Override
    public Class a() {
        return s9.c_2.class;
    }

    @Override
    public Object b(n6.a_2 primitiveSet) {
        KeysetAeadWrapper aeadWrapper = new KeysetAeadWrapper();
        ((KeysetAeadWrapper) aeadWrapper).primitiveSet = primitiveSet;
        return aeadWrapper;
    }

    @Override
    public Class c() {
        return s9.c_2.class;
    }
}
