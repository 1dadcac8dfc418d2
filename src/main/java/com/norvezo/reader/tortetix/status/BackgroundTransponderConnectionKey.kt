/*
 * Groups a transponder's type, MAC address and name, and compares keys by all three values.
 */
package com.norvezo.reader.tortetix.status

import com.norvezo.domain.system.BackgroundTransponderType

internal data class BackgroundTransponderConnectionKey(
    val transponderType: BackgroundTransponderType,
    val transponderMacAddress: String?,
    val transponderName: String,
)
