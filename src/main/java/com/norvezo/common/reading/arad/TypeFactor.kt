/*
 * Pairs a type string with its Factor values, both nullable.
 */
package com.norvezo.common.reading.arad

data class TypeFactor(
    val factor: Factor? = null,
    val type: String? = null
)
