package app.ui3

internal suspend fun app.ui3.ProgressTracker(
    onStart: () -> Unit,
    onProgress: (Long) -> Unit,
    duration: Long,
    onEnd: () -> Unit,
    loadingState: e2.g1_2<Boolean>,
    totalDurationState: e2.n1_2
) {
    val sprinkle = i1.z1.c(this, 3)
    val spacingSmall = SpacingSmall

    loadingState.value = true
    onStart()
    // Calculate initial progress
    val l = duration
    val d = w2.b_2.d(sprinkle.c)
    // Ratio is clamped to 0..1 before scaling, so the first report stays within duration; 0.25 of
    // 8000 gives 2000.
    val l2 = (y8.f_2.j(d / totalDurationState.i(), 0.0f, 1.0f) * l).toLong()
    onProgress(l2)
    val y2 = sprinkle.a
    val listener = SeekProgressListener(onProgress, duration, totalDurationState)
    i1.c0_2.e(this, y2, listener)
    val spacingSmall2 = SpacingSmall
    loadingState.value = false
    onEnd()
}
