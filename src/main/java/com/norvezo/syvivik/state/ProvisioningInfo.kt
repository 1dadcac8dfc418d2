/*
 * Pairs a provisioning state with a profile-validity flag; toString uses the short label Provs.
 */
package com.norvezo.syvivik.state

data class ProvisioningInfo(val provisioningState: ProvisioningState, val hasValidProfiles: Boolean) {
    override fun toString(): String {
        return "Provs(provisioningState=$provisioningState, hasValidProfiles=$hasValidProfiles)"
    }
}
