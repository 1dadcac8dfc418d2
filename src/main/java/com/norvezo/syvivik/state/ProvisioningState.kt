/*
 * Defines seven fixed state constants; ordinals follow declaration order, with NONE last.
 */
package com.norvezo.syvivik.state

enum class ProvisioningState {
    NO_VALID_PROFILES,
    REQUIRES_PROVISION,
    SUCCESS_PROVISION,
    FAILED_PROVISION,
    PROFILE_NOT_APPLIED,
    SUPPRESS_PROVISIONING,
    NONE
}
