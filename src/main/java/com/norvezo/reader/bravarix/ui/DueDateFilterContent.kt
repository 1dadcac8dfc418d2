/*
 * Shows a date field bound to the due-date filter. It reads the current due date from FilterState
 * and writes picked or cleared dates back to it.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.DateSelectors
import org.joda.time.DateTime

internal class DueDateFilterContent(
    private val filterState: FilterState,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        // A null stored value becomes a null initial value, so the field starts empty. Reset
        // writes null back through the same updateDueDate call.
        DateSelectors.RenderDateField(
            initialValue = filterState.collectDueDateState().value?.let { DateTime(it) },
            onUpdateDate = { filterState.updateDueDate(it) },
            onResetDate = { filterState.updateDueDate(null) },
        )
    }
}
