/*
 * Supplies button content as a RowScope lambda that shows the localized cancel string.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ids.StringIds

/**
 * A stored value matching the Material 3 Button content slot type, so it can be passed directly.
 */
val CancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(StringIds.cancel),
    )
}
