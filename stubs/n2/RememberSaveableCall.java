// Adapter helper: n2.n_2's composable called with the real composer.
package n2;

final class RememberSaveableCall {
    private RememberSaveableCall() {}

    static Object call(Object[] inputs, Object saver, kotlin.jvm.functions.Function0 init, androidx.compose.runtime.Composer composer) {
        return n_2.remembered(inputs, saver, init, l1.Glue.composer(composer), 0);
    }
}
