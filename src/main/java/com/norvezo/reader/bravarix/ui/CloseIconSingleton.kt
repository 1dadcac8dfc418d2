/*
 * Draws the close icon vector tinted with the theme's onPrimary color, and callers emit it by
 * calling the object like a function through its invoke operator.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.ColorFilter
import com.norvezo.ui.primitives.images.CoreIcons
import ui.icons.DrawableIds

@Immutable
internal object CloseIconSingleton {
    @Composable
    operator fun invoke() {
        // The tint is read from MaterialTheme, so the color follows whichever theme encloses the
        // call.
        CoreIcons.ImageVector(
            imageVector = DrawableIds.ic_close,
            colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.onPrimary)
        )
    }
}
