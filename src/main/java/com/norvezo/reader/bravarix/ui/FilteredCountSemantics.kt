/*
 * Has the same body as FilteredCountLabelSemantics: invoking it stores the constructor count under
 * RouteItemFilter.SEM_FILTERED_COUNT.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.ui.theme.semantics.SemanticsScope

// Count-as-value semantics for a small label.

class FilteredCountSemantics(private val count: Int) : (SemanticsScope) -> Any? {
    override fun invoke(p1: SemanticsScope) = p1.addSemanticsKeyValue(RouteItemFilter.SEM_FILTERED_COUNT, count)
}
