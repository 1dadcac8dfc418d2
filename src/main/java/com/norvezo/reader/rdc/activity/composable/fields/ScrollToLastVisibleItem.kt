/*
 * Waits 200 ms, then animates a lazy list forward by the items hidden past the last visible one.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

private suspend fun scrollToLastVisibleItem(
	itemSizePx: Float,
	state: LazyListState,
	size: Int
) {
	val lastItem = state.layoutInfo.visibleItemsInfo.lastOrNull()
	// Example: with size 10 and last visible index 6, three items are hidden.
	val numOfInvisibleItems = lastItem?.let { size - 1 - it.index }
	delay(200)
	// Scrolls by a single item's size when no items are hidden or none are visible.
	state.animateScrollBy(
		value = numOfInvisibleItems?.takeIf { it > 0 }
			?.let { itemSizePx * it }
			?: itemSizePx,
		animationSpec = tween(700)
	)
}
