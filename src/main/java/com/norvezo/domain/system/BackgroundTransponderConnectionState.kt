/*
 * Describes one background transponder's identity and connection status; its MAC address may be
 * absent and defaults to null.
 */
package com.norvezo.domain.system

data class BackgroundTransponderConnectionState(
    val transponderType: BackgroundTransponderType,
    val transponderName: String,
    val transponderMacAddress: String? = null,
    val transponderTypeName: String,
    val connectionStatus: BackgroundTransponderConnectionStatus,
)
