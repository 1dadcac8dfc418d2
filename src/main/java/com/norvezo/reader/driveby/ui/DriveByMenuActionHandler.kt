/*
 * Provides a no-argument callback whose kind selects one of three menu actions: showing a sheet
 * from a coroutine, checking whether the turn-by-turn controls apply, or closing the options menu
 * and toggling the navigation settings popup.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.material3.B0_2
import androidx.compose.runtime.State

import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.screens.meterlist.FilteredMetersState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DriveByMenuActionHandler(private val kind: Int, private val filterState: Any, private val target: Any) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        // show() runs in a coroutine launched on the given scope, so this returns before the sheet
        // appears.
        0 -> {
            (filterState as CoroutineScope).launch {
                (target as B0_2).show()
            }
            Unit
        }
        1 -> {
            // True while the filter is collapsed and the turn-by-turn menu is active or empty
            (filterState as FilteredMetersState).filterMode != FilteredMetersState.FilterMode.FilterExpanded && ((target as State<*>).value is TbtMenuState.ActiveState || target.value is TbtMenuState.NoneState)
        }
        else -> {
            (filterState as FilteredMetersState).optionsMenuExpanded = false
            (target as DriveByActivity).turnByTurnMenuReducer?.toggleNavigationSettingsPopup()
            Unit
        }
    }
}
