/*
 * Passes nested scroll events from child scrollables through the shared VelocityNestedScroll
 * connection before they reach ancestors.
 */
package com.norvezo.ui.scroll

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

/**
 * Routes nested scrolling through [VelocityNestedScroll].
 */
@Composable
fun Modifier.consumeHorizontalScroll(): Modifier {
    return nestedScroll(VelocityNestedScroll)
}
