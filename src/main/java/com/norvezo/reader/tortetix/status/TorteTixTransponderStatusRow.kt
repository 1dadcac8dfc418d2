/*
 * Describes one transponder for status display. BackgroundTransponderConnection.connect reads its
 * type, MAC address and name to choose a reader, and the other fields are plain values.
 */
package com.norvezo.reader.tortetix.status

import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.domain.system.BackgroundTransponderType

data class TorteTixTransponderStatusRow(
    val transponderType: BackgroundTransponderType,
    val transponderName: String,
    val transponderMacAddress: String?,
    val transponderTypeName: String,
    val connectionStatus: BackgroundTransponderConnectionStatus,
    val displayStatus: TorteTixTransponderDisplayStatus,
    val canRequestConnection: Boolean,
    val hasNotification: Boolean,
)
