/*
 * Wraps FilterState as a one-argument callback whose mode picks the action: 0 collapses or hides
 * the filter, any other mode sets the search text.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.reader.bravarix.viewmodel.FilterMode
import com.norvezo.reader.bravarix.viewmodel.FilterState

class FilterActionHandler(
    private val filterState: FilterState,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> filterState.updateFilterMode(FilterMode.FilterCollapsedOrHidden)
            // Casts value to String, so a null or non-String input throws.
            1 -> filterState.updateSearchText(value as String)
            else -> filterState.updateSearchText(value as String)
        }
    }
}
