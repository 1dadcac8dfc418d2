/*
 * A WorkManager job that pings the server with the current route's network code, the saved
 * lone-worker answers and the user's credentials, then schedules itself again. doWork hands off to
 * pingForResult, and its finally block enqueues the next one-time run five minutes out under the
 * unique name "gpsPingWork". That happens whatever result the ping gives and even if it throws, so
 * the chain keeps going. A successful ping clears ReaderConfig.loneWorkerResponses and posts a
 * sticky PingResponseEvent. A missing route or disabled pinging gives failure, and other failures
 * ask for a retry.
 */
package com.norvezo.common.services.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.common.collect.Maps
import com.norvezo.common.Authentication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.events.PingResponseEvent
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.remote.response.NorvezoError
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class GpsLocationPingWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private var norvezoApi: NorvezoApi = NorvezoApi(context)

    companion object {
        @Suppress("PrivatePropertyName")
        private val log: Logger = LoggerFactory.getLogger(GpsLocationPingWorker::class.java)
    }

    override fun doWork(): Result {
        log.debug("WRKMGR: Starting GPS Location Ping worker")

        @Suppress("ConvertTryFinallyToUseCall")
        try {
            return pingForResult()
        }
        finally {
            // Runs after the return value of pingForResult has been computed, so a failure or
            // exception still leaves a next ping queued.
            scheduleNextPing()
            log.debug("WRKMGR: Scheduled next ping in 5 minutes")
        }
    }

    private fun pingForResult(): Result {
        try {
            val route = Route.getInstanceOrNullWhenLoading()

            // The route is null while it is still loading. Failure here does not stop the chain,
            // because the finally block in doWork still reschedules.
            if (route == null || !route.isPingEnabled) {
                log.debug("WRKMGR: No route present for GPSLocation Pinger")
                return Result.failure()
            }

            val authentication = Authentication.getInstance()
            val eventBus = EventBus.getDefault()

            // Any exception from the tracking ping skips the main ping and ends in the catch
            // blocks below, which return retry.
            if (norvezoApi.hasProgressTracking()) {
                norvezoApi.trackingPing()
            }

            val responses = norvezoApi.ping(
                authentication.username, authentication.password, route.networkCode,
                ReaderConfig.loneWorkerResponses, authentication.getSsoToken()
            )

            // Answers are cleared only after a successful response, so answers from a failed ping
            // are sent again with the next one.
            if (responses.isSuccessful) {
                log.debug("WRKMGR: Ping success")

                // Once now that we have received a successful response, clear all answers we have saved
                ReaderConfig.loneWorkerResponses = Maps.newHashMap()
                // Sticky, so a subscriber that registers after this run still receives the latest
                // response.
                eventBus.postSticky(PingResponseEvent(responses))
                return Result.success()
            }

            log.debug("WRKMGR: Ping failed")
            return Result.retry()
        }
        catch(e: NorvezoError) {
            // A NorvezoError is logged at debug level without its stack trace. Both catch blocks
            // fall through to retry.
            log.debug("WRKMGR: Ping failed")
        }
        catch(e: Exception) {
            log.error("WRKMGR: Ping Failed", e)
        }

        return Result.retry()
    }

    private fun scheduleNextPing() {
        // Build a request for ping worker.
        val networkCondition = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The run waits at least five minutes and then only starts once a network connection is
        // available.
        val request = OneTimeWorkRequest.Builder(GpsLocationPingWorker::class.java).setInitialDelay(5, TimeUnit.MINUTES)
            .setConstraints(networkCondition).build()

        // Queue it (poor man singleton)
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork("gpsPingWork", ExistingWorkPolicy.REPLACE, request)
    }
}
