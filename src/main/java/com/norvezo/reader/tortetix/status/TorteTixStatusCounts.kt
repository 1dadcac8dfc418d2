package com.norvezo.reader.tortetix.status

/**
 * How many meters of the route stand in each background-reading status, as the status bar and
 * grid show them: meters that are candidates for background reading, eyeball meters left out,
 * meters with a partial read, meters fully read, and meters without GPS. All zero until loaded.
 */
data class TorteTixStatusCounts(
    val candidates: Int = 0,
    val eyeballExcluded: Int = 0,
    val partialReads: Int = 0,
    val fullyRead: Int = 0,
    val withoutGps: Int = 0,
)
