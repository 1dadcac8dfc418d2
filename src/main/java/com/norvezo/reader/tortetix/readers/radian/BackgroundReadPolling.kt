/*
 * Runs a background worker that polls Radian meters first as soon as the runtime is resumed, then
 * again after each profile interval. Each round checks the runtime and reader state, finds the
 * visible meters, and lets the selection pick eligible ones using each meter's last attempt time
 * and background-read check. It then maps the selection's tag to an AMR mode. With no mode, it
 * reports every selected meter as a failure; otherwise it passes the meters to the readers.
 */
package com.norvezo.reader.tortetix.readers.radian

import app.settings.RadianReadingProfile
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.reader.tortetix.locator.MeterLocationSearch
import com.norvezo.reader.tortetix.readers.BackgroundReaders
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class BackgroundReadPolling(
    private val radianReadingProfile: RadianReadingProfile,
    private val meterLocator: MeterLocationSearch,
    private val radianMeterSelection: RadianMeterSelection,
    private val bgrDispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView,
) {
    companion object {
        internal fun create(
            radianReadingProfile: RadianReadingProfile,
            meterLocator: MeterLocationSearch,
            radianMeterSelection: RadianMeterSelection,
            bgrDispatch: BgrDispatch,
            bgrState: TorteTixRuntimeView,
        ) = BackgroundReadPolling(
            radianReadingProfile = radianReadingProfile,
            meterLocator = meterLocator,
            radianMeterSelection = radianMeterSelection,
            bgrDispatch = bgrDispatch,
            bgrState = bgrState,
        )
    }

    /**
     * Each early return ends only this round without an error; the loop in launchIn tries again
     * after the next interval.
     */
    private suspend fun pollRadianMeters(readers: BackgroundReaders) {
        if (!bgrState.isResumed()) return
        if (!readers.canPollRadianMeters()) return
        if (!readers.ensureRadianConnected()) return

        val visibleMeters = meterLocator.findRadianMeters()
        // Both lambdas look up per-meter runtime state by mid.
        val eligible = radianMeterSelection.select(
            meters = visibleMeters,
            score = { meter -> bgrState.lastAttemptAt(meter.mid) },
            precheck = { meter -> bgrState.canProceedWithBackgroundRead(meter.mid) },
        )
        if (eligible.empty) return

        val amrMode = radianReadingProfile.amrModeFor(eligible.tag)
        // With no AMR mode for the tag, no read is attempted and each selected meter is published
        // as RadianPollFailed instead.
        if (amrMode == null) {
            eligible.meters.forEach { meter ->
                bgrDispatch.publishMeterFailure(
                    mid = meter.mid,
                    errorType = TorteTixErrorType.RadianPollFailed,
                )
            }
            return
        }

        if (eligible.meters.isEmpty()) return

        readers.pollRadianMeters(
            routeItems = eligible.meters,
            amrSelection = amrMode,
        )
    }

    fun launchIn(backgroundReaders: BackgroundReaders) {
        bgrDispatch.launchWorker {
            if (!currentCoroutineContext().isActive) return@launchWorker
            // The first poll runs right after resume, with no delay before it.
            bgrState.awaitResumed()
            pollRadianMeters(backgroundReaders)

            // Poll again after every profile interval while the worker stays active
            while (true) {
                // pollingIntervalMs is read again on every loop pass rather than captured once.
                delay(radianReadingProfile.pollingIntervalMs.milliseconds)
                if (!currentCoroutineContext().isActive) return@launchWorker
                bgrState.awaitResumed()
                pollRadianMeters(backgroundReaders)
            }
        }
    }
}
