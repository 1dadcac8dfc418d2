/*
 * Marks a hardware operation as finished, keeping the meter id it targeted.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class CompletedHardwareOperation(val targetMid: Int) : HardwareOperationState
