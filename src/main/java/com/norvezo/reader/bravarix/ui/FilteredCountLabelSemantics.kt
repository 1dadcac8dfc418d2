/*
 * Semantics lambda that tags a node with the constructor count under
 * RouteItemFilter.SEM_FILTERED_COUNT.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.ui.theme.semantics.SemanticsScope

class FilteredCountLabelSemantics(private val count: Int) : (SemanticsScope) -> Any? {
    override fun invoke(p1: SemanticsScope) = p1.addSemanticsKeyValue(RouteItemFilter.SEM_FILTERED_COUNT, count)
}
