package app.screen

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import app.capture.MutableIntHolder
import app.capture.MutableState
import app.capture2.RecordingScreen
import app.media.session.ComposableLambda
import app.media3.DataBuffer
import app.ui4.SettingsPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.zaltalio.hoopclip.data.AppPreferences
import net.zaltalio.hoopclip.data.CaptureSession
import net.zaltalio.hoopclip.data.SessionRepository
import net.zaltalio.hoopclip.data.SessionStatus
import net.zaltalio.hoopclip.data.TrainingRepository

/**
 * The app's root screen. Until the terms are accepted only the first-run consent is shown. After
 * that the startup work runs once (recovery of interrupted sessions, queued analysis, the
 * notification and battery requests) and the home is the scaffold with the four tabs, or the
 * recording screen while a session is being recorded.
 */
@Composable
fun HomeScreen(
    repository: SessionRepository,
    preferences: AppPreferences,
    settings: DataBuffer,
    trainingRepository: TrainingRepository,
) {
    val composer = e2.s_2.wrap(currentComposer)
    val context = LocalContext.current
    val hasAcceptedLegal = e2.b_2.m(preferences.hasAcceptedLegal, composer)
    val sessionList = e2.b_2.m(repository.sessions, composer)
    val toastMessage = e2.b_2.m(repository.toastMessage, composer)
    @Suppress("UNCHECKED_CAST")
    val sessions = sessionList.value as List<CaptureSession>
    val analysisRunning = sessions.any { it.status == SessionStatus.ANALYZING }
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}

    // Recovery and queued analysis run only once the terms are accepted (the coroutine checks the flag).
    LaunchedEffect(hasAcceptedLegal.value) {
        runSuspending(MediaSaveCoroutine(repository, trainingRepository, hasAcceptedLegal, null, 0))
    }
    val recoveryMessage = remember { e2.q1_2<String?>(null) }
    LaunchedEffect(hasAcceptedLegal.value) {
        val message = repository.lastRecoveryMessage ?: return@LaunchedEffect
        recoveryMessage.value = message
        delay(MESSAGE_MILLIS)
        repository.lastRecoveryMessage = null
        recoveryMessage.value = null
    }
    // Analysis runs in a foreground service: while some is running, ask for notifications and for
    // the battery-optimisation exemption.
    LaunchedEffect(hasAcceptedLegal.value, analysisRunning) {
        @Suppress("UNCHECKED_CAST")
        val launcher = c.i_2(notificationLauncher as ActivityResultLauncher<Any>)
        runSuspending(BatteryOptimizationCoroutine(analysisRunning, context as Context, launcher, hasAcceptedLegal, null))
    }
    LaunchedEffect(toastMessage.value) {
        if (toastMessage.value != null) {
            delay(MESSAGE_MILLIS)
            repository.clearToast()
        }
    }

    if (!(hasAcceptedLegal.value as Boolean)) {
        SettingsPanel(preferences, Modifier)
        return
    }

    val selectedTab = remember { app.capture.n1_2(0) }
    // The session being recorded (set by the record tab's start), and the one whose analysis sheet is open.
    val recordingId = remember { e2.q1_2<String?>(null) }
    val analysisSessionId = remember { e2.q1_2<String?>(null) }
    // True while the recording guide covers the record tab, or a settings page covers 我的.
    val guideOpen = remember { e2.q1_2(false) }
    val settingsSubpage = remember { e2.q1_2(false) }
    // 集锦: the opened session, whether its detail page is shown, the clip to show, and the state
    // cleared with them.
    val openSessionId = remember { e2.q1_2<String?>(null) }
    val sessionDetail = remember { e2.q1_2(false) }
    val clipId = remember { e2.q1_2<String?>(null) }
    val highlightState = remember { e2.q1_2<Any?>(null) }
    // 训练: the opened training analysis.
    val trainingId = remember { e2.q1_2<String?>(null) }

    val recording = recordingId.value?.let { id -> sessions.find { it.id == id } }
    if (recording != null) {
        RecordingScreen(
            recording, repository, preferences,
            onClosed = { recordingId.value = null },
            onFinished = { id ->
                recordingId.value = null
                analysisSessionId.value = id
            },
        )
        return
    }
    val showBar = !(guideOpen.value as Boolean) && !(settingsSubpage.value as Boolean)
    // A session analysed in the background shows as a card over the home while its sheet is closed.
    val backgroundSession = if (analysisSessionId.value == null) {
        sessions.firstOrNull { it.status == SessionStatus.ANALYZING }
    } else {
        null
    }
    val content = CaptureScreen(
        backgroundSession, showBar, selectedTab, openSessionId, highlightState, trainingId, sessionDetail, clipId,
        repository, preferences, settings, trainingRepository, recordingId, analysisSessionId, guideOpen, settingsSubpage,
        j4.b_2(LocalDensity.current), sessionList, toastMessage, recoveryMessage,
    )
    l1.Glue.content(content)!!()
}

private const val MESSAGE_MILLIS = 3000L

/** Runs one of the tree's coroutine bodies (a Function2 of scope and continuation) in this scope. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.runSuspending(block: Any) {
    (block as suspend (Any?) -> Any?).invoke(db.c_2.of(this))
}

fun setFlagState(state: MutableState<*>, value: Boolean) {
    @Suppress("UNCHECKED_CAST")
    (state as MutableState<Boolean>).value = value
}

fun setIndexState(state: MutableIntHolder, value: Int) {
    state.intValue = value
}

private fun icon(key: Int, image: ImageVector, label: String) = ComposableLambda(
    key,
    { c: Any?, changed: Any? ->
        val icon: @Composable () -> Unit = { Icon(image, contentDescription = label) }
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit)(e2.s_2.unwrap(c), changed as Int)
    },
    false,
)

private fun label(key: Int, text: String) = ComposableLambda(
    key,
    { c: Any?, changed: Any? ->
        val label: @Composable () -> Unit = { Text(text) }
        @Suppress("UNCHECKED_CAST")
        (label as (Composer, Int) -> Unit)(e2.s_2.unwrap(c), changed as Int)
    },
    false,
)

// The four navigation items' icons and labels: 比赛, 集锦, 训练, 我的.
@JvmField val welcomeContent: ComposableLambda = icon(-1843411296, Icons.Filled.PlayArrow, "比赛")
@JvmField val loadingContent: ComposableLambda = label(1349567937, "比赛")
@JvmField val emptyContent: ComposableLambda = icon(-1307201929, Icons.Filled.Star, "集锦")
@JvmField val errorContent: ComposableLambda = label(-408720072, "集锦")
@JvmField val trainingContent: ComposableLambda = icon(1527050254, Icons.Filled.ThumbUp, "训练")
@JvmField val recordingContent: ComposableLambda = label(-1574958321, "训练")
@JvmField val analysisContent: ComposableLambda = icon(-64664059, Icons.Filled.Person, "我的")
@JvmField val settingsContent: ComposableLambda = label(2027389446, "我的")
