/*
 * Pairs announcement text with the distanceAlongGeometry value it is tied to.
 */
package app.navigation.route

data class VoiceInstructions(
    val distanceAlongGeometry: Double,
    val announcement: String
) {
  companion object {}
}
