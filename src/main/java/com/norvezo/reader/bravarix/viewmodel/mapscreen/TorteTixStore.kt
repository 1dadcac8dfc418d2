/*
 * Holds the latest TorteTixState for Compose observers and separately tracks the state last pushed
 * into map features. apply publishes every new state instance, but it returns the state only when
 * candidates or flags changed, so callers can skip work on the features. applyDispatchedState then
 * diffs against the previously dispatched state and rewrites only the affected features through
 * applyToFeature, which reads whatever state was dispatched last.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import androidx.collection.IntObjectMap
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.norvezo.domain.system.BackgroundMidFlag
import com.norvezo.domain.system.TorteTixState
import org.maplibre.geojson.Feature

class TorteTixStore {
    private val mutableState = mutableStateOf(TorteTixState())
    val state: State<TorteTixState> = mutableState

    private var latestState = TorteTixState()
    /**
     * Kept apart from latestState because apply can publish states that are never dispatched, and
     * the feature diff has to run against what the features currently show.
     */
    private var dispatchedState = TorteTixState()

    /**
     * Publishes [state]; returns it only when its candidates or flags differ from the
     * previously published state, otherwise null.
     */
    fun apply(state: TorteTixState): TorteTixState? {
        val previous = latestState
        // Same instance, so there is nothing to publish and nothing to report.
        if (previous === state) {
            return null
        }
        latestState = state
        mutableState.value = state
        // At this point the state has already been published to observers, even though null is
        // returned.
        if (previous.hasSameCandidatesAndFlags(state)) {
            return null
        }
        return state
    }

    /** Updates the features of every mid whose candidacy or flags changed since the last dispatched state. */
    fun applyDispatchedState(state: TorteTixState, featureByMid: IntObjectMap<Feature>) {
        val previous = dispatchedState
        // Assigned before the loops because applyToFeature reads dispatchedState to compute the
        // new properties.
        dispatchedState = state
        // This check compares references only; equal but distinct candidate sets still go through
        // the per-mid diff, which then finds nothing to update.
        if (previous.candidateMids !== state.candidateMids) {
            val oldMids = previous.candidateMids
            val newMids = state.candidateMids
            // First the mids dropped from the candidates, then the newly added ones; a mid with no
            // entry in featureByMid is skipped.
            oldMids.mids.forEach { mid ->
                if (newMids.doesNotContain(mid)) {
                    val feature = featureByMid[mid]
                    if (feature != null) {
                        applyToFeature(mid, feature)
                    }
                }
            }
            newMids.mids.forEach { mid ->
                if (oldMids.doesNotContain(mid)) {
                    val feature = featureByMid[mid]
                    if (feature != null) {
                        applyToFeature(mid, feature)
                    }
                }
            }
        }
        if (previous.midFlags !== state.midFlags) {
            val oldFlags = previous.midFlags
            val newFlags = state.midFlags
            oldFlags.flagsByMid.forEach { mid, flags ->
                if (newFlags.flagsFor(mid) != flags) {
                    val feature = featureByMid[mid]
                    if (feature != null) {
                        applyToFeature(mid, feature)
                    }
                }
            }
            newFlags.flagsByMid.forEach { mid, _ ->
                if (BackgroundMidFlag.isNone(oldFlags.flagsFor(mid))) {
                    val feature = featureByMid[mid]
                    if (feature != null) {
                        applyToFeature(mid, feature)
                    }
                }
            }
        }
    }

    fun applyToFeature(mid: Int, feature: Feature) {
        val current = dispatchedState
        val flags = current.flagsFor(mid)
        val candidate = current.isCandidate(mid)
        feature.addBooleanProperty("is-background-reading-candidate", candidate)
        feature.addBooleanProperty("is-background-reading-active", BackgroundMidFlag.isActive(flags))
        feature.addBooleanProperty("is-background-reading-frame-received", BackgroundMidFlag.isFrameReceived(flags))
        feature.addBooleanProperty("is-background-reading-failed", BackgroundMidFlag.isFailed(flags))
        feature.addBooleanProperty("is-background-reading-terminal-failed", BackgroundMidFlag.isTerminalFailed(flags))
        // Checked in priority order, so a candidate that is also active shows the active icon, and
        // a received frame outranks every failure.
        feature.addStringProperty(
            "unread-icon",
            when {
                BackgroundMidFlag.isFrameReceived(flags) -> "meter-icon-background-reading-frame-received"
                BackgroundMidFlag.isActive(flags) -> "meter-icon-background-reading-active"
                BackgroundMidFlag.isEncryptionFailure(flags) -> "meter-icon-background-reading-encryption-failure"
                BackgroundMidFlag.isTerminalFailed(flags) -> "meter-icon-background-reading-terminal-failed"
                BackgroundMidFlag.isFailed(flags) -> "meter-icon-background-reading-failed"
                candidate -> "meter-icon-background-reading-candidate"
                else -> "meter-icon-unread"
            },
        )
    }
}
