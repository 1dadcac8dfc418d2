package com.norvezo.common.events

import com.norvezo.common.remote.response.xml.PingXmlResponse

/**
 * Posted (sticky) after a successful ping: what the back end says has changed for this route.
 */
class PingResponseEvent(
    val switchRouteRequired: Boolean,
    val isRouteUpdated: Boolean,
    val configUpdated: Boolean,
) {
    constructor(response: PingXmlResponse) :
        this(response.isSwitchRouteRequired, response.isRouteUpdated, response.isConfigUpdated)
}
