/*
 * Shows a full-screen camera screen for one capture session, with a preview, a start button, a
 * running timer, a manual-mark button with a count badge, and dialogs for stopping, abandoning,
 * errors and a missing microphone. All state lives in remembered Compose values. The preview
 * writes camera readiness and errors back into two of them. Recording starts only once the camera
 * is ready and the user has pressed start, and beginRecording may attach a live analyzer to the
 * recorder. Stopping finishes the session in the repository and passes its id on, while
 * abandoning, or confirming an error, deletes the session and closes the screen.
 */
@file:JvmName("RecordingScreen")

package app.capture2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.device.supportsLiveAnalysis
import app.dialog.ConfirmStyle
import app.dialog.ScreenWithBackHandler
import app.camera.ClipRecorder
import app.theme.BadgeTextColor
import app.theme.TimerFontFamily
import app.widget.RecordButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.zaltalio.hoopclip.analysis.IncrementalAnalyzer
import net.zaltalio.hoopclip.analysis.ThreeClassYolo
import net.zaltalio.hoopclip.data.AppPreferences
import net.zaltalio.hoopclip.data.CaptureSession
import net.zaltalio.hoopclip.data.EventSource
import net.zaltalio.hoopclip.data.SessionRepository

/**
 * Java callers see this as recordingScreen. onFinished receives the session id after a successful
 * stop, and onClosed runs after the session is deleted by abandoning or by closing the error
 * dialog.
 */
