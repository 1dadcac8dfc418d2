package com.norvezo.domain.system

/**
 * Status held by each entry in TorteTixState.transponderConnections.
 */
enum class BackgroundTransponderConnectionStatus {
    Connecting,
    Connected,
    Disconnected,
}
