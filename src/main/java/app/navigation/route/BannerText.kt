package app.navigation.route

/**
 * The text of one banner line with the manoeuvre it shows (type, modifier, roundabout exit
 * degrees) and the driving side.
 */
data class BannerText(
    val text: String,
    val type: String,
    val modifier: String,
    val degrees: Double,
    val drivingSide: String
) {
    companion object {
        /**
         * No banner line: what a missing or unusable (no text or no type) banner text parses to.
         */
        val EMPTY = BannerText("", "", "", Double.MIN_VALUE, "")
    }
}
