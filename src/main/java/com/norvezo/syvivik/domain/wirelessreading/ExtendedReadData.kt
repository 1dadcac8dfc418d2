/*
 * Carries the values decoded from a meter read's extended data.
 */
package com.norvezo.syvivik.domain.wirelessreading

import com.norvezo.domain.AlarmReference

/**
 * All lists default to empty and configureDateTime to null, so callers must supply only isTamper,
 * readTypeIdentifier and originalExtended.
 */
data class ExtendedReadData(
    val fdrs: List<StampedExtendedValue> = listOf(),
    val leaks: List<StampedExtendedValue> = listOf(),
    val alarms: List<AlarmReference> = listOf(),
    val configureDateTime: Boolean? = null,
    val isTamper: Boolean,
    val readTypeIdentifier: Int,
    val originalExtended: String,
)
