/*
 * Holds a beacon's delta sign text and an optional error value, both nullable.
 */
package com.norvezo.common.reading.arad

data class DeltaSign(
    val delta: String? = null,
    val error: Int? = null
)
