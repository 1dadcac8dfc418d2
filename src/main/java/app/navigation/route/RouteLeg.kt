/*
 * Groups a route leg's total distance and duration with its steps.
 */
package app.navigation.route

data class RouteLeg(
    val distance: Double,
    val duration: Double,
    val steps: List<LegStep>
) {
  companion object {}
}
