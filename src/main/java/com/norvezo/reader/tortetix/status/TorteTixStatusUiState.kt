/*
 * Holds one immutable snapshot of everything the status screen shows.
 */
package com.norvezo.reader.tortetix.status

import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.domain.system.TorteTixTerminalFailure
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The defaults describe the screen before any data arrives: no mode, Paused status and empty
 * lists.
 */
data class TorteTixStatusUiState(
    val mode: TorteTixMode? = null,
    val status: TorteTixStatus = TorteTixStatus.Paused,
    val blockingOperations: ImmutableList<BlockingOperationType> = persistentListOf(),
    val terminalFailures: ImmutableList<TorteTixTerminalFailure> = persistentListOf(),
    val transponders: List<TorteTixTransponderStatusRow> = emptyList(),
)
