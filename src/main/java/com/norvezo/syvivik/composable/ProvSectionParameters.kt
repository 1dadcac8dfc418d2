/*
 * Holds what a provisioning section shows: integer header, body and icon values, a Long header
 * colour and the state that picks its buttons.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.state.ProvisioningState

data class ProvSectionParameters(
    val headerText: Int,
    val bodyText: Int,
    val iconSource: Int,
    val headerColour: Long,
    val provisioningState: ProvisioningState,
)
