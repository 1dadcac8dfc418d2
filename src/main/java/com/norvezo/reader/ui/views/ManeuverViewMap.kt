package com.norvezo.reader.ui.views

import kotlin.Pair

/**
 * Keys are (type, modifier) pairs matched exactly. Turn shapes use an empty type, and fixed shapes
 * such as roundabouts use an empty modifier. NavigationManeuverImage builds its keys to fit this
 * layout. Left-hand shapes use the right-hand drawings (NavigationManeuverImage mirrors them).
 */
class ManeuverViewMap : HashMap<Pair<String, String>, ManeuverRenderer>() {

    init {
        put(Pair("merge", ""), MergeManeuverRenderer())
        put(Pair("off ramp", ""), OffRampManeuverRenderer())
        put(Pair("fork", ""), ForkManeuverRenderer())
        put(Pair("roundabout", ""), RoundaboutManeuverRenderer())
        put(Pair("roundabout turn", ""), RoundaboutRightManeuverRenderer())
        put(Pair("exit roundabout", ""), RoundaboutExitManeuverRenderer())
        put(Pair("rotary", ""), RoundaboutStraightManeuverRenderer())
        put(Pair("exit rotary", ""), RoundaboutLeftManeuverRenderer())
        put(Pair("arrive", ""), ArriveManeuverRenderer())
        put(Pair("arrive", "straight"), ArriveManeuverRenderer2())
        put(Pair("arrive", "right"), ArriveRightManeuverRenderer())
        put(Pair("arrive", "left"), ArriveRightManeuverRendererAlt())
        put(Pair("", "slight right"), SlightRightManeuverRenderer())
        put(Pair("", "right"), RightManeuverRenderer())
        put(Pair("", "sharp right"), SharpRightManeuverRenderer())
        put(Pair("", "slight left"), SlightRightManeuverRendererAlt())
        put(Pair("", "left"), RightManeuverRendererAlt())
        put(Pair("", "sharp left"), SharpRightManeuverRendererAlt())
        put(Pair("", "uturn"), Arrow180RightManeuverRenderer())
        put(Pair("", "straight"), StraightManeuverRenderer())
        // Used only when both type and modifier are empty. An unknown type is not redirected here,
        // so it draws nothing.
        put(Pair("", ""), StraightManeuverRendererAlt())
    }
}
