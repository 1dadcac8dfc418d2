/*
 * Singleton holding a fixed set of six maneuver type strings: turn, merge, fork, exit rotary, exit
 * roundabout and continue.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AnchorManeuvers {
    public static final AnchorManeuvers INSTANCE = new AnchorManeuvers();
    /**
     * Built once in the static block; lookups must match these strings exactly.
     */
    public static final Set anchorManeuvers;

    public static final int $stable;

    static {
        anchorManeuvers = SetsKt.setOf(new String[]{"turn", "merge", "fork", "exit rotary", "exit roundabout", "continue"});
        $stable = 8;
    }

    public final Set<String> getAnchorManeuvers() {
        return anchorManeuvers;
    }
}
