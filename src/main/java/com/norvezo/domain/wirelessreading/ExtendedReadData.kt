/*
 * Immutable holder of extended read results: only isTamper, readTypeIdentifier and
 * originalExtended must be given, while the lists default to empty and overriddenReadTime defaults
 * to null.
 */
package com.norvezo.domain.wirelessreading

import com.norvezo.domain.AlarmReference
import org.joda.time.DateTime

data class ExtendedReadData(
    val fdrs: List<StampedExtendedValue> = emptyList(),
    val leaks: List<StampedExtendedValue> = emptyList(),
    val alarms: List<AlarmReference> = emptyList(),
    val isTamper: Boolean,
    val readTypeIdentifier: Int,
    val originalExtended: String,
    val overriddenReadTime: DateTime? = null
)
