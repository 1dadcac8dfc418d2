/*
 * BackgroundReadEvent holding only mid; two instances are equal when their mid values match.
 */
package app.reading.event

data class MeterReadStateChangedEvent(
    val mid: Int,
) : BackgroundReadEvent
