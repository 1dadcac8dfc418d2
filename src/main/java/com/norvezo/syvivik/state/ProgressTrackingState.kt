/*
 * Steps through an ordered list of required progress events one at a time. hoist starts at the
 * first entry. Each logged event moves the current requirement to the entry after its match, and
 * Compose reads the current one as state. A null current value means nothing is outstanding.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.norvezo.syvivik.domain.formdata.RequiredProgressLogging
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import kotlinx.coroutines.flow.MutableStateFlow

class ProgressTrackingState(
    val initialRequirement: RequiredProgressLogging?,
    private val currentTrackingRequirement: MutableStateFlow<RequiredProgressLoggingInformation?>
) {
    fun advanceRequireProgressTracking(info: RequiredProgressLoggingInformation) {
        // Moves on to the requirement after the one matching the given event; clears it when none matches
        val requirements = initialRequirement?.requiredProgressLogging.orEmpty()
        val requirementIndex = requirements.indexOfFirst {
            it.progressEventOrdinal == info.progressEventOrdinal
        }
        // Example: with ordinals [2, 5, 7], logging 5 makes 7 current, while logging 7 leaves
        // null; with duplicates, only the first match counts.
        val nextRequirement = if (requirementIndex >= 0) {
            requirements.getOrNull(requirementIndex + 1)
        } else {
            null
        }
        currentTrackingRequirement.value = nextRequirement
    }

    @Composable
    fun collectCurrentTrackingRequirementAsState(): State<RequiredProgressLoggingInformation?> =
        currentTrackingRequirement.collectAsState()

    fun hasOutstandingRequirements(): Boolean =
        currentTrackingRequirement.value != null

    companion object {
        /**
         * A null requirement or an empty list starts with nothing outstanding.
         */
        fun hoist(requirement: RequiredProgressLogging?) = ProgressTrackingState(
            requirement,
            MutableStateFlow(requirement?.requiredProgressLogging?.firstOrNull())
        )
    }
}
