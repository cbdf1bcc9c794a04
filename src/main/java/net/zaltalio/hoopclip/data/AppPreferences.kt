/*
 * Keeps user settings in a private SharedPreferences file and mirrors each one in a StateFlow so
 * observers see changes at once. Each setter clamps or cleans its input, writes it with apply()
 * and then updates the flow, so callers never wait on disk. Initial flow values come from the read
 * helpers, which apply the same ranges and defaults as the setters. Avatars are separate JPEG
 * files in filesDir, and a revision counter is bumped on each save. clipRange turns a shot event
 * into clip bounds using the event's own window or the roll settings.
 */
package net.zaltalio.hoopclip.data

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File
import kotlin.math.max
import kotlin.math.min

class AppPreferences(context: Context) {
    private val appContext = context.applicationContext
    private val prefs: SharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val _preRollSeconds = MutableStateFlow(readPreRoll())
    val preRollSeconds: StateFlow<Double> = _preRollSeconds.asStateFlow()

    private val _postRollSeconds = MutableStateFlow(readPostRoll())
    val postRollSeconds: StateFlow<Double> = _postRollSeconds.asStateFlow()

    private val _liveAnalysisEnabled = MutableStateFlow(readLiveAnalysis())
    val liveAnalysisEnabled: StateFlow<Boolean> = _liveAnalysisEnabled.asStateFlow()

    private val _hasAcceptedLegal = MutableStateFlow(prefs.getBoolean(KEY_ACCEPTED_LEGAL, false))
    val hasAcceptedLegal: StateFlow<Boolean> = _hasAcceptedLegal.asStateFlow()

    private val _hasSeenRecordingGuide = MutableStateFlow(prefs.getBoolean(KEY_RECORDING_GUIDE, false))
    val hasSeenRecordingGuide: StateFlow<Boolean> = _hasSeenRecordingGuide.asStateFlow()

    private val _highlightTimeSections = MutableStateFlow(prefs.getBoolean(KEY_HIGHLIGHT_TIME_SECTIONS, false))
    val highlightTimeSections: StateFlow<Boolean> = _highlightTimeSections.asStateFlow()

    private val _displayName = MutableStateFlow(readDisplayName())
    val displayName: StateFlow<String> = _displayName.asStateFlow()

    private val _bio = MutableStateFlow(readBio())
    val bio: StateFlow<String> = _bio.asStateFlow()

    /**
     * Not persisted: it starts at 0 for each instance and only counts saves made through this
     * instance.
     */
    private val _avatarRevision = MutableStateFlow(0)
    val avatarRevision: StateFlow<Int> = _avatarRevision.asStateFlow()

    fun setPreRollSeconds(value: Double) {
        val clamped = value.coerceIn(PRE_ROLL_RANGE)
        prefs.edit().putFloat(KEY_PRE_ROLL, clamped.toFloat()).apply()
        _preRollSeconds.value = clamped
    }

    fun setPostRollSeconds(value: Double) {
        val clamped = value.coerceIn(POST_ROLL_RANGE)
        prefs.edit().putFloat(KEY_POST_ROLL, clamped.toFloat()).apply()
        _postRollSeconds.value = clamped
    }

    fun setLiveAnalysisEnabled(enabled: Boolean) {
        // The stored value is true only when the caller enables it and g3.c_2.W(appContext) also
        // returns true.
        val nextValue = enabled && g3.c_2.W(appContext)
        prefs.edit().putBoolean(KEY_LIVE_ANALYSIS, nextValue).apply()
        _liveAnalysisEnabled.value = nextValue
    }

    /**
     * The check is repeated at read time because the stored value can be true from the default in
     * readLiveAnalysis without the check ever having run.
     */
    fun effectiveLiveAnalysisEnabled(): Boolean =
        g3.c_2.W(appContext) && _liveAnalysisEnabled.value

    fun setHasAcceptedLegal(accepted: Boolean) {
        prefs.edit().putBoolean(KEY_ACCEPTED_LEGAL, accepted).apply()
        _hasAcceptedLegal.value = accepted
    }

    fun acceptTerms() = setHasAcceptedLegal(true)

    fun setHasSeenRecordingGuide(seen: Boolean) {
        prefs.edit().putBoolean(KEY_RECORDING_GUIDE, seen).apply()
        _hasSeenRecordingGuide.value = seen
    }

