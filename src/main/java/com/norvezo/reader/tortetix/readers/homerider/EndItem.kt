package com.norvezo.reader.tortetix.readers.homerider

/**
 * Posted once when the background walk ends because the transponder disconnected.
 */
object EndItem : HomeRiderReadItem {
    override fun toString(): String = "End"
}
