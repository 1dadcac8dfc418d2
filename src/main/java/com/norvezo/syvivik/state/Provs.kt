/*
 * Bundles a ProvisioningState with the hasValidProfiles flag, compared by value.
 */
package com.norvezo.syvivik.state

data class Provs(
    val provisioningState: ProvisioningState,
    val hasValidProfiles: Boolean
)
