/*
 * Runs a foreground service that owns at most one reading runtime, chosen by mode, and hands
 * itself to bound clients through a local binder. A start intent checks the current route,
 * promotes the service to the foreground and prepares a paused BravaRix runtime. Clients then
 * drive that runtime through resumeReading, pauseReading, suspendReading and shutdownReading. The
 * runtime and the service share the _state flow: the runtime writes to it, and a collector started
 * in onCreate rebuilds the notification whenever its mode changes. Each resume result is relayed
 * through a separate deferred kept in activeResumeCommand, which blocks mode swaps while it is
 * pending or resumed.
 */
package com.norvezo.reader.tortetix.service

import app.settings.ReadSettings
import app.garralin.SyviVikRepository
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import com.norvezo.common.model.route.Route
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.reader.R
import com.norvezo.reader.tortetix.runtime.TorteTixRuntime
import com.norvezo.reader.tortetix.runtime.TorteTixRuntimeFactory
import com.norvezo.reader.tortetix.status.TorteTixStatusActivity
import com.norvezo.syvivik.viewmodel.ExternalEventChannel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * Foreground service that hosts the background reading runtime.
 */
@AndroidEntryPoint
class TorteTixService : Hilt_TorteTixService() {
    /**
     * The reference is mutable so onDestroy can set it to null; a client that still holds the
     * binder after destruction then reads null instead of a stopped service.
     */
    class LocalBinder(var service: TorteTixService?) : Binder()

    private val localBinder: LocalBinder = LocalBinder(this)

    @Inject lateinit var syviVikAdapter: ExternalEventChannel

    @Inject lateinit var syviVikRepo: SyviVikRepository

    @Inject lateinit var gisSettingsService: IGisSettingsService

    /**
     * The factory gives this flow to every runtime it creates, and the runtime updates it. The
     * service resets it to an empty TorteTixState on shutdown, on a mode swap and on a failed
     * creation.
     */
    private val _state = MutableStateFlow(TorteTixState())

    val state: StateFlow<TorteTixState> = _state

    /**
     * Always set and cleared together with torteTixRuntime; getOrCreateRuntimeForMode compares it
     * with the requested mode to decide whether the existing runtime can be reused.
     */
    private var currentMode: TorteTixMode? = null

    /**
     * Command currently waiting for a runtime resume result.
     *
     * Cleared when the command fails or resolves to anything other than Resumed, and by pause,
     * suspend and shutdown. While set, the runtime is not swapped for another mode.
     */
    internal var activeResumeCommand: Deferred<TorteTixStatus>? = null

    /**
     * Runtime for the current mode, or null when none is active.
     */
    private var torteTixRuntime: TorteTixRuntime? = null

    /**
     * The SupervisorJob keeps one failing child, such as a resume relay, from cancelling the
     * notification collector. Main.immediate runs the coroutines' writes to activeResumeCommand on
     * the main thread.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * True only between promoteToForeground and stopForegroundNotification.
     * restoreForegroundNotification and updateForegroundNotification do nothing while it is false,
     * so nothing is posted under NOTIFICATION_ID before startForeground.
     */
    private var foregroundStarted: Boolean = false

    override fun onBind(intent: Intent?): IBinder = localBinder

    /**
     * Syncs settings, then keeps the foreground notification in step with the current mode.
     */
    override fun onCreate() {
        super.onCreate()

        ReadSettings.syncInstance()

        serviceScope.launch {
            // A StateFlow emits its current value first, so the collector runs once at start. That
            // run is harmless because foregroundStarted is still false. After that, only a change
            // of mode rebuilds the notification; other state updates are filtered out.
            _state
                .map { it.mode }
                .distinctUntilChanged()
                .collect { updateForegroundNotification() }
        }
    }

