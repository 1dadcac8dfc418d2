/*
 * Shows a small light label with the number of displayed meters. The same count is also exposed
 * under a semantics key.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import com.norvezo.reader.resources.R
import com.norvezo.ui.primitives.Labels

internal class FilteredMetersLabel(
    private val filteredMeters: Int,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun RowScope.invoke() {
        // The first filteredMeters argument picks the plural form and the second fills the text;
        // in English, 1 picks the singular form and 0 or 5 the plural.
        Labels.LabelSmall(
            label = pluralStringResource(R.plurals.displayed_meters_count, filteredMeters, filteredMeters),
            semantics = { addSemanticsKeyValue(RouteItemFilter.SEM_FILTERED_COUNT, filteredMeters) },
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Light),
        )
    }
}
