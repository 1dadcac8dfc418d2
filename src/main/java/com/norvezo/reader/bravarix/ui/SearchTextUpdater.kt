/*
 * Forwards each new search text to the filter state, serving as a (String) -> Unit callback.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.reader.bravarix.viewmodel.FilterState

internal class SearchTextUpdater(
    private val filterState: FilterState
) : (String) -> Unit {
    override fun invoke(newText: String) {
        filterState.updateSearchText(newText)
    }
}
