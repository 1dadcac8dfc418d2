/*
 * Error kinds for TorteTix reads, each flagged by whether it comes from the wireless reader
 * process.
 */
package com.norvezo.reader.tortetix.events

/**
 * The flag is true for every vendor-specific poll, read and decode error, and false for the shared
 * parameter, validation and save errors that may arise in either process.
 */
enum class TorteTixErrorType(val originatesFromWirelessReaderProcess: Boolean) {
    // wirelessreader radian
    RadianPollRequestBuildFailed(true),
    RadianPollFailed(true),
    RadianMeterDidNotRespond(true),
    RadianResponseHandlingFailed(true),

    // wirelessreader master5
    Master5ReadFailed(true),
    Master5ReadUndecodable(true),
    Master5EncryptedReadUndecodable(true),

    // wirelessreader bridetra
    BridetraReadFailed(true),
    BridetraReadUndecodable(true),

    // wirelessreader michaelrac
    MichaelRacReadFailed(true),
    MichaelRacReadUndecodable(true),
    MichaelRacEncryptedReadUndecodable(true),

    // wirelessreader homerider
    HomeriderReadFailed(true),
    HomeriderReadUndecodable(true),

    // wirelessreader norvovia
    NorvoviaReadFailed(true),
    NorvoviaReadUndecodable(true),

    // remainder (either from this or another process)
    SyviVikParametersUnavailable(false),
    ReadValidationFailed(false),
    ReadSaveFailed(false),
    PartialReadSaveFailed(false),
    DriveByReadSaveFailed(false)
}
