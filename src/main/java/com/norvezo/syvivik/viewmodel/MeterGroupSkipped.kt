/*
 * Reading-screen event for a skipped meter group; besides mid it carries allGroupSkipMids, an
 * immutable int array.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.domain.ImmutableIntArray

data class MeterGroupSkipped(override val mid: Int, val allGroupSkipMids: ImmutableIntArray) : ReadingScreenEvent {
    override val readingScreenEventType get() = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterGroupSkipped
}
