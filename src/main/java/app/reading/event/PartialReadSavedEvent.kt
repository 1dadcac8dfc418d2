/*
 * BackgroundReadEvent whose sole field is mid, so an equal mid means equal events.
 */
package app.reading.event

data class PartialReadSavedEvent(
    val mid: Int,
) : BackgroundReadEvent
