/*
 * Enumerates the four possible results of handling one background frame.
 */
package com.norvezo.common.reading.norvovia

enum class NorvoviaBackgroundFrameOutcome {
    Ignored,
    FrameAdded,
    NeedsSemi,
    ReadComplete,
}
