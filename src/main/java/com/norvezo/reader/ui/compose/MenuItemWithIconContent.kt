/*
 * Lays out a menu item's leading icon in a fixed-width slot, followed by its content, both placed
 * into the caller's RowScope.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MenuItemWithIconContent(
    val content: @Composable RowScope.() -> Unit,
    val icon: @Composable () -> Unit
) {
    @Composable
    fun invoke(scope: RowScope) {
        // The 8 dp end padding sits inside the 24 dp width, leaving 16 dp for the icon so that
        // labels line up across items.
        Box(
            modifier = Modifier
                .width(24.dp)
                .padding(end = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            icon()
        }
        // content extends RowScope, so it runs with the passed scope as its receiver.
        content(scope)
    }
}
