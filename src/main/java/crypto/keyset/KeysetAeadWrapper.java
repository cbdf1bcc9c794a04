/*
 * Encrypts with the primary entry of a primitive set and decrypts by trying candidate entries in
 * turn. Encryption emits the primary's prefix followed by its ciphertext. Decryption first tries
 * entries found by the ciphertext's first 5 bytes, then entries under s9.b_2.a on the whole
 * ciphertext, and throws only when all of them fail. primitiveSet must be assigned, as
 * AeadKeyManager does, before either method runs.
 */
package crypto.keyset;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import s9.f_2;

public final class KeysetAeadWrapper implements s9.c_2 {
    /**
     * Public and set after construction; if it is left null, both methods throw
     * NullPointerException on first use.
     */
    public n6.a_2 primitiveSet;

    @Override
    public byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        n6.a_2 primitives = this.primitiveSet;
        // Output is the primary key's prefix followed by its ciphertext.
        byte[][] parts = new byte[2][];
        parts[0] = ((f_2) primitives.U).a();
        s9.c_2 primary = (s9.c_2) ((f_2) primitives.U).a;
        parts[1] = primary.a(plaintext, associatedData);
        return x.c_2.G(parts);
    }

    @Override
    public byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        n6.a_2 primitives = this.primitiveSet;
        // Keys whose 5-byte prefix matches are tried first, then keys without a prefix.
        if (ciphertext.length > 5) {
            byte[] ciphertextPrefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] ciphertextSuffix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            Iterator<f_2> matching = ((List<f_2>) primitives.L(ciphertextPrefix)).iterator();

            while (matching.hasNext()) {
                f_2 entry = matching.next();

                try {
                    return ((s9.c_2) entry.a).b(ciphertextSuffix, associatedData);
                } catch (GeneralSecurityException e) {
                    Logger logger = AeadKeyManager.logger;
                    String message = "ciphertext prefix matches a key, but cannot decrypt: " + e.toString();
                    logger.info(message);
                }
            }
        }

        // Entries looked up under s9.b_2.a receive the whole ciphertext, prefix bytes included.
        Iterator<f_2> rawEntries = ((List<f_2>) primitives.L(s9.b_2.a)).iterator();

        while (rawEntries.hasNext()) {
            f_2 entry = rawEntries.next();

            // Failures here are skipped without logging, and the loop moves to the next entry.
            try {
                return ((s9.c_2) entry.a).b(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
            }
        }

        // Reached when no entry decrypts, including when both lookups return nothing.
        throw new GeneralSecurityException("decryption failed");
    }
}
