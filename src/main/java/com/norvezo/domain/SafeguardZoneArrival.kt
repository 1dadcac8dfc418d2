/*
 * Wraps the SafeguardZone that was arrived at, as its own event type.
 */
package com.norvezo.domain

data class SafeguardZoneArrival(
        val zone: SafeguardZone
)
