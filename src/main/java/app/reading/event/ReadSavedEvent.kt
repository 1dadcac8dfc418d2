/*
 * Single-field BackgroundReadEvent holding mid; instances with the same mid compare equal.
 */
package app.reading.event

data class ReadSavedEvent(
    val mid: Int,
) : BackgroundReadEvent
