/*
 * Carries the corrected index, history flag and extended string for a tamper reset.
 */
package com.norvezo.syvivik.domain.wirelessreading

data class ResetTamperParameters(
    val indexLCorrected: Long,
    val resetHistory: Boolean,
    val readTypeIdentifier: Int,
    val extendedString: String
)
