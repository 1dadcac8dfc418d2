package com.norvezo.reader.tortetix.events

/**
 * Vendors differ in their sets: only Master5 and MichaelRac have ProgressCleared and
 * AlreadySavedResponse, and only Bridetra, Homerider and Norvovia have TerminalFailure.
 */
enum class BackgroundReadPublicationType {
    // master5
    Master5Activation,
    Master5FrameReceived,
    Master5ProgressCleared,
    Master5AlreadySavedResponse,
    Master5Response,
    Master5Failure,

    // bridetra
    BridetraFrameReceived,
    BridetraTerminalFailure,
    BridetraResponse,
    BridetraFailure,

    // michaelrac
    MichaelRacFrameReceived,
    MichaelRacProgressCleared,
    MichaelRacAlreadySavedResponse,
    MichaelRacResponse,
    MichaelRacFailure,

    // homerider
    HomeriderFrameReceived,
    HomeriderTerminalFailure,
    HomeriderResponse,
    HomeriderFailure,

    // norvovia
    NorvoviaFrameReceived,
    NorvoviaTerminalFailure,
    NorvoviaResponse,
    NorvoviaFailure,
}
