package com.norvezo.common.events

/**
 * Posted (sticky) when a newer app version may be available, so the main menu asks for its details.
 */
class AppUpdatedEvent
