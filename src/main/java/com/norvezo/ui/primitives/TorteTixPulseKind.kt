package com.norvezo.ui.primitives

/**
 * What a [TorteTixPulse] shows: a reading in progress, a frame just received, or a meter nearby.
 * Each kind has its own colour and ring timing.
 */
enum class TorteTixPulseKind {
    Working,
    FrameReceived,
    Proximity,
}
