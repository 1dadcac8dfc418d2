/*
 * Supplies a reusable button body that draws one fixed string in the theme's onBackground color.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Implementing the composable RowScope function type lets an instance be passed directly as a
 * button's content.
 */
class ButtonTextContent(private val text: String): @Composable RowScope.() -> Unit{
    @Composable
    override fun RowScope.invoke() {
        Text(
            text = text,
            color = MaterialTheme.colors.onBackground)
    }
}
