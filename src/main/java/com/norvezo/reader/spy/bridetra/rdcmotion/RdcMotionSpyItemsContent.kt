/*
 * Builds the item-drawing lambda for a lazy list, where each index draws its item inside a
 * full-width, small-shaped, slightly raised Surface.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The list is captured when this is called, so each index passed later must be below its size, or
 * items[index] throws.
 */
fun RdcMotionSpyItemsContent(
    items: List<RdcMotionSpyItem>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surfaceVariant,
        shadowElevation = 2.dp,
        content = RdcMotionSpyItemContent(item)
    )
}
