/*
 * Pairs a provisioning state with whether valid profiles exist.
 */
package com.norvezo.syvivik.state

data class ProvisioningSummary(
    val provisioningState: ProvisioningState,
    val hasValidProfiles: Boolean
) {
    /**
     * Prints a shortened Provs prefix instead of the generated name.
     */
    override fun toString() =
        "Provs(provisioningState=$provisioningState, hasValidProfiles=$hasValidProfiles)"
}
