/*
 * Holds a string resource id and shows its resolved text when invoked inside a row.
 */
package com.norvezo.reader.ui.compose.meterlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class DropDownItemText(private val textResId: Int) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Resolved during composition, so the text follows the current locale.
        Text(stringResource(textResId))
    }
}
