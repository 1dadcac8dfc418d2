package com.norvezo.reader.tortetix.readers.bridetra

/**
 * Posted when the receiver closes its connection; the reader treats it as a lost link.
 */
internal object StopSignal : BridetraReadItem {
    override fun toString(): String = "StopSignal"
}
