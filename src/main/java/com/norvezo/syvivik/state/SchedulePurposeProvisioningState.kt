/*
 * Wraps the schedule purpose provisioning data in a StateFlow of ProvisioningInfo so Compose can
 * observe it. hoist builds the first value, updateWithBackgroundChange replaces it when new data
 * arrives, and collectProvisioningState exposes it to composables.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import com.norvezo.syvivik.domain.formdata.SchedulePurposeProvisioningData

data class SchedulePurposeProvisioningState(val purposeProvisioningState: MutableStateFlow<ProvisioningInfo>) {

    /**
     * Builds a new ProvisioningInfo from both fields rather than changing the old one. Composables
     * collecting the flow then recompose with the new state and profile validity together.
     */
    fun updateWithBackgroundChange(schedulePurposeProvisioningData: SchedulePurposeProvisioningData) {
        purposeProvisioningState.value = ProvisioningInfo(
            schedulePurposeProvisioningData.provisioningState,
            schedulePurposeProvisioningData.hasValidProfiles
        )
    }

    @Composable
    fun collectProvisioningState(): androidx.compose.runtime.State<ProvisioningInfo> {
        return purposeProvisioningState.collectAsState()
    }

    /**
     * Takes the same two fields as updateWithBackgroundChange, so a freshly hoisted state matches
     * one that was updated with the same data.
     */
    companion object {
        /**
         * Convert [SchedulePurposeProvisioningData] to [SchedulePurposeProvisioningState]
         */
        fun hoist(schedulePurposeProvisioningData: SchedulePurposeProvisioningData): SchedulePurposeProvisioningState {
            return SchedulePurposeProvisioningState(MutableStateFlow(ProvisioningInfo(
                schedulePurposeProvisioningData.provisioningState,
                schedulePurposeProvisioningData.hasValidProfiles
            )))
        }
    }
}
