/*
 * Wraps the inner text field of a search box, overlaying a placeholder while the query is empty
 * and a clear button once it has text. Exactly one overlay shows at any time.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.bravarix.Strings
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.theme.semantics.testTagIfDebug
import theme.LocalCoreUiTypography

@Composable
fun TextSearchField(query: String, filterState: FilterState, innerTextField: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        // The inner field is the first child of the Box, so the placeholder and the clear button
        // are drawn on top of it.
        innerTextField()
        if (query.isEmpty()) {
            val style = LocalCoreUiTypography.current.searchPlaceholderStyle
            // The placeholder is aligned to the start with a 4 dp inset, which sets it slightly in
            // from the edge of the field.
            Text(
                text = stringResource(Strings.search_meters),
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 4.dp),
                style = style
            )
        }
        if (query.isNotEmpty()) {
            // The click action is remembered per filterState, so the button always calls
            // FilterToggleAction with the current state and argument 24. The query itself is never
            // cleared directly here.
            IconButton(
                onClick = remember(filterState) { FilterToggleAction(filterState, 24) },
                modifier = Modifier.testTagIfDebug("clear-text-filter").align(Alignment.CenterEnd),
                content = { CloseIconSingleton() }
            )
        }
    }
}
