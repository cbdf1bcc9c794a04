// Stand-in: Tink's KeyTypeManager.PrimitiveFactory of the keyset API this tree was built with: the primitive
// class it makes (a) and which implementation (kind).
package t9;

public final class d_2 {
    public final Class a;
    public final int kind;

    public d_2(Class primitiveClass, int kind) {
        this.a = primitiveClass;
        this.kind = kind;
    }
}
