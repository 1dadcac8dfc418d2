/*
 * Renders an outlined primary button, labelled with the view-all-photos string, inside a row. Its
 * click handler is a ViewAllPhotosAction built on the given state and remembered across
 * recompositions.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.ui.primitives.Buttons
import app.ids.StringIds

private class ViewAllPhotosContent(private val state: androidx.compose.runtime.MutableState) {
    @Composable
    fun RowScope.Content(): Unit = Buttons.OutlinedButtonPrimary(
        text = stringResource(StringIds.view_all_photos),
        onClick = remember { ViewAllPhotosAction(state) }
    )
}
