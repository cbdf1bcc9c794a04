/*
 * Runs the analysis pipeline on one session's video. Both progress callbacks post to mainHandler,
 * so updateProgress for this id runs on that handler's thread, not on the pipeline's thread.
 */
package net.zaltalio.hoopclip.data

import net.zaltalio.hoopclip.analysis.AnalysisPipeline
import net.zaltalio.hoopclip.analysis.AnalysisRequest
import java.io.File

/**
 * Annotated output goes under root/annotated/<id>, and this call returns whatever analyze returns.
 */
internal suspend fun SessionRepository.analyzeSession(clipLength: Double, session: CaptureSession, id: String) =
    AnalysisPipeline(
        appContext,
        clipConfig(),
        clipLength,
        { progress -> mainHandler.post { updateProgress(id, progress) } },
    ) { progress, events, hasEvents ->
        mainHandler.post { updateProgress(id, progress, events, hasEvents) }
    }.analyze(
        videoFile(session),
        AnalysisRequest(annotatedDirectory = File(root, "annotated/$id")),
    )
