/*
 * Returns a RowScope content lambda that renders the text upper-cased with the given style.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * uppercase() uses the invariant locale, so "menu" always becomes "MENU".
 */
fun SplitButtonTextContent(
    text: String,
    style: TextStyle
): @Composable RowScope.() -> Unit = {
        Text(
            text = text.uppercase(), style = style
        )
}
