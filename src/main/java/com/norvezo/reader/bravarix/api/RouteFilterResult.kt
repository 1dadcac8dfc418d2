/*
 * Carries the two meter counts that filterRouteItems returns.
 */
package com.norvezo.reader.bravarix.api

data class RouteFilterResult(val metersInRoute: Int, val filteredMeters: Int)
