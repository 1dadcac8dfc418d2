/*
 * Renders an outlined primary button labelled from a string resource. A click sets the shared
 * isDialogDisplayed state to true.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.ui.primitives.Buttons
import app.ids.StringIds

internal class ViewAllPhotosButton(private val isDialogDisplayed: MutableState<Boolean>) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope): Unit = Buttons.OutlinedButtonPrimary(
        text = stringResource(StringIds.view_all_photos),
        onClick = remember { SetTrueAction(isDialogDisplayed) }
    )
}
