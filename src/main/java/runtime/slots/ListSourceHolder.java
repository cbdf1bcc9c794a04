/*
 * A SourceHolder built with kind 0, which takes the default branch and stores a new ArrayList as
 * its value; reading, parsing, updating or raw writing through it throws AbstractMethodError.
 */
package runtime.slots;

public final class ListSourceHolder extends SourceHolder {
    public ListSourceHolder(Object obj) {
        super(0);
    }

    // This holder has no implementation of the abstract operations
    @Override
    public Object readValue(com.google.crypto.tink.shaded.protobuf.a_2 message) {
        throw new AbstractMethodError();
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.a_2 parseFrom(com.google.crypto.tink.shaded.protobuf.j_2 data) {
        throw new AbstractMethodError();
    }

    @Override
    public void updateFrom(com.google.crypto.tink.shaded.protobuf.a_2 message) {
        throw new AbstractMethodError();
    }

    @Override
    public void writeRaw(long value, int size) {
        throw new AbstractMethodError();
    }
}
