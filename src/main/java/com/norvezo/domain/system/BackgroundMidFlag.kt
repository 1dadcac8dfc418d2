/*
 * Packs a background-read meter's state into one Int: the low three bits hold exactly one of eight
 * phase codes, and two higher bits add terminal and encryption context that only failed() sets.
 * Values are built with the factory functions and read back through phase() or the is* tests.
 */
package com.norvezo.domain.system

/**
 * One mutually-exclusive phase plus any overlay context for a single background-read meter by MID.
 */
object BackgroundMidFlag {
    /**
     * Covers phase codes 0 to 7; bits 3 and 4 lie outside it, so they never change the decoded
     * phase.
     */
    private const val PHASE_MASK = 0b0111
    private const val NONE = 0
    private const val ACTIVE = 1
    private const val FRAME_RECEIVED = 1 shl 1
    /**
     * Combined phases are distinct codes, not sets: SAVE_READ_PENDING is 3, and isActive(3) is
     * false because the tests compare the masked value for equality.
     */
    private const val SAVE_READ_PENDING = FRAME_RECEIVED or ACTIVE
    private const val FAILED = 1 shl 2
    private const val PARTIAL_READ_SAVED = FAILED or ACTIVE
    private const val READ_SAVED = FAILED or FRAME_RECEIVED
    private const val AVAILABLE = FAILED or FRAME_RECEIVED or ACTIVE
    private const val TERMINAL_FAILED = 1 shl 3
    private const val ENCRYPTION_FAILURE = 1 shl 4

    fun none(): Int = NONE

    fun active(): Int = ACTIVE

    fun frameReceived(): Int = FRAME_RECEIVED

    fun saveReadPending(): Int = SAVE_READ_PENDING

    fun partialReadSaved(): Int = PARTIAL_READ_SAVED

    fun readSaved(): Int = READ_SAVED

    fun available(): Int = AVAILABLE

    /**
     * Example: failed(true, true) gives 4 or 8 or 16 = 28, which phase() still decodes as Failed
     * since 28 and 7 is 4.
     */
    fun failed(isTerminal: Boolean, isEncryptionFailure: Boolean): Int =
        FAILED or
                (if (isTerminal) TERMINAL_FAILED else 0) or
                (if (isEncryptionFailure) ENCRYPTION_FAILURE else 0)

    fun phase(flags: Int): BackgroundMidPhase? =
        when (flags and PHASE_MASK) {
            NONE -> null
            ACTIVE -> BackgroundMidPhase.Active
            FRAME_RECEIVED -> BackgroundMidPhase.FrameReceived
            SAVE_READ_PENDING -> BackgroundMidPhase.SaveReadPending
            PARTIAL_READ_SAVED -> BackgroundMidPhase.PartialReadSaved
            READ_SAVED -> BackgroundMidPhase.ReadSaved
            AVAILABLE -> BackgroundMidPhase.Available
            FAILED -> BackgroundMidPhase.Failed
            else -> error("Invalid background reading phase")
        }

    /**
     * Compares the whole value, so a value with only overlay bits, such as 8, is not none although
     * phase() returns null for it.
     */
    fun isNone(flags: Int): Boolean = flags == NONE
    fun isActive(flags: Int): Boolean = (flags and PHASE_MASK) == ACTIVE
    fun isFrameReceived(flags: Int): Boolean = (flags and PHASE_MASK) == FRAME_RECEIVED
    fun isSaveReadPending(flags: Int): Boolean =
        (flags and PHASE_MASK) == SAVE_READ_PENDING

    fun isPartialReadSaved(flags: Int): Boolean =
        (flags and PHASE_MASK) == PARTIAL_READ_SAVED

    fun isReadSaved(flags: Int): Boolean =
        (flags and PHASE_MASK) == READ_SAVED

    fun isAvailable(flags: Int): Boolean = (flags and PHASE_MASK) == AVAILABLE
    fun isFailed(flags: Int): Boolean = (flags and PHASE_MASK) == FAILED
    fun isTerminalFailed(flags: Int):
        Boolean = (flags and TERMINAL_FAILED) != 0
    fun isEncryptionFailure(flags: Int): Boolean = (flags and ENCRYPTION_FAILURE) != 0
    /**
     * Example: failed(true, false) is 12; isFailed(12) holds, but so does isTerminalFailed(12), so
     * 12 is not transient.
     */
    fun isTransient(flags: Int): Boolean =
        isActive(flags) || isFrameReceived(flags) || (isFailed(flags) && !isTerminalFailed(flags))
    fun isPublished(flags: Int): Boolean = isActive(flags) || isFrameReceived(flags) || isFailed(flags)

    /**
     * XOR keeps only changed bits; masking with bit 3 reports a switch into or out of terminal
     * failure, whatever the phase.
     */
    fun differsInTerminalFailure(previousFlags: Int, flags: Int): Boolean =
        ((previousFlags xor flags) and TERMINAL_FAILED) != 0
}
