package net.zaltalio.hoopclip.analysis

import net.zaltalio.hoopclip.data.CaptureSession
import net.zaltalio.hoopclip.data.SessionRepository
import net.zaltalio.hoopclip.data.analyzeSession

/**
 * Runs the match analysis of a session for the repository: the AnalysisPipeline wiring of
 * [analyzeSession], resuming [resumeFromSeconds] into the video.
 */
suspend fun analysisResult(
    context: SessionRepository,
    resumeFromSeconds: Double,
    session: CaptureSession,
    sessionId: String,
): OfflineAnalysisResult = context.analyzeSession(resumeFromSeconds, session, sessionId)
