/*
 * Holds one meter's map position, read flags and read status id.
 */
package com.norvezo.reader.bravarix.api

data class MeterMapItemData(
    val mid: Int,
    val lat: Float,
    val lon: Float,
    val isRead: Boolean,
    val isVisible: Boolean,
    val readStatusId: Int
)
