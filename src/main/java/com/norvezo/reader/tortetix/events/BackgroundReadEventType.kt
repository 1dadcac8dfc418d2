/*
 * Kinds of events raised during background meter reads, from activation and frames through
 * failures to saved reads.
 */
package com.norvezo.reader.tortetix.events

enum class BackgroundReadEventType {
    MeterActivated,
    MeterBatchActivated,
    FrameReceived,
    MeterProgressCleared,
    Failure,
    TerminalFailure,
    ResponseReceived,
    ValidReadReceived,
    PartialReadReceived,
    DriveByReadReceived,
    ReadSaved,
    PartialReadSaved
}