    /**
     * Releases the binder, cancels the service coroutines, removes the notification and stops the runtime.
     */
    override fun onDestroy() {
        localBinder.service = null
        // The scope is cancelled before shutdownReading, so any resume still awaiting its result
        // completes with TorteTixServiceStoppedException.
        serviceScope.cancel()
        stopForegroundNotification()
        shutdownReading()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // A null intent or an unknown action does nothing, and the service returns
        // START_NOT_STICKY.
        when (intent?.action) {
            ACTION_START_BACKGROUND_READING_SERVICE -> {
                val route = Route.getInstanceOrNullWhenLoading()
                // The check against true treats a null route, returned while the route is loading,
                // the same as a disabled flag: the service stops without going foreground.
                if (route?.isBravaRixTorteTixEnabled != true) {
                    stopSelf()
                    return START_NOT_STICKY
                }

                // Promotion comes before runtime creation, so the notification exists even when
                // creation fails and preparePausedReading returns without doing anything.
                promoteToForeground()
                preparePausedReading(TorteTixMode.BravaRix)
            }

            ACTION_RESTORE_FOREGROUND_NOTIFICATION -> {
                restoreForegroundNotification()
            }
        }

        return START_NOT_STICKY
    }

    /**
     * Drops any pending resume command and suspends the runtime; reports Paused when there is no runtime.
     */
    fun suspendReading(): Deferred<TorteTixStatus> {
        activeResumeCommand = null
        // Without a runtime, an already completed deferred is returned so callers can await the
        // result the same way in either case.
        return torteTixRuntime?.suspendReading() ?: CompletableDeferred(TorteTixStatus.Paused)
    }

    /**
     * Drops any pending resume command and pauses the runtime; reports Paused when there is no runtime.
     */
    fun pauseReading(): Deferred<TorteTixStatus> {
        activeResumeCommand = null
        return torteTixRuntime?.pauseReading() ?: CompletableDeferred(TorteTixStatus.Paused)
    }

    /**
     * Creates the runtime for the requested mode and leaves it paused.
     */
    private fun preparePausedReading(mode: TorteTixMode) {
        val runtime = getOrCreateRuntimeForMode(mode) ?: return
        runtime.pauseReading()
    }

    /**
     * Resumes the runtime for mode, creating it or swapping it when needed, and returns a deferred
     * that mirrors the runtime's result. refreshState selects refreshStateAndResumeReading instead
     * of resumeReading.
     */
    fun resumeReading(
        mode: TorteTixMode,
        refreshState: Boolean
    ): Deferred<TorteTixStatus> {
        // A failed creation or a refused swap returns an already failed deferred and leaves
        // activeResumeCommand untouched.
        val runtime =
            getOrCreateRuntimeForMode(mode)
                ?: return failedCommand(TorteTixRuntimeUnavailableException(mode))

        val result =
            if (refreshState) {
                runtime.refreshStateAndResumeReading()
            } else {
                runtime.resumeReading()
            }

        // The wrapper, not the runtime's deferred, is stored, so the relay can tell by identity
        // whether a later call has replaced or cleared it. Example: resume A starts, pauseReading
        // clears the field, then A resolves Resumed; the identity check fails, the field stays
        // null, and A still completes with Resumed.
        return CompletableDeferred<TorteTixStatus>().also { resumeCommand ->
            activeResumeCommand = resumeCommand
            serviceScope.launch {
                try {
                    val status = result.await()
                    // A Resumed status keeps the command set, so mode swaps stay blocked until
                    // pause, suspend or shutdown clears it. Any other status, for example Paused,
                    // frees the field.
                    if (activeResumeCommand === resumeCommand && status != TorteTixStatus.Resumed) {
                        activeResumeCommand = null
                    }
                    resumeCommand.complete(status)
                } catch (cancellation: CancellationException) {
                    if (activeResumeCommand === resumeCommand) {
                        activeResumeCommand = null
                    }
                    resumeCommand.completeExceptionally(TorteTixServiceStoppedException())
                    throw cancellation
                } catch (throwable: Exception) {
                    if (activeResumeCommand === resumeCommand) {
                        activeResumeCommand = null
                    }
                    resumeCommand.completeExceptionally(throwable)
                }
            }
        }
    }

    /**
     * Does nothing without a runtime. If the runtime returns a deferred, the caller suspends until
     * that deferred completes; a null return means there is nothing to wait for.
     */
    suspend fun restartBridetra() {
        val runtime = torteTixRuntime ?: return
        runtime.restartBridetra()?.await()
    }

