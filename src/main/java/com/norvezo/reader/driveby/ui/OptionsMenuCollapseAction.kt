/*
 * Serves as a click callback: invoking it marks the options menu closed in the shared
 * FilteredMetersState, then collapses sheetState inside a coroutine launched on scope.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.material.m_2
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OptionsMenuCollapseAction(
    private val filteredMetersState: FilteredMetersState,
    private val scope: CoroutineScope,
    private val sheetState: m_2,
    private val menuItem: Int,
) : () -> Unit {
    override fun invoke() {
        // Every menuItem value, 0 or otherwise, takes the same steps: the menu flag is cleared at
        // once, while the collapse runs in a launched coroutine that invoke does not wait for.
        when (menuItem) {
            0 -> {
                filteredMetersState.setOptionsMenuExpanded(false)
                scope.launch {
                    sheetState.collapse()
                }
            }
            else -> {
                filteredMetersState.setOptionsMenuExpanded(false)
                scope.launch {
                    sheetState.collapse()
                }
            }
        }
    }
}
