/*
 * Models the stages of a background mid-reading and derives, per stage, whether it may start,
 * accept a response, or be cleared when progress is reset.
 */
package com.norvezo.reader.tortetix.state

enum class BackgroundMidReadingStatus {
    None,
    Active,
    FrameReceived,
    Partial,
    FinishedFailure,
    FinishedTerminalFailure,
    FinishedConclusion;

    val canBecomeActive: Boolean
        get() = this == None || this == Active
    /**
     * Only FinishedConclusion, FinishedTerminalFailure and Partial reject responses, so
     * FinishedFailure can still be followed by a response.
     */
    val canAcceptResponse: Boolean
        get() = this != FinishedConclusion && this != FinishedTerminalFailure && this != Partial

    val clearsOnMeterProgressCleared: Boolean
        get() = this == Active || this == FrameReceived || this == FinishedFailure
    /**
     * Reading-progress clearing also clears FinishedTerminalFailure, which meter-progress clearing
     * keeps; None, Partial and FinishedConclusion survive both.
     */
    val clearsOnReadingProgressCleared: Boolean
        get() = clearsOnMeterProgressCleared || this == FinishedTerminalFailure

    val isFailureStatus: Boolean
        get() = this == FinishedFailure || this == FinishedTerminalFailure
    
    val isActive: Boolean
        get() = this == BackgroundMidReadingStatus.Active
    val isNone: Boolean
        get() = this == BackgroundMidReadingStatus.None
    val isFrameReceived: Boolean
        get() = this == BackgroundMidReadingStatus.FrameReceived
    val isFinishedFailure: Boolean
        get() = this == BackgroundMidReadingStatus.FinishedFailure
}
