/*
 * Declares two read-only Double properties, lat and lon, which implementers must supply.
 */
package com.norvezo.domain

interface ILatLon {
    val lat: Double
    val lon: Double
}
