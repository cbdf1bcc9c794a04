// Stand-in: Tink's KeyTypeManager of the keyset API this tree was built with: the key proto class it
// manages, the factories of its primitives and which key type (kind).
package t9;

public final class f_2 {
    public final Class keyClass;
    public final d_2[] factories;
    public final int kind;

    public f_2(Class keyClass, d_2[] factories, int kind) {
        this.keyClass = keyClass;
        this.factories = factories;
        this.kind = kind;
    }
}
