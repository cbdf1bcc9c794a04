// Adapter: the renamed ComposableLambdaImpl (androidx.compose.runtime.internal), handed on to a real
// ComposableLambda (composableLambdaInstance) that does the restart and invalidation work. Real
// Compose invokes it with the real composer; the renamed block gets the composer wrapped in the
// Composer adapter (e2.s_2.wrap), and calls from the renamed code hand the real composer on.
package m2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.*;

/**
 * Each invoke overload unwraps only the composer slot before calling real. That slot is the
 * next-to-last argument for arities 2 to 11, and the third from last for arities 13 to 15, where
 * two changed ints follow it. Function12 is not implemented. The invokeTwo to invokeTwelve helpers
 * take the composer typed and feed the matching overload: invokeTen's ten values, composer and two
 * changed ints reach the 13-argument invoke.
 */
public class t_2 implements kotlin.jvm.internal.FunctionBase, Function2, Function3, Function4, Function5, Function6, Function7, Function8, Function9, Function10, Function11, Function13, Function14, Function15 {
    public final ComposableLambdaImpl real;
    private Object block;

    public t_2(int key, Object block, boolean tracked) {
        this.block = block;
        this.real = new ComposableLambdaImpl(key, tracked, new Block(block));
    }

    /** Hands a new block on (the real lambda invalidates the scopes that called it). */
    public void update(Object block) {
        // Compares the raw block before wrapping it. Each new Block is a fresh object, so passing
        // one to real.update for an unchanged block would look like a change to
        // ComposableLambdaImpl and invalidate its callers.
        if (block != this.block) {
            this.block = block;
            real.update(new Block(block));
        }
    }
    /** The block's arity: Kotlin's arity-checked casts (`as (P1, Composer, Int) -> Any?`) read it. */
    @Override public int getArity() { return kotlin.jvm.internal.TypeIntrinsics.getFunctionArity(block); }
    @Override public Object invoke(Object p1, Object p2) { return ((Function2) real).invoke(e2.s_2.unwrap(p1), p2); }
    @Override public Object invoke(Object p1, Object p2, Object p3) { return ((Function3) real).invoke(p1, e2.s_2.unwrap(p2), p3); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4) { return ((Function4) real).invoke(p1, p2, e2.s_2.unwrap(p3), p4); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) { return ((Function5) real).invoke(p1, p2, p3, e2.s_2.unwrap(p4), p5); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) { return ((Function6) real).invoke(p1, p2, p3, p4, e2.s_2.unwrap(p5), p6); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) { return ((Function7) real).invoke(p1, p2, p3, p4, p5, e2.s_2.unwrap(p6), p7); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) { return ((Function8) real).invoke(p1, p2, p3, p4, p5, p6, e2.s_2.unwrap(p7), p8); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) { return ((Function9) real).invoke(p1, p2, p3, p4, p5, p6, p7, e2.s_2.unwrap(p8), p9); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10) { return ((Function10) real).invoke(p1, p2, p3, p4, p5, p6, p7, p8, e2.s_2.unwrap(p9), p10); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11) { return ((Function11) real).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, e2.s_2.unwrap(p10), p11); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13) { return ((Function13) real).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, e2.s_2.unwrap(p11), p12, p13); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14) { return ((Function14) real).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, e2.s_2.unwrap(p12), p13, p14); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15) { return ((Function15) real).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, e2.s_2.unwrap(p13), p14, p15); }
    public Object invokeTwo(Object p1, Object p2, Composer composer, int changed0) { return invoke(p1, p2, composer, changed0); }
    public Object invokeThree(Object p1, Object p2, Object p3, Composer composer, int changed0) { return invoke(p1, p2, p3, composer, changed0); }
    public Object invokeFour(Object p1, Object p2, Object p3, Object p4, Composer composer, int changed0) { return invoke(p1, p2, p3, p4, composer, changed0); }
    public Object invokeFive(Object p1, Object p2, Object p3, Object p4, Object p5, Composer composer, int changed0) { return invoke(p1, p2, p3, p4, p5, composer, changed0); }
    public Object invokeSix(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Composer composer, int changed0) { return invoke(p1, p2, p3, p4, p5, p6, composer, changed0); }
    public Object invokeSeven(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Composer composer, int changed0) { return invoke(p1, p2, p3, p4, p5, p6, p7, composer, changed0); }
    public Object invokeEight(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Composer composer, int changed0) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, composer, changed0); }
    public Object invokeNine(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Composer composer, int changed0) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, composer, changed0); }
    public Object invokeTen(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Composer composer, int changed0, int changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, composer, changed0, changed1); }
    public Object invokeEleven(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Composer composer, int changed0, int changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, composer, changed0, changed1); }
    public Object invokeTwelve(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Composer composer, int changed0, int changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, composer, changed0, changed1); }

    /**
     * The block as real Compose calls it: the composer argument is wrapped for the renamed block.
     * A renamed composable lambda handed straight to a real composable goes as Block.of(lambda).
     */
    public static final class Block implements kotlin.jvm.internal.FunctionBase, Function2, Function3, Function4, Function5, Function6, Function7, Function8, Function9, Function10, Function11, Function13, Function14, Function15 {
        final Object block;

        Block(Object block) {
            this.block = block;
        }

        /**
         * Returns null, t_2 and Block unchanged, so an argument that is already adapted is not
         * wrapped a second time.
         */
        public static Object of(Object block) {
            return block == null || block instanceof t_2 || block instanceof Block ? block : new Block(block);
        }
        @Override public int getArity() { return kotlin.jvm.internal.TypeIntrinsics.getFunctionArity(block); }
        @Override public Object invoke(Object p1, Object p2) { return ((Function2) block).invoke(e2.s_2.wrap(p1), p2); }
        @Override public Object invoke(Object p1, Object p2, Object p3) { return ((Function3) block).invoke(p1, e2.s_2.wrap(p2), p3); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4) { return ((Function4) block).invoke(p1, p2, e2.s_2.wrap(p3), p4); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) { return ((Function5) block).invoke(p1, p2, p3, e2.s_2.wrap(p4), p5); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) { return ((Function6) block).invoke(p1, p2, p3, p4, e2.s_2.wrap(p5), p6); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) { return ((Function7) block).invoke(p1, p2, p3, p4, p5, e2.s_2.wrap(p6), p7); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) { return ((Function8) block).invoke(p1, p2, p3, p4, p5, p6, e2.s_2.wrap(p7), p8); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) { return ((Function9) block).invoke(p1, p2, p3, p4, p5, p6, p7, e2.s_2.wrap(p8), p9); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10) { return ((Function10) block).invoke(p1, p2, p3, p4, p5, p6, p7, p8, e2.s_2.wrap(p9), p10); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11) { return ((Function11) block).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, e2.s_2.wrap(p10), p11); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13) { return ((Function13) block).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, e2.s_2.wrap(p11), p12, p13); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14) { return ((Function14) block).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, e2.s_2.wrap(p12), p13, p14); }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15) { return ((Function15) block).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, e2.s_2.wrap(p13), p14, p15); }
    }
}
