/*
 * Closes the options menu and then shows the sheet (kind 0) or hides it (any other kind).
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.material3.B0_2

import com.norvezo.reader.screens.meterlist.FilteredMetersState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OptionsMenuHandler(private val filterState: FilteredMetersState, private val scope: CoroutineScope, private val sheetState: B0_2, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            // The menu flag changes at once, while the sheet call runs later in a coroutine on the
            // given scope.
            filterState.optionsMenuExpanded = false
            scope.launch {
                sheetState.show()
            }
            Unit
        }
        else -> {
            filterState.optionsMenuExpanded = false
            scope.launch {
                sheetState.hide()
            }
            Unit
        }
    }
}
