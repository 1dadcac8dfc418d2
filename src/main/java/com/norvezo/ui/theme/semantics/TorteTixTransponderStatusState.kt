/*
 * Bundles a transponder's type and connection status with added and notification flags; equality
 * compares all four fields.
 */
package com.norvezo.ui.theme.semantics

import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.domain.system.BackgroundTransponderType

data class TorteTixTransponderStatusState(
    val transponderType: BackgroundTransponderType,
    val connectionStatus: BackgroundTransponderConnectionStatus,
    val isAdded: Boolean,
    val hasNotification: Boolean
)
