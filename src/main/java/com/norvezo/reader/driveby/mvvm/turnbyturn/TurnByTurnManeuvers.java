/*
 * Singleton holding a fixed set of six maneuver type strings treated as anchor maneuvers. The
 * getter returns that same shared set instance.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class TurnByTurnManeuvers {
    public static final TurnByTurnManeuvers INSTANCE = new TurnByTurnManeuvers();

    public static final Set<String> anchorManeuvers = SetsKt.setOf(
        "turn",
        "merge",
        "fork",
        "exit rotary",
        "exit roundabout",
        "continue"
    );

    public final Set<String> getAnchorManeuvers() {
        return anchorManeuvers;
    }
}
