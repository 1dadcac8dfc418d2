/*
 * Keeps the map's background-reading presentation in step with incoming TorteTixState values.
 * apply compares a new state with the last applied one by reference, records it and returns the
 * old and new mid sets plus an optional camera position. The caller then passes that set update to
 * applyFeatureSetUpdate, which installs the new sets and restyles only the features whose
 * membership changed, through applyToFeature. applyToFeature reads the sets installed by
 * applyFeatureSetUpdate, not those recorded by apply, so features styled between the two calls
 * still show the older sets.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import android.location.Location
import androidx.collection.N_2
import com.norvezo.domain.ImmutableMids
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.system.TorteTixStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.geojson.Feature

internal class TorteTixFeatureCoordinator(
    private val readerLocationProvider: () -> Location?,
    private val mapPreferencesProvider: () -> MapPreferences
) {
    /**
     * Exposed read-only through state; holds the last state accepted by apply, starting from a
     * default TorteTixState.
     */
    private val stateFlow = MutableStateFlow(TorteTixState())
    val state: StateFlow<TorteTixState> = stateFlow

    private var status: TorteTixStatus = TorteTixStatus.Paused
    private var mode: TorteTixMode? = null
    /**
     * Sets read by applyToFeature; replaced only in applyFeatureSetUpdate.
     */
    private var currentFeatureSets: TorteTixFeatureSets = TorteTixFeatureSets()
    /**
     * Sets recorded by apply for its no-change check; they become the old side of the next update.
     */
    private var previousFeatureSets: TorteTixFeatureSets = TorteTixFeatureSets()
    private var terminalFailedMids: ImmutableMids = TorteTixState.EMPTY_MIDS

    /**
     * Gives a position only while the last applied state is resuming or resumed, built for that
     * state's mode; otherwise null.
     */
    fun activeCameraPosition(): CameraPosition? {
        val currentState = stateFlow.value
        if (!currentState.isResumingOrResumed) return null
        return cameraPositionFor(currentState.mode)
    }

    fun apply(state: TorteTixState): TorteTixPresentationUpdate? {
        val currentState = stateFlow.value
        val isResumingOrResumed = state.isResumingOrResumed
        val currentIsResumingOrResumed = currentState.isResumingOrResumed
        // A camera move is requested only when entering a resuming or resumed state, or when the
        // mode changes while already in one. For example, Paused to Resumed in StreetBravaRix
        // gives zoom 18 and tilt 35, while Resumed to Resumed in the same mode gives null.
        val cameraPositionToApply = if (
            !isResumingOrResumed || currentIsResumingOrResumed && currentState.mode == state.mode
        ) {
            null
        } else {
            cameraPositionFor(state.mode)
        }

        val newFeatureSets = TorteTixFeatureSets.from(state)
        val previousFeatureSetsSnapshot = previousFeatureSets
        // The mid sets and the terminal failed mids are compared by reference, so a state with
        // equal but newly built sets still counts as a change. When nothing differs, null is
        // returned and stateFlow is left untouched.
        if (
            status == state.status &&
            this.mode == state.mode &&
            previousFeatureSetsSnapshot.hasSameReferencesAs(newFeatureSets) &&
            terminalFailedMids === state.terminalFailedMids
        ) {
            return null
        }

        // All tracked fields are updated together so that the next call compares against this
        // state.
        stateFlow.value = state
        status = state.status
        this.mode = state.mode
        previousFeatureSets = newFeatureSets
        terminalFailedMids = state.terminalFailedMids
        // The snapshot taken before the update becomes the old side, so applyFeatureSetUpdate
        // diffs against what was last recorded.
        return TorteTixPresentationUpdate(
            featureSetUpdate = TorteTixFeatureSetUpdate(
                oldFeatureSets = previousFeatureSetsSnapshot,
                newFeatureSets = newFeatureSets
            ),
            cameraPositionToApply = cameraPositionToApply
        )
    }

    fun applyFeatureSetUpdate(
        update: TorteTixFeatureSetUpdate,
        featureByMid: N_2<Feature>
    ) {
        // Must be set before the diffs, because applyMidChanges styles features through
        // applyToFeature, which reads currentFeatureSets.
        currentFeatureSets = update.newFeatureSets
        // Each set is diffed on its own, so a mid that moves between sets is restyled once for
        // each set it left or entered.
        applyMidChanges(update.oldFeatureSets.candidateMids, update.newFeatureSets.candidateMids, featureByMid)
        applyMidChanges(update.oldFeatureSets.activeMids, update.newFeatureSets.activeMids, featureByMid)
        applyMidChanges(
            update.oldFeatureSets.frameReceivedMids,
            update.newFeatureSets.frameReceivedMids,
            featureByMid
        )
        applyMidChanges(update.oldFeatureSets.failedMids, update.newFeatureSets.failedMids, featureByMid)
        applyMidChanges(
            update.oldFeatureSets.severeFailedMids,
            update.newFeatureSets.severeFailedMids,
            featureByMid
        )
    }

    /**
     * Writes the flags and icon derived from currentFeatureSets onto the feature; this works for
     * any mid, including one in no set.
     */
    fun applyToFeature(mid: Int, feature: Feature): Unit {
        TorteTixFeatureProperties.fromFeatureSets(mid, currentFeatureSets).apply {
            feature.addBooleanProperty("is-background-reading-candidate", isCandidate)
            feature.addBooleanProperty("is-background-reading-active", isActive)
            feature.addBooleanProperty("is-background-reading-frame-received", isFrameReceived)
            feature.addBooleanProperty("is-background-reading-failed", isFailed)
            feature.addBooleanProperty("is-background-reading-severe-failed", isSevereFailed)
            feature.addStringProperty("unread-icon", unreadIcon)
        }
    }

    // Refreshes only the features whose mid entered or left the set.
    private fun applyMidChanges(
        oldMids: ImmutableMids,
        newMids: ImmutableMids,
        featureByMid: N_2<Feature>
    ) {
        // Mids still present in newMids are skipped here, and a mid with no entry in featureByMid
        // is ignored.
        oldMids.mids.forEach { mid ->
            if (!newMids.doesNotContain(mid)) return@forEach
            featureByMid[mid]?.let { feature -> applyToFeature(mid, feature) }
        }
        // Mirror pass for mids that joined, skipping any that were already in oldMids.
        newMids.mids.forEach { mid ->
            if (!oldMids.doesNotContain(mid)) return@forEach
            featureByMid[mid]?.let { feature -> applyToFeature(mid, feature) }
        }
    }

    private fun cameraPositionFor(mode: TorteTixMode?): CameraPosition? {
        // The target is the reader's location, else the saved preference coordinates unless lat
        // and lng are both 0.0; with neither, the method returns null.
        val position = readerLocationProvider()?.let { LatLng(it.latitude, it.longitude) }
            ?: mapPreferencesProvider().takeIf { it.lat != 0.0 || it.lng != 0.0 }
                ?.let { LatLng(it.lat, it.lng) }
            ?: return null

        // The bearing always comes from the preferences, even when the target is the reader's
        // location.
        val mapPrefs = mapPreferencesProvider()
        return when (mode) {
            // A null mode gives null even when a target was found.
            null -> null
            TorteTixMode.StreetBravaRix -> {
                CameraPosition.Builder()
                    .target(position)
                    .zoom(18.0)
                    .tilt(35.0)
                    .bearing(mapPrefs.bearing.toDouble())
                    .build()
            }

            // Closer and more tilted than StreetBravaRix: zoom 18.7 and tilt 45.
            TorteTixMode.FootprintBravaRix -> {
                CameraPosition.Builder()
                    .target(position)
                    .zoom(18.7)
                    .tilt(45.0)
                    .bearing(mapPrefs.bearing.toDouble())
                    .build()
            }
        }
    }

    private companion object {
        /**
         * Resuming and Resumed both count as active for camera decisions; other statuses do not.
         */
        val TorteTixState.isResumingOrResumed: Boolean
            get() = status == TorteTixStatus.Resuming || status == TorteTixStatus.Resumed
    }
}
