/*
 * Runs the periodic auto upload of reads for the current Route. When the route's upload parameters
 * yield an upload time that differs from the last recorded one, it enqueues an UploadJob, waits
 * for it, and then records that time. Server errors store a deferral that makes later runs return
 * early until it expires. Other errors, and a backgrounded app, go through an exponential backoff
 * check that either asks WorkManager to retry or marks maximum retry. That retry and deferral
 * state lives in the nested AutoUploadConfig, which is read from and written back to ReaderConfig
 * as JSON on each access.
 */
package com.norvezo.common.services.workmanager

import android.content.Context
import android.os.SystemClock

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.NorvezoApiException
import com.norvezo.common.upload.UploadJob

import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.math.pow

class AutoUploadWorker(
    context: Context, val params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        return doPeriodicWork()
    }

    private fun doPeriodicWork(): Result {
        log.debug("WRKMGR: Checking if we need to run auto upload")

        // An active deferral ends the run as a success, so no retry is requested; the upload is
        // simply skipped.
        if(AutoUploadConfig.isCurrentlyDeferred()) {
            log.debug("WRKMGR: Skipping auto upload from standard Auto Upload Worker as it has had deferral manually forced")
            return Result.success()
        }

        // Reached only when isCurrentlyDeferred is false, so expired or invalidated deferral
        // fields are cleared here; maxRetry is kept.
        AutoUploadConfig.removeDeferral()

        val now = DateTime.now()
        Route.getInstanceOrNullWhenLoading()?.let { route ->
            val autoUploadReadsParameters = route.autoUploadReadsParameters
            // Without parameters the time is null, and shouldRunAutoUpload then returns false.
            autoUploadReadsParameters?.getTimeToUpload(now).let { timeToUpload ->
                if (shouldRunAutoUpload(timeToUpload, route.lastAutoUploadTime)) {

                    log.debug("Attempting auto-upload")
                    val job = UploadJob()
                    job.networkCode = route.networkCode
                    job.uploadReads = true
                    job.uploadPhotos = autoUploadReadsParameters?.let { it.uploadPhotos } ?: false

                    try {
                        // The upload is only started while the app is at least STARTED; otherwise
                        // the job is not enqueued and the run goes through the backoff check.
                        if (!ProcessLifecycleOwner.get().lifecycle.currentState
                                .isAtLeast(Lifecycle.State.STARTED)) {
                            log.info("App is in background, don't try to start service")
                            return checkIfRetryWork()
                        }

                        job.enqueueAndWait()
                        log.info("Auto upload successful")

                        // Recorded only after success; storing the slot time makes
                        // shouldRunAutoUpload return false until the parameters produce a
                        // different time, so each slot uploads once.
                        route.lastAutoUploadTime = timeToUpload
                    } catch (e: Exception) {
                        log.error("The auto upload failed, queueing for retry", e)
                        // Server errors, thrown directly or as the cause, defer later periodic
                        // runs for the route's retryAfterFailedDuration (1800 seconds when none is
                        // set) and fail this run; any other error uses checkIfRetryWork.
                        return if(e is NorvezoApiException || (e.cause is NorvezoApiException)) {
                            log.debug("The auto upload failure was caused by a server error, deferring the standard job to use ")
                            AutoUploadConfig.defer(route.autoUploadReadsParameters?.retryAfterFailedDuration?.seconds
                                ?: HALF_AN_HOUR_IN_SECONDS)
                            Result.failure()
                        } else {
                            checkIfRetryWork()
                        }
                    }
                }
            }
        }

        return Result.success()
    }

    private fun checkIfRetryWork(): Result {
        val isMaximumRetry = AutoUploadConfig.isMaximumRetry()
        // The delay doubles per attempt from 60 seconds: runAttemptCount 0 gives 30, 1 gives 60, 5
        // gives 960, and 6 gives 1920, which passes the 1800 second cap and ends retrying.
        val delay = INITIAL_BACKOFF_SECONDS * 2.0.pow((params.runAttemptCount - 1).toDouble())
        if (isMaximumRetry || delay > MAX_RETRY_DELAY_SECONDS) {
            // Once stored, maxRetry makes every later call here fail, because removeMaxiumumRetry
            // is reached only when the flag is already false; only defer writes it back to false.
            AutoUploadConfig.applyMaximumRetry()
            return Result.failure()
        }

        AutoUploadConfig.removeMaxiumumRetry()
        return Result.retry()
    }

    /**
     * Retry and deferral state of the auto upload, persisted as JSON in [ReaderConfig].
     */
    @Keep
    data class AutoUploadConfig(
        @JvmField val maxRetry: Boolean,
        @JvmField val untilMillis: Long?,
        @JvmField val absoluteMillisTimestamp: Long?,
        @JvmField val elapsedMillisTimestamp: Long?,
    ) {
        companion object {
            /**
             * Largest gap, in milliseconds, allowed between how far the two clocks advanced before
             * a deferral counts as invalid.
             */
            private const val toleranceMillis = 10 * 1000

            /**
             * Parsed afresh on every read; a missing or blank value means no retry cap and no
             * deferral.
             */
            private val instance: AutoUploadConfig get() {
                val raw = ReaderConfig.autoUploadConfig
                return if(raw.isNullOrBlank()) AutoUploadConfig(false, null, null, null)
                else Gson().fromJson(raw, AutoUploadConfig::class.java)
            }

            private fun setInstance(config: AutoUploadConfig?) {
                ReaderConfig.autoUploadConfig = if(config != null) Gson().toJson(config) else null
            }

            /**
             * Replaces the whole state, so setting the cap also drops any deferral.
             */
            fun applyMaximumRetry(): AutoUploadConfig = AutoUploadConfig(true, null, null, null).also { setInstance(it) }
            fun removeMaxiumumRetry() = setInstance(instance.copy(maxRetry = false))

            fun defer(forSeconds: Int) {
                val elapsedMillisTimestamp = SystemClock.elapsedRealtime()
                val absoluteMillisTimestamp = System.currentTimeMillis()
                // Both clocks are stamped together so that isCurrentlyDeferred can compare their
                // progress; 1800 seconds gives an end time 1,800,000 ms after the wall-clock
                // stamp. The copy also clears maxRetry.
                val untilMillis = absoluteMillisTimestamp + (forSeconds * 1000)

                log.info("Deferring auto upload until: $untilMillis millis")

                setInstance(instance.copy(maxRetry = false, untilMillis = untilMillis, absoluteMillisTimestamp = absoluteMillisTimestamp, elapsedMillisTimestamp = elapsedMillisTimestamp))
            }

            /**
             * The deferral holds only while its end time has not been reached and the time passed on the
             * monotonic clock (elapsedRealtime) still matches the time passed on the wall clock within the
             * tolerance. A larger difference means the device was rebooted or the system time was changed.
             */
            fun isCurrentlyDeferred(): Boolean {
                val instance = AutoUploadConfig.instance
                if(instance.untilMillis == null || instance.absoluteMillisTimestamp == null || instance.elapsedMillisTimestamp == null)
                    return false

                val elapsedRealtime: Long = SystemClock.elapsedRealtime()
                val currentTimeMillis = System.currentTimeMillis()

                // Without a reboot or clock change, both differences match: 600,000 ms on each
                // gives a delta of 0. A reboot resets elapsedRealtime, making its difference
                // negative and the delta large.
                val delta = Math.abs((elapsedRealtime - instance.elapsedMillisTimestamp) - (currentTimeMillis - instance.absoluteMillisTimestamp))

                if(delta > toleranceMillis) {
                    log.warn("Either the device was rebooted, or the user changed the system time. Removing deferral")
                }

                if(currentTimeMillis >= instance.untilMillis) {
                    log.info("The current time in millis: $currentTimeMillis - is past the auto upload deferral end time of: ${instance.untilMillis} - Removing deferral")
                }

                // Deferred only while both checks pass; the messages above only log, and the
                // stored fields stay until removeDeferral runs.
                return !((currentTimeMillis >= instance.untilMillis) || (delta > toleranceMillis))
            }

            fun removeDeferral() {
                setInstance(instance.copy(untilMillis = null, absoluteMillisTimestamp = null, elapsedMillisTimestamp = null))
            }

            fun isMaximumRetry(): Boolean = instance.maxRetry
        }
    }

    companion object {
        const val UNIQUE_PERIODIC_WORK_NAME = "autoUploadWorker"

        private const val RUN_DELAY_MINUTES = 15
        private const val RUN_DELAY_SECONDS = 900
        private const val INITIAL_BACKOFF_SECONDS = 60
        private const val HALF_AN_HOUR_IN_SECONDS = 1800
        private const val MAX_RETRY_DELAY_SECONDS = HALF_AN_HOUR_IN_SECONDS

        private val log: Logger = LoggerFactory.getLogger(AutoUploadWorker::class.java)

        /**
         * True for any known upload time other than the last recorded one; an equal time means
         * that slot was already uploaded, and null means nothing is due.
         */
        fun shouldRunAutoUpload(timeToUpload: DateTime?, lastUploadTime: DateTime?): Boolean {
            return timeToUpload != null && timeToUpload != lastUploadTime
        }
    }
}
