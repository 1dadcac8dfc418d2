/*
 * Renders one Text label showing the localized navigate string as button content within a row.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R

internal object ButtonTextLambdaA {
    @Composable
    fun invoke(RowScope: RowScope) {
        // The string is resolved for the current locale each time this composes.
        Text(
            stringResource(R.string.navigate),
        )
    }
}
