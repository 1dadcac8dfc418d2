/*
 * Renders a switch menu item's label as plain text taken from a string resource ID.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class SwitchMenuItemLabel(val labelRes: Int) {
    @Composable
    fun invoke(scope: RowScope) {
        // labelRes must name a string resource, or stringResource throws while composing.
        Text(
            text = stringResource(id = labelRes)
        )
    }
}
