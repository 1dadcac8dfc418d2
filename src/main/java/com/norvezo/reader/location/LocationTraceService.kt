package com.norvezo.reader.location

import android.content.Intent
import android.location.Location
import android.os.IBinder
import com.norvezo.common.model.route.Route
import com.norvezo.common.services.ServiceNotificationHelper
import com.norvezo.domain.IGisSettingsService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Foreground service that [LocationTraceControllerImpl] starts (action TRACE_START) and stops.
 * While it runs, every location the GIS service publishes is kept as a fix in the route database,
 * in batches of [FLUSH_SIZE], so that [LocationFixLookupImpl] can match a photo to the fix nearest
 * its capture time. What is still buffered is written when the service stops.
 */
@AndroidEntryPoint
class LocationTraceService : Hilt_LocationTraceService() {
    @Inject
    lateinit var gisSettingsService: IGisSettingsService

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val buffer = LocationFixBuffer(FLUSH_SIZE)
    private var trace: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTIFICATION_ID, ServiceNotificationHelper(this, applicationContext, null, null,
            "LocationTraceService", "LocationTraceService", null, null).createNotification())
        if (intent?.action == ACTION_TRACE_START && trace == null) {
            log.info("Location trace started")
            trace = scope.launch {
                gisSettingsService.locationFlow.filterNotNull().collect { record(it) }
            }
        }
        return START_NOT_STICKY
    }

    private fun record(location: Location) {
        val full = synchronized(buffer) {
            buffer.addFix(location.time, location.latitude, location.longitude, location.hasAccuracy(),
                if (location.hasAccuracy()) location.accuracy else null)
            buffer.shouldFlush()
        }
        if (full) flush()
    }

    private fun flush() {
        val fixes = synchronized(buffer) { buffer.drain() }
        if (fixes.isEmpty()) return
        try {
            Route.getInstance().locationFixDao.insertAll(fixes)
        } catch (e: Exception) {
            log.error("Could not store " + fixes.size + " location fixes", e)
        }
    }

    override fun onDestroy() {
        trace?.cancel()
        scope.cancel()
        // the last, partial batch is written off the main thread
        CoroutineScope(Dispatchers.IO).launch { flush() }
        log.info("Location trace stopped")
        super.onDestroy()
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(LocationTraceService::class.java)
        private const val ACTION_TRACE_START = "com.norvezo.reader.location.TRACE_START"
        private const val NOTIFICATION_ID = 4668
        private const val FLUSH_SIZE = 50
    }
}
