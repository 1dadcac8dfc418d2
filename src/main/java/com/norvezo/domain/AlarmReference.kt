package com.norvezo.domain

/**
 * Represents an alarm and whether it can be reset.
 *
 */
data class AlarmReference(
    val name: String,
    val title: String,
    val canReset: Boolean,
    val unifiedAlarmOrdinal: Int
)
