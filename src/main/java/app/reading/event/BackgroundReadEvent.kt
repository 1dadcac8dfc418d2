package app.reading.event

/**
 * Common supertype of the events background reading passes through its event channel.
 */
interface BackgroundReadEvent
