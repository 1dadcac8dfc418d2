/*
 * Carries just mid as a BackgroundReadEvent; the data class supplies equals, hashCode and copy.
 */
package app.reading.event

data class PartialReadTimedOutEvent(
    val mid: Int,
) : BackgroundReadEvent
