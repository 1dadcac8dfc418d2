package app.navigation.route

/**
 * One step of a route leg: the manoeuvre that starts it, the encoded polyline it follows, its
 * banner and voice instructions in order along the step, its length (m) and the driving side.
 * DirectionsRouteParsing neither writes nor reads [name]; a parsed step has it "".
 */
data class LegStep(
    val name: String,
    val geometry: String,
    val maneuver: StepManeuver,
    val bannerInstructions: List<BannerInstruction>,
    val voiceInstructions: List<VoiceInstructions>,
    val distance: Double,
    val drivingSide: String
) {
    companion object {}
}
