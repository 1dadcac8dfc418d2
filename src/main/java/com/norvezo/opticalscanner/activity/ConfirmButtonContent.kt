/*
 * Composable label for a row-based button that shows the confirm-selection string resource in
 * uppercase, called as ConfirmButtonContent(scope).
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.opticalscanner.R

object ConfirmButtonContent {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(stringResource(R.string.confirm_selection).uppercase())
    }
}
