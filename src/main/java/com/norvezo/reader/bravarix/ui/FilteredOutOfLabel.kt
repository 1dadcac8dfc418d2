/*
 * Shows a small light label with how many meters passed the filter out of the total. The filtered
 * count is exposed under the same semantics key that FilteredMetersLabel uses.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import com.norvezo.reader.resources.R
import com.norvezo.ui.primitives.Labels

internal class FilteredOutOfLabel(
    private val filteredMeters: Int,
    private val totalMeters: Int,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun RowScope.invoke() {
        // Only filteredMeters picks the plural form; totalMeters is just the second format
        // argument, so in English 1 out of 40 still uses the singular form.
        Labels.LabelSmall(
            label = pluralStringResource(R.plurals.filtered_out_of, filteredMeters, filteredMeters, totalMeters),
            semantics = { addSemanticsKeyValue(RouteItemFilter.SEM_FILTERED_COUNT, filteredMeters) },
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Light),
        )
    }
}
