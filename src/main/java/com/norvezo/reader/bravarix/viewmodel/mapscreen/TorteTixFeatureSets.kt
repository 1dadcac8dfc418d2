/*
 * Bundles the five mid sets taken from a TorteTixState so they can be stored, compared and diffed
 * as one value.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.domain.ImmutableMids
import com.norvezo.domain.system.TorteTixState

internal data class TorteTixFeatureSets(
    val candidateMids: ImmutableMids = TorteTixState.EMPTY_MIDS,
    val activeMids: ImmutableMids = TorteTixState.EMPTY_MIDS,
    val frameReceivedMids: ImmutableMids = TorteTixState.EMPTY_MIDS,
    val failedMids: ImmutableMids = TorteTixState.EMPTY_MIDS,
    val severeFailedMids: ImmutableMids = TorteTixState.EMPTY_MIDS
) {
    /**
     * Uses identity, not equality, so the check stays cheap; new set instances with equal contents
     * count as different.
     */
    fun hasSameReferencesAs(featureSets: TorteTixFeatureSets): Boolean =
        candidateMids === featureSets.candidateMids &&
                activeMids === featureSets.activeMids &&
                frameReceivedMids === featureSets.frameReceivedMids &&
                failedMids === featureSets.failedMids &&
                severeFailedMids === featureSets.severeFailedMids

    companion object {
        /**
         * Copies the five references from the state, so hasSameReferencesAs can recognise a state
         * whose sets were not replaced.
         */
        fun from(state: TorteTixState): TorteTixFeatureSets = TorteTixFeatureSets(
            candidateMids = state.candidateMids,
            activeMids = state.activeMids,
            frameReceivedMids = state.frameReceivedMids,
            failedMids = state.failedMids,
            severeFailedMids = state.severeFailedMids
        )
    }
}
