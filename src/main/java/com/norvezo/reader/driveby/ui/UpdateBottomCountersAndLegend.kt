package com.norvezo.reader.driveby.ui

import androidx.compose.runtime.State
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState

/**
 * Shows or hides the bottom counters and legend according to the current
 * turn-by-turn menu state and the counters visibility flag.
 */
fun updateBottomCountersAndLegend(
    activity: DriveByActivity,
    tbtMenuState: State<TbtMenuState>,
    showDriveByCounters: State<Boolean>
) {
    // Both values are read once at call time, so later changes need another call.
    activity.setDriveByBottomCountersAndLegendVisibility(
        tbtMenuState.value,
        showDriveByCounters.value
    )
}
