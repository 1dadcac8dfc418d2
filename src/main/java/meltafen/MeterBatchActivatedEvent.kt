/*
 * Holds several mids in an IntArray, and its type getter always returns MeterBatchActivated.
 */
package meltafen

import com.norvezo.reader.tortetix.events.BackgroundReadEventType

/**
 * Not a data class, so equality is by reference and the array contents are not compared.
 */
class MeterBatchActivatedEvent(override val mids: IntArray) : BackgroundReadMidsEvent {
    override val type: BackgroundReadEventType
        get() = BackgroundReadEventType.MeterBatchActivated
}
