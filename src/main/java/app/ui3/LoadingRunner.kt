package app.ui3

internal suspend fun app.ui3.LoadingRunner(
    onStart: () -> Unit,
    onProgress: (Long) -> Unit,
    duration: Long,
    onEnd: () -> Unit,
    loadingState: e2.g1_2<Boolean>,
    totalDurationState: e2.n1_2
) {
    // ProgressTracker runs inside the block given to x.c_2.v, with the same callbacks.
    x.c_2.v(this) {
        ProgressTracker(onStart, onProgress, duration, onEnd, loadingState, totalDurationState)
    }
}
