package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Button content showing the upper-cased text across the full width. */
fun BlockTextButtonContent(
    modifier: Modifier,
    text: String,
    style: TextStyle
): @Composable RowScope.() -> Unit = {
        Text(
            text = text.uppercase(), modifier = modifier
                .fillMaxWidth(), style = style
        )
}
