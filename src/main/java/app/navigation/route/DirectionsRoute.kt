package app.navigation.route

/**
 * A route as the directions back end returns it: total distance (m) and duration (s), the encoded
 * polyline of the whole route, its legs in driving order and the voice language. Built by
 * DirectionsRouteParsing, which takes the values in this constructor order.
 */
data class DirectionsRoute(
    val distance: Double,
    val duration: Double,
    val geometry: String,
    val legs: List<RouteLeg>,
    val voiceLanguage: String
) {
    companion object {
        /**
         * The route of a response that brought none (a non-200 code or a body that does not parse).
         */
        val EMPTY = DirectionsRoute(0.0, 0.0, "", emptyList(), "")
    }
}
