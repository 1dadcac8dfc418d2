/*
 * Groups four read-only fields into one data class with field-by-field equality.
 */
package com.norvezo.domain.wirelessreading

data class ResetTamperParameters(
    val indexLCorrected: Long,
    val resetHistory: Boolean,
    val readTypeIdentifier: Int,
    val extendedString: String,
)
