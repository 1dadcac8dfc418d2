package com.norvezo.reader.tbt

import android.annotation.SuppressLint
import android.location.Location
import com.norvezo.common.ReaderApplication
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnProgressListener
import com.norvezo.reader.driveby.ui.turnbyturn.DeviceLocaleUtils
import com.norvezo.reader.driveby.ui.turnbyturn.config.TBTConfig
import app.navigation.route.DirectionsRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import org.maplibre.android.location.engine.LocationEngine
import org.maplibre.android.location.engine.LocationEngineResult
import kotlin.coroutines.suspendCoroutine

/**
 * Main background processor for turn-by-turn navigation.
 * It uses TrackingStateMachine to process incoming locations and update
 * the state for the NavigationService.
 */
class NavigationProcessor(private val scope: CoroutineScope) {
    /**
     * Assigned inside the coroutine started by beginNavigation and only read from that coroutine,
     * so it is always set before use.
     */
    private lateinit var trackingStateMachine: TrackingStateMachine
    private val voiceInstructionPlayer = VoiceInstructionPlayer(
        ReaderApplication.getAppContext(),
        DeviceLocaleUtils.inferDeviceLanguage(ReaderApplication.getAppContext())
    )

    /**
     * Written from the service's thread and read from the main thread when progress is delivered.
     */
    @Volatile
    var tripProgressListener: TurnByTurnProgressListener? = null

    /**
     * Runs on the processor's single thread, so calls to the player are never concurrent.
     */
    private fun checkForVoiceInstructions(tripProgress: TripProgress, tripState: TripState) {
        val voiceInstructions = tripProgress.currentLegStep()?.voiceInstructions.orEmpty()

        when (tripState.state) {
            // While on track, play the first non-blank instruction of the step.
            TrackingStatus.OnTrack -> {
                // This is -1 when the list is empty or every announcement is blank, and then
                // nothing plays.
                val index = voiceInstructions.indexOfFirst { it.announcement.isNotBlank() }
                if (index >= 0) {
                    voiceInstructionPlayer.playIfNotSeen(
                        voiceInstructions[index].announcement,
                        tripProgress.legIndex,
                        tripProgress.stepIndex,
                        index
                    )
                }
            }
            // When ready to advance, play only the last instruction of the step
            // and mark the earlier ones as seen.
            TrackingStatus.ReadyToAdvance -> {
                // The scan runs from the last entry backwards. An empty list has lastIndex -1, so
                // the loop body never runs.
                for (i in voiceInstructions.lastIndex downTo 0) {
                    val voiceInstruction = voiceInstructions[i]
                    val announcement = voiceInstruction.announcement
                    if (announcement.isNotBlank()) {
                        if (i == voiceInstructions.lastIndex) {
                            // Last entry — play it and mark the rest as seen
                            voiceInstructionPlayer.playIfNotSeen(
                                announcement,
                                tripProgress.legIndex,
                                tripProgress.stepIndex,
                                i
                            )
                            // Mark earlier entries as seen
                            for (j in voiceInstructions.lastIndex - 1 downTo 0) {
                                // Earlier entries, including blank ones, are marked so they cannot
                                // play later for the same leg and step.
                                voiceInstructionPlayer.markAsSeen(
                                    tripProgress.legIndex,
                                    tripProgress.stepIndex,
                                    j
                                )
                            }
                        }
                        // The scan stops at the latest non-blank entry. If that is not the last
                        // entry, nothing is played or marked.
                        break
                    }
                }
            }
            else -> {}
        }
    }

    fun beginNavigation(
        directionsRoute: DirectionsRoute,
        initialLegIndex: Int,
        initialStepIndex: Int
    ) {
        // This runs on this class's own single-thread dispatcher rather than the scope's, so the
        // loop and ensureMuted are serialised.
        scope.launch(dispatcher) {
            // We create a state machine instance to process incoming locations here.
            trackingStateMachine = TrackingStateMachine(
                directionsRoute,
                RouteMatcher2(TBTConfig.INSTANCE.directionsConfig),
                initialLegIndex,
                initialStepIndex
            )

            // If we already have a valid fix, force a tracking update first.
            val lastFix: Location? = ReaderLocationManager.location
            if (lastFix != null && ReaderLocationManager.isValidLocation(lastFix)) {
                trackingStateMachine.forceTrackingUpdate(lastFix)
                // This waits the normal on-track interval before the loop reads a fix again.
                delay(900L)
            }

            // Last fix that produced trip progress
            var lastProcessedFix: Location? = null
            // The loop ends only when the scope is cancelled; delay is where the cancellation
            // takes effect.
            while (isActive) {
                // Normal location update loop
                val currentFix = ReaderLocationManager.location
                val accuracyOK = currentFix != null && ReaderLocationManager.isValidLocation(currentFix)

                // don't process a fix within the threshold of the last processed one
                val distanceThreshold = 2f
                // The first fix always counts as moved. distanceTo is in metres, so fixes within 2
                // m of the last processed one are skipped.
                val movedEnough = lastProcessedFix == null ||
                    (currentFix != null && currentFix.distanceTo(lastProcessedFix) > distanceThreshold)

                if (currentFix == null || !accuracyOK || !movedEnough) {
                    // not moved enough or no valid fix, we skip updating the tracking state machine
                    // and check again shortly
                    val processDuration = 80L
                    // Skipped fixes are polled every 80 ms.
                    delay(processDuration)
                    continue
                }
                val tripState = trackingStateMachine.update(currentFix)
                // At this point we have a new TripState, dispatch it to the tripProgressListener on the main thread.
                val tripProgress: TripProgress? = tripState.tripProgress
                // lastProcessedFix moves only when progress was produced, so a fix without
                // progress does not reset the distance check.
                if (tripProgress != null) {
                    checkForVoiceInstructions(tripProgress, tripState)
                    launch(Dispatchers.Main) {
                        // The listener is read when this runs on the main thread, so it may be
                        // null or may have been replaced since the fix.
                        tripProgressListener?.onProgress(currentFix, tripState)
                    }
                    lastProcessedFix = currentFix
                }
                // After a tracking update, wait longer before the next one;
                // while off route, wait less.
                val isOffRoute = tripState.state == TrackingStatus.OffRouteSeeking
                // While off route, fixes are checked every 100 ms instead of every 900 ms.
                val processDuration = if (isOffRoute) 100L else 900L

                delay(processDuration)
            }
        }.invokeOnCompletion {
            // This runs on cancellation or failure and shuts the player down, so a processor
            // cannot speak after its session ends.
            voiceInstructionPlayer.shutdown()
        }
    }

    fun ensureMuted(muteSpeech: Boolean) {
        scope.launch(dispatcher) {
            voiceInstructionPlayer.muted = muteSpeech
        }
    }

    companion object {
        /**
         * One thread is shared by every processor in the process and is never shut down.
         */
        private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        @SuppressLint("MissingPermission")
        suspend fun acquireLocation(locationProvider: LocationEngine): LocationEngineResult =
            suspendCoroutine { continuation ->
                locationProvider.getLastLocation(LocationResultCallback(continuation))
            }
    }
}
