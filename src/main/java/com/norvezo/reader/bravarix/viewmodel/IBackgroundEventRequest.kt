/*
 * Closed set of requests a background event dispatcher can receive.
 */
package com.norvezo.reader.bravarix.viewmodel

sealed interface IBackgroundEventRequest {
    data object DismissNetworkMessage : IBackgroundEventRequest
    data object PollAutoLogout : IBackgroundEventRequest
}
