/*
 * Runs turn-by-turn navigation as a bound foreground service. Clients bind through LocalBinder,
 * register a progress listener and a mute choice, then call startNavigation, which posts the
 * foreground notification and replaces any earlier NavigationSession with a new one. Each session
 * owns a SupervisorJob scope and a NavigationProcessor that loops over location fixes. The
 * listener and mute flag are stored on the service, so a session created later starts with the
 * latest values. stopNavigation and onDestroy cancel the current session's job.
 */
package com.norvezo.reader.tbt

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnProgressListener
import com.norvezo.reader.driveby.ui.turnbyturn.config.TBTConfig
import app.navigation.route.DirectionsRoute
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class NavigationService : Service() {
    private val binder: Binder = LocalBinder(this)
    private var tripProgressListener: TurnByTurnProgressListener? = null
    private var activeSession: NavigationSession? = null
    /**
     * Int.MIN_VALUE means onStartCommand never ran; Android start IDs are positive, so the check
     * in stopServiceIfExplicitlyStarted only fires after an explicit start.
     */
    private var lastStartId = Int.MIN_VALUE
    private var navigationMuted = ReaderConfig.isNavigationMuted

    /**
     * Stores the flag for future sessions and forwards it to the current one, whose processor
     * applies it on its own dispatcher.
     */
    fun muteVoiceInstructions(muteSpeech: Boolean) {
        navigationMuted = muteSpeech
        activeSession?.muteSpeech(muteSpeech)
    }

    class LocalBinder(val service: NavigationService) : Binder()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        TBTConfig.syncInstance()
    }

    override fun onDestroy() {
        activeSession?.cancelIfRunning()
        activeSession = null
        super.onDestroy()
    }

    /**
     * Only the latest start ID is kept, because stopSelfResult stops the service only when given
     * the most recent ID.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        return START_STICKY
    }

    /**
     * The listener is kept so that a session created later receives it at start; the current
     * session's processor gets it immediately.
     */
    fun registerTripProgressListener(navigationEventDispatcher: TurnByTurnProgressListener) {
        tripProgressListener = navigationEventDispatcher
        activeSession?.registerListener(navigationEventDispatcher)
    }

    fun startNavigation(
        directionsRoute: DirectionsRoute,
        initialLegIndex: Int,
        initialStepIndex: Int
    ) {
        // The channel ID is the class name and must match the ID passed to the builder; creating a
        // channel with an existing ID does not add a duplicate.
        val channel = NotificationChannel(
            NavigationService::class.java.name,
            "Navigation",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
        val notification: Notification = NotificationCompat.Builder(
            ReaderApplication.getAppContext(),
            NavigationService::class.java.name
        ).
                setContentText(ResourceUtils.getString(R.string.MSG_TBT_IN_PROGRESS)).
                setSmallIcon(R.drawable.ic_navigation_white_24dp).
                setSilent(true).
                setColorized(true).
                setColor(ResourceUtils.getColor(R.color.Menu5B)).
                build()
        notification.flags = Notification.FLAG_FOREGROUND_SERVICE
        startForeground(2147483630, notification)

        // The previous session is cancelled first so two processor loops never run at once.
        activeSession?.cancelIfRunning()

        val session = NavigationSession()
        // The listener and mute state are applied before begin. The processor queues ensureMuted
        // and beginNavigation on the same single-thread dispatcher, so the mute setting takes
        // effect before the first instruction can play.
        tripProgressListener?.let { session.registerListener(it) }
        session.muteSpeech(navigationMuted)
        session.begin(directionsRoute, initialLegIndex, initialStepIndex)
        activeSession = session
    }

    fun stopNavigation() {
        // Passing true also removes the navigation notification.
        stopForeground(true)
        activeSession?.cancelIfRunning()
        activeSession = null
    }

    fun stopServiceIfExplicitlyStarted() {
        if (lastStartId > 0) {
            stopSelfResult(lastStartId)
        }
    }

    /**
     * Represents one navigation run. Cancelling its job ends the processor's location loop, and
     * the loop's completion handler shuts down the voice player.
     */
    class NavigationSession {
        private val job: CompletableJob
        private val scope: CoroutineScope
        private val processor: NavigationProcessor

        /**
         * Set once in begin and never reset, so cancelIfRunning does nothing for a session that
         * was never begun.
         */
        var running: Boolean = false
            private set

        init {
            job = SupervisorJob()
            // With a SupervisorJob, a failing child coroutine does not cancel its siblings.
            // Cancelling the job still stops them all.
            scope = CoroutineScope(dispatcher + job)
            processor = NavigationProcessor(scope)
        }

        fun cancelIfRunning() {
            if (running) {
                job.cancel()
            }
        }

        fun begin(
            directionsRoute: DirectionsRoute,
            initialLegIndex: Int,
            initialStepIndex: Int
        ) {
            this.running = true
            processor.beginNavigation(
                directionsRoute,
                initialLegIndex,
                initialStepIndex
            )
        }

        fun registerListener(tripProgressListener: TurnByTurnProgressListener) {
            processor.tripProgressListener = tripProgressListener
        }

        fun muteSpeech(muteSpeech: Boolean) {
            processor.ensureMuted(muteSpeech)
        }
    }

    companion object {
        /**
         * Initialized on first use without locking and shared by every session the service
         * creates.
         */
        private val dispatcher: ExecutorCoroutineDispatcher by lazy(LazyThreadSafetyMode.NONE) {
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        }
    }
}
