/*
 * Immutable record of a titled key and value, with its icon and column count.
 */
package com.norvezo.syvivik.domain.formdata

data class DynamicTopOfFormInfo(
    val title: String,
    val key: String,
    val value: String,
    val icon: String,
    val columnsOccupied: Int,
)