    /**
     * Reports Disconnected when no runtime exists.
     */
    suspend fun connectNorvovia(): BackgroundTransponderConnectionStatus =
        torteTixRuntime?.connectNorvovia() ?: BackgroundTransponderConnectionStatus.Disconnected

    /**
     * Tears down the currently active runtime instance and clears any cached mode information.
     */
    fun shutdownReading() {
        // Resetting _state sets the mode to null, so a running collector switches the notification
        // to the unknown title and body. In onDestroy the scope is already cancelled, so no such
        // update happens there.
        activeResumeCommand = null
        torteTixRuntime?.stop()
        torteTixRuntime = null
        currentMode = null
        _state.value = TorteTixState()
    }

    /**
     * Returns null on failure or on a refused swap. Otherwise it returns a new runtime when none
     * exists, the existing runtime when the mode matches, or a replacement after stopping the old
     * runtime.
     */
    private fun getOrCreateRuntimeForMode(mode: TorteTixMode): TorteTixRuntime? {
        return try {
            val existingRuntime = torteTixRuntime
            when {
                existingRuntime == null -> {
                    TorteTixRuntimeFactory
                        .create(
                            mode = mode,
                            syviVikRepo = syviVikRepo,
                            syviVikAdapter = syviVikAdapter,
                            gisSettingsService = gisSettingsService,
                            torteTixStateFlow = _state
                        ).also {
                            torteTixRuntime = it
                            currentMode = mode
                        }
                }

                currentMode == mode -> existingRuntime
                // While a resume is pending or has resumed, a different mode is refused.
                // resumeReading then fails with TorteTixRuntimeUnavailableException, and
                // preparePausedReading does nothing.
                activeResumeCommand != null -> null
                else -> {
                    // The old runtime is stopped and the shared state reset before the new one is
                    // created, so the new runtime starts from an empty TorteTixState on
                    // the same flow.
                    existingRuntime.stop()
                    torteTixRuntime = null
                    currentMode = null
                    _state.value = TorteTixState()
                    TorteTixRuntimeFactory
                        .create(
                            mode = mode,
                            syviVikRepo = syviVikRepo,
                            syviVikAdapter = syviVikAdapter,
                            gisSettingsService = gisSettingsService,
                            torteTixStateFlow = _state
                        ).also {
                            torteTixRuntime = it
                            currentMode = mode
                        }
                }
            }
        } catch (throwable: Throwable) {
            // Catches any Throwable, including one from stopping the old runtime. Afterwards the
            // service has no runtime, no mode and no pending command, and the state reset reverts
            // the notification to the unknown mode.
            log.error("Background reading runtime creation failed for mode={}", mode, throwable)
            torteTixRuntime = null
            currentMode = null
            activeResumeCommand = null
            _state.value = TorteTixState()
            null
        }
    }

    /**
     * The channel is created on every start command; re-creating a channel with an existing id
     * does not reset settings the user has changed.
     */
    private fun promoteToForeground() {
        val sdkInt = Build.VERSION.SDK_INT
        val channel =
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(R.string.background_reading_service_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                setShowBadge(true)
                setSound(null, null)
                enableVibration(false)
            }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // From API 34 the special-use foreground type is passed explicitly; older versions use the
        // two-argument form.
        if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, buildForegroundNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(NOTIFICATION_ID, buildForegroundNotification())
        }

