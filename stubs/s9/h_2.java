// Stand-in: Tink's PrimitiveWrapper of the keyset API this tree was built with (a = primitive class,
// b = wrap a primitive set, c = input primitive class).
package s9;

public interface h_2 {
    Class a();

    Object b(n6.a_2 primitiveSet);

    Class c();
}
