/*
 * Singleton holding the fixed set of maneuver type strings treated as anchor maneuvers; the getter
 * returns that same shared set.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ManeuverConstants {
    public static final ManeuverConstants INSTANCE = new ManeuverConstants();
    public static final Set ANCHOR_MANEUVERS = SetsKt.setOf("turn", "merge", "fork", "exit rotary", "exit roundabout", "continue");

    public final Set<String> getAnchorManeuvers() {
        return ANCHOR_MANEUVERS;
    }
}
