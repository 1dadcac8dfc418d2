/*
 * Groups the provisioning state with profile-validity and block-visibility flags for a schedule
 * purpose.
 */
package com.norvezo.syvivik.domain.formdata

import com.norvezo.syvivik.state.ProvisioningState

data class SchedulePurposeProvisioningData(
    val provisioningState: ProvisioningState,
    val hasValidProfiles: Boolean,
    val shouldShowBlock: Boolean,
) {
    companion object {
        /**
         * Default value: state NONE, no valid profiles, block hidden.
         */
        val EMPTY = SchedulePurposeProvisioningData(
            provisioningState = ProvisioningState.NONE,
            hasValidProfiles = false,
            shouldShowBlock = false
        )
    }
}
