/*
 * Lazy-list item body that renders a group header by passing its stored text to the
 * caller-supplied title composable.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class GroupHeaderContent(
    val content: String,
    val variant: Int,
    val title: @Composable (String) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope){
        title(content)
    }
}
