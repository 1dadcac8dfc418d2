/*
 * Pairs the meter count in a route with the filtered meter count.
 */
package app.model

data class RouteFilterResult(
    val metersInRoute: Int,
    val filteredMeters: Int
)
