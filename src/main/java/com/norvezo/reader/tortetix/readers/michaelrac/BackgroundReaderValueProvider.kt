package com.norvezo.reader.tortetix.readers.michaelrac

import com.norvezo.common.masters.michaelrac.MichaelRacReader
import functions.Action

/**
 * Reads the chosen reader value on every call instead of caching it; each instance keeps one kind.
 */
class BackgroundReaderValueProvider(
    @JvmField val reader: MichaelRacReader,
    @JvmField val valueKind: Int,
) : Action {
    // Kind 0 yields the background connection id, any other kind the driver frequency string.
    override operator fun invoke(): Any = when (valueKind) {
        0 -> reader.backgroundConnectionId
        else -> reader.backgroundDriverFrequencyString
    }
}
