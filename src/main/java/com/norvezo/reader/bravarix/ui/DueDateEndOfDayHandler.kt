/*
 * Adapts FilterState to a plain DateTime callback: each date it receives is handed unchanged to
 * updateDueDateForEndOfDay.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.reader.bravarix.viewmodel.FilterState
import org.joda.time.DateTime

class DueDateEndOfDayHandler(
    val filterState: FilterState,
) : (DateTime) -> Unit {
    override fun invoke(it: DateTime) {
        filterState.updateDueDateForEndOfDay(it)
    }
}
