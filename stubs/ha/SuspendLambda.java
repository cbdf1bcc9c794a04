// Adapter: kotlin.coroutines.jvm.internal.SuspendLambda. It is built the way the real class is (a
// ContinuationImpl that is a function of the given arity and a suspend function), but its FunctionBase
// is raw, so that Java subclasses can implement the raw FunctionN types the tree declares (the real
// class's FunctionBase<Object> clashes with them in javac).
package ha;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements kotlin.jvm.internal.FunctionBase, kotlin.coroutines.jvm.internal.SuspendFunction {
    private final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambda(int arity) {
        this(arity, null);
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public abstract Object invokeSuspend(Object result);

    @Override
    public String toString() {
        return getCompletion() == null ? kotlin.jvm.internal.Reflection.renderLambdaToString(this) : super.toString();
    }
}
