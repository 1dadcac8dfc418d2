/*
 * Carries only mid as a BackgroundReadEvent; value equality and copy come from the data class.
 */
package app.reading.event

data class PartialReadDiscardedEvent(
    val mid: Int,
) : BackgroundReadEvent
