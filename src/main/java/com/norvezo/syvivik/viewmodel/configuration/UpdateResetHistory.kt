/*
 * Carries the checked state for resetting history as an RfctConfigEvent.
 */
package com.norvezo.syvivik.viewmodel.configuration

internal data class UpdateResetHistory(val checked: Boolean) : RfctConfigEvent
