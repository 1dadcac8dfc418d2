/*
 * Returns a RowScope content lambda that shows the text as given, without upper-casing or any
 * modifier.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

fun OutlinedButtonContent(
    text: String,
    style: TextStyle
): @Composable RowScope.() -> Unit = {
        Text(text = text, style = style)
}
