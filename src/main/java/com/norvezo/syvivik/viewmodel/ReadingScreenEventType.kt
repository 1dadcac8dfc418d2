/*
 * Lists reading-screen events: meter reads, meter and bookmark changes, back presses, photo
 * changes, skipped groups.
 */
package com.norvezo.syvivik.viewmodel

internal enum class ReadingScreenEventType {
    MeterRead,
    MeterBookmarkStatusChanged,
    MeterChanged,
    SafetyMessageModified,
    BackPress,
    MeterOpened,
    PendingChanged,
    PhotosAddedOrRemoved,
    MeterGroupSkipped,
}
