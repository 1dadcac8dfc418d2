/*
 * Supplies a button's label as a RowScope extension: a single Text showing the localized "ok"
 * string resource.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R

object OkButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text(stringResource(R.string.ok))
    }
}
