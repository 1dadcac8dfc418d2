/*
 * Lists the errors a background read can end in, each tagged with whether it comes from the
 * wireless reader process and whether it is terminal or an encryption failure. Every entry marked
 * as an encryption failure is also terminal.
 */
package com.norvezo.domain.system

enum class TorteTixErrorType(
    val originatesFromWirelessReaderProcess: Boolean,
    val isTerminal: Boolean = false,
    val isEncryptionFailure: Boolean = false,
) {
    /**
     * Plain read or poll failures keep both defaults, so they are neither terminal nor encryption
     * failures.
     */
    RadianPollRequestBuildFailed(originatesFromWirelessReaderProcess = true),
    RadianPollFailed(originatesFromWirelessReaderProcess = true),
    RadianMeterDidNotRespond(originatesFromWirelessReaderProcess = true),
    RadianResponseHandlingFailed(originatesFromWirelessReaderProcess = true),
    Master5ReadFailed(originatesFromWirelessReaderProcess = true),
    /**
     * Undecodable reads are terminal; only some of them are also encryption failures.
     */
    Master5ReadUndecodable(originatesFromWirelessReaderProcess = true, isTerminal = true),
    Master5EncryptedReadUndecodable(
        originatesFromWirelessReaderProcess = true,
        isTerminal = true,
        isEncryptionFailure = true,
    ),
    BridetraReadFailed(originatesFromWirelessReaderProcess = true),
    BridetraReadUndecodable(
        originatesFromWirelessReaderProcess = true,
        isTerminal = true,
        isEncryptionFailure = true,
    ),
    MichaelRacReadFailed(originatesFromWirelessReaderProcess = true),
    MichaelRacReadUndecodable(originatesFromWirelessReaderProcess = true, isTerminal = true),
    MichaelRacEncryptedReadUndecodable(
        originatesFromWirelessReaderProcess = true,
        isTerminal = true,
        isEncryptionFailure = true,
    ),
    HomeriderReadFailed(originatesFromWirelessReaderProcess = true),
    HomeriderReadUndecodable(originatesFromWirelessReaderProcess = true, isTerminal = true),
    NorvoviaReadFailed(originatesFromWirelessReaderProcess = true),
    NorvoviaReadUndecodable(
        originatesFromWirelessReaderProcess = true,
        isTerminal = true,
        isEncryptionFailure = true,
    ),
    /**
     * The only terminal error that does not come from the wireless reader process.
     */
    MissingEncryptionKey(
        originatesFromWirelessReaderProcess = false,
        isTerminal = true,
        isEncryptionFailure = true,
    ),
    /**
     * These non-reader errors, covering parameters, validation and saving, stay non-terminal.
     */
    SyviVikParametersUnavailable(originatesFromWirelessReaderProcess = false),
    ReadValidationFailed(originatesFromWirelessReaderProcess = false),
    ReadSaveFailed(originatesFromWirelessReaderProcess = false),
    PartialReadSaveFailed(originatesFromWirelessReaderProcess = false),
    DriveByReadSaveFailed(originatesFromWirelessReaderProcess = false),
}
