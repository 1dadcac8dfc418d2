/*
 * Builds a semantics modifier that tags a node with the filtered item count under the
 * RouteItemFilter.SEM_FILTERED_COUNT key.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsScope

class FilteredItemCountSemantics(
    val filteredCount: Int,
) : (SemanticsScope) -> Modifier {
    override fun invoke(it: SemanticsScope): Modifier {
        return it.addSemanticsKeyValue(RouteItemFilter.SEM_FILTERED_COUNT, filteredCount)
    }
}
