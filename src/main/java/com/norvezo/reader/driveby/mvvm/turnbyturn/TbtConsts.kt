/*
 * Shared tuning values for turn-by-turn tracking: distance thresholds in meters, a bearing
 * tolerance in degrees, a GPS age limit, maneuver type strings and a few counts.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

object TbtConsts {
    const val optionalRouteMetersMax = 400.0

    const val waitBeforeOffRouteMeters = 30
    const val acceptableGpsMarginMeters = 70

    const val forcedRouteMetersMax = 38.0
    const val maxForSettingExitPoint = 100.0
    const val newStepDistanceThresholdMeters = 30

    const val bearingDifferenceCheckDegrees = 60.0

    /**
     * Holds the same six strings as the individual maneuver constants below, so a change to one
     * must be mirrored in the other.
     */
    val anchorManeuvers = setOf("turn", "merge", "fork", "exit rotary", "exit roundabout", "continue")
    /**
     * 1000 × 1000 × 1000 × 30 nanoseconds, which is 30 seconds.
     */
    const val acceptableGpsTimeNanos = 1000L * 1000L * 1000L * 30L
    const val maxBannerInstructionsSkip = 4

    const val mergeManeuver = "merge"
    const val turnManeuver = "turn"
    const val forkManeuver = "fork"
    const val exitRotaryManeuver = "exit rotary"
    const val exitRoundaboutManeuver = "exit roundabout"
    const val continueManeuver = "continue"

    const val roundaboutTurn = "roundabout turn"
    const val endOfRoad = "end of road"
    const val uTurnModifier = "uturn"
    /**
     * π/180; multiplying degrees by this gives radians.
     */
    const val degToRadian = 0.017453292519943295

    const val tracking_minAnchorManeuverCount = 3
    const val tracking_subtractFromStart = 3
    const val standardPolylinePrecision = 6.0
}
