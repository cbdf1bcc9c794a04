// Stand-in: the key proto class the Aead key manager of crypto.keyset.KeyTypeRegistry is registered under
// (only its class literal is used).
package z9;

public final class y_2 {
    private y_2() {
    }
}
