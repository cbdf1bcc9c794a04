/*
 * Keeps a silent foreground notification with a progress bar while background analysis runs, and
 * holds a partial wake lock for up to four hours. The companion functions work in one of two ways:
 * when a live instance is registered they post work to its main-thread handler, and otherwise they
 * send an Intent that starts or reaches the service. onCreate registers the instance, creates the
 * channel, takes the wake lock and goes foreground at 0 percent. onDestroy undoes the registration
 * and the lock. Progress is clamped to 0..99 and posted only when the value changes and at least
 * 750 ms have passed.
 */
package net.zaltalio.hoopclip.analysis

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import net.zaltalio.hoopclip.MainActivity
import net.zaltalio.hoopclip.R
import java.util.concurrent.atomic.AtomicReference

/**
 * Foreground-сервис с уведомлением о прогрессе фонового анализа.
 */
class AnalysisForegroundService : Service() {

    companion object {
        const val ACTION_START = "net.zaltalio.hoopclip.analysis.START"
        const val ACTION_STOP = "net.zaltalio.hoopclip.analysis.STOP"
        const val ACTION_PROGRESS = "net.zaltalio.hoopclip.analysis.PROGRESS"
        const val EXTRA_PERCENT = "percent"

        private const val TAG = "AnalysisFgs"
        private const val CHANNEL_ID = "analysis"
        private const val NOTIFICATION_ID = 41

        /**
         * Cleared with compareAndSet in onDestroy, so a late destroy of an old instance cannot
         * unregister a newer one.
         */
        private val instance = AtomicReference<AnalysisForegroundService?>(null)

        /**
         * Any exception from the start request is logged and swallowed, so callers never see a
         * failure here.
         */
        fun start(context: Context) {
            val appCtx = context.applicationContext
            val intent = Intent(appCtx, AnalysisForegroundService::class.java).setAction(ACTION_START)
            try {
                ContextCompat.startForegroundService(appCtx, intent)
            } catch (e: Exception) {
                Log.w(TAG, "startForegroundService failed", e)
            }
        }

        /**
         * With a live instance, the stop runs on the main looper, the same thread as lifecycle
         * callbacks and applyPercent.
         */
        fun stop(context: Context) {
            val svc = instance.get()
            if (svc != null) {
                svc.mainHandler.post {
                    svc.stopForeground(STOP_FOREGROUND_REMOVE)
                    svc.stopSelf()
                }
                return
            }
            // Without an instance, the ACTION_STOP intent creates the service, so onCreate briefly
            // posts the notification before onStartCommand removes it.
            val appCtx = context.applicationContext
            val intent = Intent(appCtx, AnalysisForegroundService::class.java).setAction(ACTION_STOP)
            runCatching {
                appCtx.startService(intent)
            }
        }

        /**
         * Gives companion code access to the private applyPercent.
         */
        fun updatePercent(svc: AnalysisForegroundService, percent: Int) = svc.applyPercent(percent)

        fun update(context: Context, fraction: Double) {
            // For example, 0.537 gives 53, and 1.0 gives 100, which is clamped to 99. A negative
            // fraction gives 0, which shows an indeterminate bar.
            val percent = (fraction * 100.0).toInt().coerceIn(0, 99)
            val svc = instance.get()
            if (svc != null) {
                svc.mainHandler.post { updatePercent(svc, percent) }
                return
            }
            val appCtx = context.applicationContext
            val intent = Intent(appCtx, AnalysisForegroundService::class.java)
                .setAction(ACTION_PROGRESS)
                .putExtra(EXTRA_PERCENT, percent)
            // If no instance exists, this starts the service in foreground, and onStartCommand
            // then applies the carried percent.
            runCatching {
                ContextCompat.startForegroundService(appCtx, intent)
            }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var lastPercent = 0
    private var lastNotifyAt = 0L
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance.set(this)
        ensureChannel()
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        // The lock is not reference-counted, so one release frees it. The timeout of 4*60*60*1000
        // ms (4 hours) frees it if onDestroy never runs.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "hoopclip:analysis").apply {
            setReferenceCounted(false)
            acquire(4 * 60 * 60 * 1000L)
        }
        // Goes foreground right away, because a service started with startForegroundService must
        // call startForeground promptly.
        startInForeground(0)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // A missing extra falls back to lastPercent, which applyPercent then drops as
            // unchanged.
            ACTION_PROGRESS -> applyPercent(intent.getIntExtra(EXTRA_PERCENT, lastPercent))
            ACTION_STOP -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
            else -> startInForeground(lastPercent)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        instance.compareAndSet(this, null)
        // Checks isHeld because the timeout may already have released the lock.
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        super.onDestroy()
    }

    private fun applyPercent(percent: Int) {
        val clamped = percent.coerceIn(0, 99)
        val now = SystemClock.elapsedRealtime()
        // An unchanged value is dropped first. A changed value inside 750 ms is discarded, not
        // queued: 10 posted at t=1000 ms, 11 at 1500 is skipped, 12 at 1800 is shown.
        if (clamped == lastPercent) return
        if (now - lastNotifyAt < 750L) return
        lastPercent = clamped
        lastNotifyAt = now
        startInForeground(clamped)
    }

    /** Канал без звука, вибрации и бейджа. */
    private fun ensureChannel() {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Returns early when the channel already exists, so it is only created once.
        if (nm.getNotificationChannel(CHANNEL_ID) != null) return
        val channel = NotificationChannel(
            CHANNEL_ID,
            getString(R.string.analysis_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply {
            setShowBadge(false)
            enableVibration(false)
            setSound(null, null)
        }
        nm.createNotificationChannel(channel)
    }

    private fun notification(percent: Int): Notification {
        // Request code 0 is the same on every rebuild, so UPDATE_CURRENT refreshes one
        // PendingIntent instead of making new ones.
        val openMain = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // A percent of 0 shows the generic text and, through setProgress, an indeterminate bar.
        val body: CharSequence = if (percent > 0) {
            getString(R.string.analysis_running_percent, percent)
        } else {
            getString(R.string.analysis_running)
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_analysis)
            .setContentTitle(getString(R.string.analysis_running_title))
            .setContentText(body)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(100, percent, percent <= 0)
            .setContentIntent(openMain)
            .setColor(ContextCompat.getColor(this, R.color.brand_100))
            .setSilent(true)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .build()
    }

    private fun startInForeground(percent: Int) {
        val notification = notification(percent)
        try {
            // Calling this again with the same NOTIFICATION_ID replaces the notification, which is
            // how progress updates are posted.
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } catch (e: Exception) {
            Log.w(TAG, "startForeground failed", e)
        }
    }
}
