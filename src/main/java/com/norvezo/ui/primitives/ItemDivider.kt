/*
 * Draws the select divider at 1dp thickness and full opacity, meant to be called from inside a
 * lazy list item.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Divider between items
object ItemDivider { @Composable operator fun invoke(target: LazyItemScope) {
    com.norvezo.ui.primitives.Select.SelectDivider(thickness = 1.dp, alpha = 1.0f)
    }
}
