/*
 * Renders one Text label showing the localized onsite_logger_start string as button content within
 * a row.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R

internal object ButtonTextLambdaB {
    @Composable
    fun invoke(RowScope: RowScope) {
        // No size, style or color is passed, so the Text takes them from the surrounding theme and
        // button.
        Text(
            stringResource(R.string.onsite_logger_start),
        )
    }
}
