package com.norvezo.common.events

/**
 * Posted on the event bus once a route reload has been written to the database.
 */
class ReloadRouteCompletedEvent
