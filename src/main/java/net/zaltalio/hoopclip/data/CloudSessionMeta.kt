package net.zaltalio.hoopclip.data

/** A session's catalog entry as kept in the cloud (the cloud hooks are not wired in this app). */
data class CloudSessionMeta(
    val id: String,
    val createdAt: Long,
    val videoFileName: String,
    val duration: Double,
    val events: List<ShotEvent> = emptyList(),
    val players: List<SessionPlayer> = emptyList(),
) {
    fun toCaptureSession(): CaptureSession = CaptureSession(
        id = id,
        createdAt = createdAt,
        status = SessionStatus.READY,
        videoFileName = videoFileName,
        duration = duration,
        events = events,
        players = players,
        analysisProgress = 1.0,
    )
}
