/*
 * Acts as a layout-coordinates callback that stores an element's scroll-corrected vertical
 * position in a shared float state.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

class ScrollOffsetUpdater(
  private val scrollState: ScrollState,
  private val offsetState: MutableFloatState,
  private val offsetAdjust: Float
): (LayoutCoordinates) -> Unit
{
  override fun invoke(coordinates: LayoutCoordinates)
  {
    // Adding the scroll value turns the window position into a position within the scrolled
    // content, e.g. window y 300, scroll 200, adjust 50 gives 450.
    val newOffset = coordinates.positionInWindow().y + scrollState.value - offsetAdjust
    offsetState.floatValue = newOffset
  }
}
