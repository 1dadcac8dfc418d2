/*
 * Shows a literal route name string, not a resource, as menu item text in medium weight.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

class RouteNameMenuItemText(val text: String) {
    @Composable
    fun invoke(scope: RowScope) {
        // Only fontWeight is set; Text merges this style with the ambient text style for
        // everything else.
        Text(
            text = text,
            style = TextStyle(fontWeight = FontWeight.Medium)
        )
    }
}
