/*
 * Holds an immutable snapshot of background reading: status, optional mode, candidate mids,
 * per-mid flag bits, terminal failures and transponder connections. Each per-mid flag query reads
 * that mid's flag word through flagsFor and hands it to a BackgroundMidFlag predicate, so they all
 * share one lookup path. Defaults come from shared empty companion values, so a state built with
 * no arguments is Paused with nothing recorded.
 */
package com.norvezo.domain.system

import com.norvezo.domain.ImmutableMids
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Immutable domain snapshot of the background reading runtime.
 */
data class TorteTixState(
    val status: TorteTixStatus = TorteTixStatus.Paused,
    val mode: TorteTixMode? = null,
    val candidateMids: ImmutableMids = EMPTY_MIDS,
    val midFlags: BackgroundMidFlags = BackgroundMidFlags.EMPTY,
    val terminalFailures: ImmutableList<TorteTixTerminalFailure> = EMPTY_TERMINAL_FAILURES,
    val transponderConnections: ImmutableList<BackgroundTransponderConnectionState> = EMPTY_TRANSPONDER_CONNECTIONS,
) {
    fun isCandidate(mid: Int): Boolean = candidateMids.contains(mid)

    fun isFrameReceived(mid: Int): Boolean =
        BackgroundMidFlag.isFrameReceived(flagsFor(mid))

    fun isEncryptionFailure(mid: Int): Boolean =
        BackgroundMidFlag.isEncryptionFailure(flagsFor(mid))

    fun isFailed(mid: Int): Boolean =
        BackgroundMidFlag.isFailed(flagsFor(mid))

    fun isTerminalFailed(mid: Int): Boolean =
        BackgroundMidFlag.isTerminalFailed(flagsFor(mid))

    fun isActive(mid: Int): Boolean =
        BackgroundMidFlag.isActive(flagsFor(mid))

    fun flagsFor(mid: Int): Int = midFlags.flagsFor(mid)

    /**
     * Compares by reference, not content, so equal but separately built collections count as
     * different.
     */
    fun hasSameCandidatesAndFlags(other: TorteTixState): Boolean =
        candidateMids === other.candidateMids && midFlags === other.midFlags

    companion object {
        val EMPTY_MIDS = ImmutableMids.EMPTY
        val EMPTY_TERMINAL_FAILURES = persistentListOf<TorteTixTerminalFailure>()
        val EMPTY_TRANSPONDER_CONNECTIONS = persistentListOf<BackgroundTransponderConnectionState>()
    }
}
