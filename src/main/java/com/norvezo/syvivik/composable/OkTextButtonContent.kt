/*
 * Supplies a button row's content as a single Text that shows the shared localized OK string.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sharedres.SharedStrings

object OkTextButtonContent {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text(stringResource(SharedStrings.ok))
    }
}
