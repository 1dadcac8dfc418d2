/*
 * Adapts FilterState's end-of-day due-date update to a plain (DateTime) -> Unit function value.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.reader.bravarix.viewmodel.FilterState
import org.joda.time.DateTime

class EndOfDayDueDateUpdater(private val filterState: FilterState) : (DateTime) -> Unit {
    override fun invoke(dueDate: DateTime) = filterState.updateDueDateForEndOfDay(dueDate)
}
