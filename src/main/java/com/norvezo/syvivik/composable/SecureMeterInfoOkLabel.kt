/*
 * Shows the localized OK text; invoke takes the enclosing button's RowScope so it can be called
 * from that content slot.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ids.StringIds

object SecureMeterInfoOkLabel {
    @Composable
    operator fun invoke(
        textButton: RowScope
    ) {
        Text(stringResource(id = StringIds.ok))
    }
}