        foregroundStarted = true
    }

    /**
     * Target of the notification's delete intent. When the user dismisses the notification, the
     * service reposts it silently, but only while it is still in the foreground.
     */
    private fun restoreForegroundNotification() {
        if (!foregroundStarted) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                NOTIFICATION_ID,
                buildForegroundNotification(silent = true),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(NOTIFICATION_ID, buildForegroundNotification(silent = true))
        }
    }

    /**
     * The flag is cleared first, so a later mode change cannot repost the notification after it
     * has been removed.
     */
    private fun stopForegroundNotification() {
        foregroundStarted = false
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * Posting under the same NOTIFICATION_ID replaces the foreground notification in place rather
     * than adding a second one.
     */
    internal fun updateForegroundNotification() {
        if (!foregroundStarted) return
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, buildForegroundNotification())
    }

    /**
     * silent defaults to true, so all three callers build a silent notification. The title and
     * body come from _state.value.mode at the moment the notification is built.
     */
    private fun buildForegroundNotification(silent: Boolean = true): Notification {
        return NotificationCompat
            .Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(notificationTitle(_state.value.mode))
            .setContentText(notificationBody(_state.value.mode))
            .setContentIntent(createStatusPendingIntent())
            .setDeleteIntent(createRestoreNotificationPendingIntent())
            .setSmallIcon(R.drawable.ic_read)
            .setLargeIcon(ContextCompat.getDrawable(this, R.drawable.ic_system_icon_background)?.toBitmap())
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOngoing(true)
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setSilent(silent)
            .setLocalOnly(true)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .build()
            .apply {
                // These flags are set on the built Notification in addition to setOngoing. Where
                // the system still lets the user dismiss it, the delete intent restores it.
                flags = flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
            }
    }

    /**
     * The mode is null before any runtime exists and after shutdown or a failed creation. BravaRix
     * has its own text; every other mode shares the generic text.
     */
    private fun notificationTitle(mode: TorteTixMode?): String =
        when (mode) {
            TorteTixMode.BravaRix -> getString(R.string.background_reading_service_notification_walk_by_title)
            null -> getString(R.string.background_reading_service_notification_unknown_title)
            else -> getString(R.string.background_reading_service_notification_title)
        }

    private fun notificationBody(mode: TorteTixMode?): String =
        when (mode) {
            TorteTixMode.BravaRix -> getString(R.string.background_reading_service_notification_walk_by_body)
            null -> getString(R.string.background_reading_service_notification_unknown_body)
            else -> getString(R.string.background_reading_service_notification_body)
        }

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing status activity instead of stacking a new one.
     * Request code 0 keeps this PendingIntent separate from the restore intent, which uses 1.
     */
    private fun createStatusPendingIntent(): PendingIntent {
        val applicationContext = applicationContext
        val statusIntent =
            Intent(applicationContext, TorteTixStatusActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

        return PendingIntent.getActivity(
            applicationContext,
            0,
            statusIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createRestoreNotificationPendingIntent(): PendingIntent {
        val applicationContext = applicationContext
        val restoreIntent =
            Intent(applicationContext, TorteTixService::class.java).apply {
                action = ACTION_RESTORE_FOREGROUND_NOTIFICATION
            }

        return PendingIntent.getService(
            applicationContext,
            1,
            restoreIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Awaiting the returned deferred rethrows the given exception.
     */
    private fun failedCommand(throwable: Exception): Deferred<TorteTixStatus> =
        CompletableDeferred<TorteTixStatus>().also { command ->
            command.completeExceptionally(throwable)
        }

    companion object {
        private val log = LoggerFactory.getLogger(TorteTixService::class.java)
        private const val NOTIFICATION_CHANNEL_ID = "com.norvezo.reader.tortetix.TorteTixService.Status"
        /**
         * startForeground and notify both use this id, so every update replaces the same
         * notification.
         */
        private const val NOTIFICATION_ID = Int.MAX_VALUE - 41
        /**
         * The actions are private, so the start action is reachable only through
         * createStartIntent, and the restore action only through the notification's delete intent.
         */
        private const val ACTION_START_BACKGROUND_READING_SERVICE = "com.norvezo.reader.tortetix.action.START_BACKGROUND_READING_SERVICE"
        private const val ACTION_RESTORE_FOREGROUND_NOTIFICATION = "com.norvezo.reader.tortetix.action.RESTORE_FOREGROUND_NOTIFICATION"

        /**
         * Callers start the service with this intent; onStartCommand then checks the route and, if
         * allowed, prepares the paused BravaRix runtime.
         */
        fun createStartIntent(context: Context): Intent =
            Intent(context, TorteTixService::class.java).apply {
                action = ACTION_START_BACKGROUND_READING_SERVICE
            }
    }
}
