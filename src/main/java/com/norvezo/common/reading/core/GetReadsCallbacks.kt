/*
 * Defines the hooks that reading code calls as meters are read: start, preamble, success or
 * failure for each meter, stop, conclusion, and showing or clearing messages. Every hook is empty
 * here, so a subclass such as SingleMeterReadCallbacks overrides only the events it cares about.
 */
package com.norvezo.common.reading.core

import app.db.RouteItem
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.Read

/**
 * This class does nothing when called. Subclasses override the callbacks they need.
 */
open class GetReadsCallbacks {
    open fun startedReadingMeters(meters: Iterable<RouteItem>) {}
    open fun sendingPreamble() {}
    open fun readSuccessful(routeItemEntity: RouteItem, read: Read) {}
    open fun readFailed(routeItemEntity: RouteItem, message: String, allowRetry: Boolean) {}
    /**
     * The failure-reason map may be null, so overrides must check it before use.
     */
    open fun stoppedReadingMeters(meters: Iterable<RouteItem>, failureReasonByMid: Map<Int, String>?) {}
    open fun concludedReadingOnMeters(mids: Set<Int>, failuresReceived: Set<Int>, fatalError: String) {}
    open fun clearMessage(uniqueId: String) {}

    // The default action does nothing.
    @JvmOverloads
    open fun addMessage(
        message: String?,
        errorLevel: ErrorLevel,
        fullInfo: String?,
        showInfoButton: Boolean,
        action: () -> Unit = {}
    ) {}
}
