// Adapter: kotlin.NoWhenBranchMatchedException (the int is R8's merged-constructor tag; a cause, when given, is kept).
package app.media2;

public final class l0_2 extends kotlin.NoWhenBranchMatchedException {
    public l0_2(int tag) {
        super();
    }

    public l0_2(Throwable cause) {
        super(cause);
    }
}
