/*
 * Returns a RowScope content lambda that shows the button text as given, with zero padding. It
 * applies wrapContentHeight only when wrapHeight is true; the false branch adds no modifier.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Builds no UI itself; text, style and wrapHeight are captured when the lambda is built.
 */
fun InlineTextButtonContent(
    text: String,
    style: TextStyle,
    wrapHeight: Boolean
): @Composable RowScope.() -> Unit = {
        Text(
            text = text, modifier = Modifier.padding(0.dp).then(
                if (wrapHeight)
                    Modifier.wrapContentHeight()
                else
                    Modifier.then(Modifier)
            ),
            style = style
        )
}