    fun setHighlightTimeSections(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_HIGHLIGHT_TIME_SECTIONS, enabled).apply()
        _highlightTimeSections.value = enabled
    }

    fun setDisplayName(value: String) {
        // A blank or whitespace-only name falls back to the default, so the flow never holds an
        // empty name.
        val clean = value.trim().ifEmpty { DEFAULT_DISPLAY_NAME }
        prefs.edit().putString(KEY_DISPLAY_NAME, clean).apply()
        _displayName.value = clean
    }

    fun setBio(value: String) {
        val clean = value.trim().ifEmpty { DEFAULT_BIO }
        prefs.edit().putString(KEY_BIO, clean).apply()
        _bio.value = clean
    }

    /**
     * A null userId uses the shared file name; any other id gets its own file, so different users
     * do not overwrite each other's avatar.
     */
    fun avatarFile(userId: String? = null): File =
        File(appContext.filesDir, if (userId == null) AVATAR_FILE else "profile-avatar-$userId.jpg")

    fun hasAvatar(userId: String? = null): Boolean = avatarFile(userId).exists()

    fun saveAvatar(jpeg: ByteArray, userId: String? = null) {
        avatarFile(userId).writeBytes(jpeg)
        // The file path stays the same across saves, so this counter is what changes when an
        // avatar is replaced.
        _avatarRevision.value += 1
    }

    /**
     * toInt truncates, so a 4.7-second roll is shown as 4.
     */
    fun clipSummary(preRollSeconds: Double, postRollSeconds: Double): String =
        "进球前 ${preRollSeconds.toInt()} 秒 · 进球后 ${postRollSeconds.toInt()} 秒"

    fun clipRange(event: ShotEvent, durationSeconds: Double): Pair<Double, Double> {
        // The event's own window is used only when it is non-empty, and it is clamped to 0 and
        // durationSeconds.
        if (event.tEnd > event.tStart) {
            return Pair(
                max(0.0, event.tStart),
                min(durationSeconds, event.tEnd),
            )
        }

        // Without a window, the clip is built around tEvent. For example, tEvent 3, pre 4, post 2
        // and duration 4 give (0.0, 4.0).
        val pre = _preRollSeconds.value
        val post = _postRollSeconds.value
        return Pair(
            max(0.0, event.tEvent - pre),
            min(durationSeconds, event.tEvent + post),
        )
    }

    /**
     * The default is 4 seconds, and the stored value is clamped again so anything outside the
     * range is pulled back in.
     */
    private fun readPreRoll(): Double =
        prefs.getFloat(KEY_PRE_ROLL, 4f).toDouble().coerceIn(PRE_ROLL_RANGE)

    /**
     * The default is 2 seconds, clamped the same way as the pre-roll.
     */
    private fun readPostRoll(): Double =
        prefs.getFloat(KEY_POST_ROLL, 2f).toDouble().coerceIn(POST_ROLL_RANGE)

    /**
     * Live analysis defaults to on, but effectiveLiveAnalysisEnabled still applies its extra
     * check.
     */
    private fun readLiveAnalysis(): Boolean =
        prefs.getBoolean(KEY_LIVE_ANALYSIS, true)

    private fun readDisplayName(): String =
        prefs.getString(KEY_DISPLAY_NAME, null)
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_DISPLAY_NAME

    private fun readBio(): String =
        prefs.getString(KEY_BIO, null)
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_BIO

    companion object {
        const val DEFAULT_DISPLAY_NAME = "球场黑曼巴"
        const val DEFAULT_BIO = "专注每一次训练，记录每一个进球。"
        private const val PREFS_NAME = "hoopclip_settings"
        private const val KEY_PRE_ROLL = "pre_roll_seconds"
        private const val KEY_POST_ROLL = "post_roll_seconds"
        private const val KEY_LIVE_ANALYSIS = "live_analysis_enabled"
        private const val KEY_ACCEPTED_LEGAL = "has_accepted_legal"
        private const val KEY_RECORDING_GUIDE = "has_seen_recording_guide"
        private const val KEY_HIGHLIGHT_TIME_SECTIONS = "highlight_time_sections"
        private const val KEY_DISPLAY_NAME = "profile_display_name"
        private const val KEY_BIO = "profile_bio"
        private const val AVATAR_FILE = "profile-avatar.jpg"

        /**
         * These ranges are in seconds and are applied both when reading and when writing the roll
         * settings.
         */
        val PRE_ROLL_RANGE = 0.0..10.0
        val POST_ROLL_RANGE = 0.0..6.0
    }
}
