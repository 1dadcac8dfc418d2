/*
 * Supplies the localized cancel label as a Text; as a RowScope extension it can only be called
 * inside a row, such as a button's content.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ids.StringIds

@Composable
fun RowScope.CancelButtonContent() = Text(
    text = stringResource(StringIds.cancel),
)
