// Adapter: kotlin.NoWhenBranchMatchedException (the int is R8's merged-constructor tag; a cause, when given, is kept).
package app.media2;

public final class WhenFallthroughException extends kotlin.NoWhenBranchMatchedException {
    public WhenFallthroughException(int tag) {
        super();
    }

    public WhenFallthroughException(Throwable cause) {
        super(cause);
    }
}
