/*
 * Records one read history entry with its time, location and skip flag.
 */
package com.norvezo.domain

data class ReadHistoryItem(
        val indexL: Long,
        val timeStamp: Long,
        val location: LatLon,
        val isSkip: Boolean,
)
