package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item content which renders [content] for the given [tag].
 */
fun LazyTaggedItem(tag: String, content: @Composable (String) -> Unit): @Composable LazyItemScope.() -> Unit = {
    content(tag)
}
