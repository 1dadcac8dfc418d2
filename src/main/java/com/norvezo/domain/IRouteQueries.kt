/*
 * A suspending query that returns a nullable MeterInfo for a given mid.
 */
package com.norvezo.domain

interface IRouteQueries {
    suspend fun getMeterInfo(mid: Int): MeterInfo?
}
