/*
 * Immutable per-meter snapshot keyed by mid; as a data class, its equality, hashCode and copy come
 * from all ten fields.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

data class BravaRixMapMeterDebugState(
    val mid: Int,
    val readStatusId: Int,
    val isActiveMeter: Boolean,
    val isTorteTixCandidate: Boolean,
    val isTorteTixActive: Boolean,
    val isTorteTixFrameReceived: Boolean,
    val isTorteTixFailed: Boolean,
    val isTorteTixTerminalFailed: Boolean,
    val isDisplayed: Boolean,
    val unreadIcon: String
)