@Composable
@JvmName("recordingScreen")
fun RecordingScreen(
    session: CaptureSession,
    repo: SessionRepository,
    preferences: AppPreferences,
    onClosed: () -> Unit,
    onFinished: (String) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val recorder = remember { ClipRecorder() }
    val liveAnalysisEnabled by preferences.liveAnalysisEnabled.collectAsState()
    // Recomputed only when the context or the preference changes. It is true only if the user
    // enabled live analysis and the device reports support for it.
    val liveAnalysisActive = remember(context, liveAnalysisEnabled) {
        liveAnalysisEnabled && supportsLiveAnalysis(context)
    }
    val scope = rememberCoroutineScope()
    val sessions by repo.sessions.collectAsState()
    // Reads the latest copy of this session from the repository flow, so manual marks added during
    // recording update the badge. It falls back to the passed session until the flow contains it.
    val currentSession = sessions.firstOrNull { it.id == session.id } ?: session
    val manualCount = currentSession.events.count { it.source == EventSource.MANUAL }
    // Holds a display copy of the recorder's clock, refreshed by the polling effect below rather
    // than read on every recomposition.
    var elapsedSeconds by remember { mutableDoubleStateOf(0.0) }
    // Kept as a MutableState reference rather than a delegated var because beginRecording writes
    // it through the reference.
    val recording = remember { mutableStateOf(false) }
    var started by remember { mutableStateOf(false) }
    // The preview factory sets these two through the tree's state setters, which take the tree's states.
    val cameraReadyState = remember { e2.q1_2(false) }
    // Delegates to the same state the preview factory writes, so a readiness change recomposes
    // this screen and restarts the start effect below.
    var cameraReady by cameraReadyState
    var confirmStop by remember { mutableStateOf(false) }
    var confirmAbandon by remember { mutableStateOf(false) }
    val micMissing = remember { mutableStateOf(false) }
    // A non-null value opens the blocking error dialog. It is set by the preview factory, by
    // beginRecording, or by a failed stop.
    val error = remember { e2.q1_2<String?>(null) }
    var discarding by remember { mutableStateOf(false) }

    // With a Unit key the release runs once, when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { recorder.release(context) }
    }
    // Restarts whenever the recording flag changes. While it is true, the loop copies the
    // recorder's elapsed time every 500 ms, and when it turns false the loop ends and the last
    // value stays on screen.
    LaunchedEffect(recording.value) {
        while (recording.value) {
            elapsedSeconds = recorder.elapsedSeconds()
            delay(500)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        // The camera preview is rebuilt when the live analysis mode changes.
        key(liveAnalysisActive) {
            // Changing liveAnalysisActive discards this view, so the factory runs again with the
            // new flag.
            AndroidView(
                factory = CameraPreviewFactory(recorder, lifecycleOwner, liveAnalysisActive, cameraReadyState, error)
                    as (Context) -> android.view.View,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // The framing hint is shown only before the user presses start.
        if (started.not()) {
            Text(
                text = "对准篮筐，底部看到三分线。",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    .padding(top = 72.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxSize()
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            IconButton(
                onClick = { confirmAbandon = true },
                modifier = Modifier
                    .size(40.dp)
                    .background(Color.Black.copy(alpha = 0.35f), CircleShape),
            ) {
                Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
            Spacer(Modifier.weight(1f))
            if (started) {
                Row(
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.35f), CircleShape)
                        .padding(horizontal = 12.dp, vertical = 7.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The dot uses the primary colour while recording and dim white when started
                    // but not yet recording.
                    val dotColor = if (recording.value) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        Color.White.copy(alpha = 0.35f)
                    }
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(dotColor, CircleShape),
                    )
                    // Fractions are dropped and negatives clamp to zero, for example 125.7 gives
                    // 125 and shows 02:05. Minutes do not roll over, so 3725 shows 62:05.
                    val seconds = elapsedSeconds.toInt().coerceAtLeast(0)
                    Text(
                        text = "  " + "%02d:%02d".format(seconds / 60, seconds % 60),
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        fontFamily = TimerFontFamily,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.size(40.dp))
        }
        if (started.not()) {
            // A tap marks the screen as started and, if the camera is ready, starts at once. The
            // start effect then re-runs because started changed, but skips because the recording
            // flag is already true. The same not-recording check guards both paths against a
            // double start.
            RecordButton(
                onClick = {
                    started = true
                    if (cameraReady && recording.value.not()) {
                        beginRecording(
                            liveAnalysisActive, repo, context, session, recorder, recording, micMissing, error,
                        )
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(horizontal = 36.dp, vertical = 28.dp)
                    .fillMaxWidth(0.6f),
                enabled = cameraReady,
            ) {
                Icon(Icons.Default.PlayArrow, contentDescription = null)
            }
        } else {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(horizontal = 36.dp, vertical = 28.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box {
                    // The mark's time is read straight from the recorder rather than from the
                    // polled value, which can lag by up to 500 ms. Marks are only possible while
                    // recording.
                    IconButton(
                        onClick = { repo.addManualEvent(session, recorder.elapsedSeconds()) },
                        modifier = Modifier
                            .size(56.dp)
                            .background(Color.Black.copy(alpha = 0.35f), CircleShape),
                        enabled = recording.value,
                    ) {
                        Icon(Icons.Default.Add, contentDescription = null, tint = Color.White)
                    }
                    // Counts only events with the MANUAL source, and the badge is hidden at zero.
                    if (manualCount > 0) {
                        Text(
                            text = manualCount.toString(),
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .background(Color.White, CircleShape)
                                .padding(horizontal = 5.dp, vertical = 2.dp),
                            color = BadgeTextColor,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                Spacer(Modifier.weight(1f))
                // Stopping is offered only while recording. It opens a confirmation rather than
                // stopping directly.
                IconButton(
                    onClick = { confirmStop = true },
                    modifier = Modifier.size(76.dp),
                    enabled = recording.value,
                ) {
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .background(Color.White, RoundedCornerShape(6.dp)),
                    )
                }
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.size(56.dp))
            }
        }
    }

    // Recording begins once the camera is bound and the user has pressed start.
    LaunchedEffect(cameraReady, started) {
        // Runs whenever readiness or started changes, and starts recording when both are true and
        // nothing is running yet.
        if (cameraReady && started && recording.value.not()) {
            beginRecording(liveAnalysisActive, repo, context, session, recorder, recording, micMissing, error)
        }
    }

    if (confirmStop) {
        ScreenWithBackHandler(
            onBack = { confirmStop = false },
            title = "结束录像？",
            message = "结束录像；识别已在进行，切片稍后出现。",
            confirmText = "结束并分析",
            onConfirm = {
                confirmStop = false
                scope.launch {
                    // The recorder is stopped before the repository finishes the session, and
                    // navigation happens last. Any exception in these steps skips onFinished and
                    // routes the message to the error dialog.
                    try {
                        recorder.stop()
                        repo.finishRecording(session)
                        onFinished(session.id)
                    } catch (cause: Exception) {
                        error.value = cause.message
                    }
                }
            },
            style = ConfirmStyle.Default,
            dismissText = "继续录",
            onDismiss = { confirmStop = false },
        )
    }
    if (confirmAbandon) {
        ScreenWithBackHandler(
            onBack = { confirmAbandon = false },
            title = "放弃这段录像？",
            message = "录像不会保存。",
            confirmText = "放弃",
            onConfirm = {
                confirmAbandon = false
                discarding = true
                scope.launch {
                    // The recorder stops before the session is deleted, and the screen then
                    // closes. This path has no exception handling.
                    recorder.stop()
                    repo.deleteSession(session)
                    onClosed()
                }
            },
            dismissText = "继续",
            onDismiss = { confirmAbandon = false },
        )
    }
    // onBack does nothing, so the back gesture cannot dismiss this dialog. The only way out is
    // confirming, which deletes the session and closes the screen.
    error.value?.let { message ->
        ScreenWithBackHandler(
            onBack = {},
            title = "无法录制",
            message = message,
            confirmText = "关闭",
            onConfirm = {
                error.value = null
                repo.deleteSession(session)
                onClosed()
            },
            style = ConfirmStyle.Dismiss,
            dismissText = null,
        )
    }
    // The notice does not stop recording. Confirming opens this app's system details page, where
    // the permission can be granted.
    if (micMissing.value) {
        ScreenWithBackHandler(
            onBack = { micMissing.value = false },
            title = "未开启麦克风",
            message = "当前录像将没有现场声音。可在系统设置中开启麦克风权限。",
            confirmText = "打开设置",
            onConfirm = {
                micMissing.value = false
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null),
                    ),
                )
            },
            dismissText = "继续录制",
            onDismiss = { micMissing.value = false },
        )
    }
}

/**
 * Java callers see this as startRecording. It starts the recorder with an optional live analyzer,
 * then sets the recording flag, and afterwards raises the microphone notice if audio permission is
 * missing. Any exception is turned into the error message instead of propagating.
 */
@JvmName("startRecording")
fun beginRecording(
    liveAnalysis: Boolean,
    repository: SessionRepository,
    context: Context,
    session: CaptureSession,
    recorder: ClipRecorder,
    recording: MutableState<Boolean>,
    micMissing: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    try {
        // An analyzer is built only when live analysis is active. It is given the repository's
        // clip config, a model built on the application context, and the session's video file
        // name.
        val incremental = if (liveAnalysis) {
            IncrementalAnalyzer.forLiveRecording(
                repository.clipConfig(),
                ThreeClassYolo(context.applicationContext, false),
                session.videoFileName,
            )
        } else null
        // The recording flag is set only after startRecording returns, so if it throws, the flag
        // stays false and only the error is set.
        recorder.startRecording(context, repository.videoFile(session), incremental)
        recording.value = true
        // Permission is checked after recording has begun, so recording goes ahead without audio.
        // The notice flag is raised only when permission is not granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        micMissing.value = true
    } catch (cause: Exception) {
        error.value = cause.message
    }
}
