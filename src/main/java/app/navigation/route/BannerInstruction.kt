package app.navigation.route

/**
 * A banner shown from [distanceAlongGeometry] metres before the end of its step. [primary] is
 * always set; [secondary] and [sub] are [BannerText.EMPTY] when the response has none.
 */
data class BannerInstruction(
    val distanceAlongGeometry: Double,
    val primary: BannerText,
    val secondary: BannerText,
    val sub: BannerText
) {
    companion object {}
}
