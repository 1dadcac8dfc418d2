/*
 * Immutable pair of meter counts, `metersInRoute` and `filteredMeters`, both required and without
 * defaults.
 */
package app.models

data class RouteFilterResult(
    val metersInRoute: Int,
    val filteredMeters: Int
)
