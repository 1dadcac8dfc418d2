package com.norvezo.reader.ui.views

import kotlin.Pair

/**
 * Keys are (type, modifier) pairs matched exactly. Turn shapes use an empty type, and fixed shapes
 * such as roundabouts use an empty modifier. NavigationManeuverImage builds its keys to fit this
 * layout.
 */
class ManeuverViewMap : HashMap<Pair<String, String>, ManeuverView>() {

    init {
        put(Pair("merge", ""), MergeManeuverView())
        put(Pair("off ramp", ""), OffRampManeuverView())
        put(Pair("fork", ""), ForkManeuverView())
        put(Pair("roundabout", ""), RoundaboutManeuverView())
        put(Pair("roundabout turn", ""), RoundaboutTurnManeuverView())
        put(Pair("exit roundabout", ""), ExitRoundaboutManeuverView())
        put(Pair("rotary", ""), RotaryManeuverView())
        put(Pair("exit rotary", ""), ExitRotaryManeuverView())
        put(Pair("arrive", ""), ArriveManeuverView())
        put(Pair("arrive", "straight"), ArriveStraightManeuverView())
        put(Pair("arrive", "right"), ArriveRightManeuverView())
        put(Pair("arrive", "left"), ArriveLeftManeuverView())
        put(Pair("", "slight right"), SlightRightManeuverView())
        put(Pair("", "right"), RightManeuverView())
        put(Pair("", "sharp right"), SharpRightManeuverView())
        put(Pair("", "slight left"), SlightLeftManeuverView())
        put(Pair("", "left"), LeftManeuverView())
        put(Pair("", "sharp left"), SharpLeftManeuverView())
        put(Pair("", "uturn"), UTurnManeuverView())
        put(Pair("", "straight"), StraightManeuverView())
        // Used only when both type and modifier are empty. An unknown type is not redirected here,
        // so it draws nothing.
        put(Pair("", ""), DefaultManeuverView())
    }
}
