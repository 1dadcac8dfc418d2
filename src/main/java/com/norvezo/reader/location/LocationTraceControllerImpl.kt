/*
 * Starts and stops the location trace service through intents sent on the application context.
 * Start sends an explicit intent with a start action through the foreground-service call. Stop
 * asks the system to stop the same service class and carries no action.
 */
package com.norvezo.reader.location

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.norvezo.domain.location.ILocationTraceController
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Implementation for [ILocationTraceController]: starts/stops [LocationTraceService] via Intents.
 */
class LocationTraceControllerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : ILocationTraceController {
    override fun startTrace() {
        log.info("Starting location trace service")
        val intent = Intent(context, LocationTraceService::class.java)
        intent.action = "com.norvezo.reader.location.TRACE_START"
        // On Android 8 and later, a service started this way must call startForeground soon after
        // it starts, or the system stops it.
        ContextCompat.startForegroundService(context, intent)
    }

    override fun stopTrace() {
        log.info("Stopping location trace service")
        context.stopService(Intent(context, LocationTraceService::class.java))
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(LocationTraceControllerImpl::class.java)
    }
}
