/*
 * Bound service that watches the location flow against the loaded safeguard zones, reads each
 * arrival aloud and logs and records zone-load failures. onCreate builds the speech player and the
 * notifier and subscribes to both notifier flows. startMonitoring, which must come after onCreate,
 * starts the notifier once. onDestroy clears the binder's reference, cancels the shared scope so
 * both collectors stop, then shuts down speech.
 */
package com.norvezo.reader.bravarix.safeguardzone

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.ISafeguardZoneService
import com.norvezo.domain.SafeguardZoneArrival
import com.norvezo.reader.bravarix.viewmodel.safeguard.SafeguardZoneNotifier
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SafeguardZoneMonitorService : Hilt_SafeguardZoneMonitorService() {

    /**
     * The service reference is mutable so that onDestroy can null it, and a client still holding
     * the binder then sees null instead of a destroyed service.
     */
    class LocalBinder(var service: SafeguardZoneMonitorService?) : Binder()

    @Inject
    lateinit var gisService: IGisSettingsService

    @Inject
    lateinit var safeguardZoneService: ISafeguardZoneService

    /**
     * Because of the SupervisorJob, a failure in one collector does not cancel the other or the
     * rest of the scope. Cancelling this scope stops all work launched in it.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + WorkerDispatchers.INSTANCE.workerDispatcher)
    private lateinit var notifier: SafeguardZoneNotifier
    private val localBinder = LocalBinder(this)
    private lateinit var speechPlayer: SafeguardZoneSpeechPlayer
    /**
     * This flag is only read and set on the caller's thread, and it has no locking.
     */
    private var monitoringStarted = false

    /**
     * This getter throws if it is read before onCreate has assigned the notifier.
     */
    val arrivals: SharedFlow<SafeguardZoneArrival> get() = notifier.arrivals

    override fun onBind(intent: Intent?): IBinder = localBinder

    override fun onCreate() {
        super.onCreate()
        speechPlayer = SafeguardZoneSpeechPlayer(applicationContext, serviceScope)
        notifier = SafeguardZoneNotifier.create(
            serviceScope,
            gisService.locationFlow,
            { safeguardZoneService.loadSafeguardZones() })
        // The collectors subscribe here, before startMonitoring calls notifier.start.
        serviceScope.launch {
            notifier.arrivals.collect { arrival ->
                speechPlayer.speak(arrival.zone.textToSpeech, arrival.zone.textToSpeechLocale)
            }
        }
        serviceScope.launch {
            notifier.zoneLoadErrors.collect { message ->
                Log.w("SafeguardZoneMonitor", "safeguard zones unavailable: $message")
                safeguardZoneService.recordSafeguardZoneLoadError()
            }
        }
    }

    override fun onDestroy() {
        localBinder.service = null
        serviceScope.cancel()
        // This check keeps onDestroy from throwing when speechPlayer was never assigned.
        if (::speechPlayer.isInitialized) {
            speechPlayer.shutdown()
        }
        super.onDestroy()
    }

    /**
     * Only the first call starts the notifier, and later calls return at once.
     */
    internal fun startMonitoring() {
        if (monitoringStarted) return
        monitoringStarted = true
        notifier.start()
    }
}
