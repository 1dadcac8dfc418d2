package com.norvezo.reader.bravarix.ui

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsScope

// Tags a label with the filtered count semantics key.
class FilteredCountLabel(val count: Int) : Function1<SemanticsScope, Modifier> {
  /**
   * count is fixed at construction, so a changed count needs a new instance.
   */
  override fun invoke(p1: SemanticsScope): Modifier {
    return p1.addSemanticsKeyValue(RouteItemFilter.SEM_FILTERED_COUNT, count)
  }
}
