/*
 * Holds a label and a composable renderer, and draws it as a lazy-list item by passing that label
 * to the renderer.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class GroupedSelectItemContent(
    private val label: String,
    private val content: @Composable (label: String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() = content(label)
}
