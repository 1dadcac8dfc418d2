package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.gestures.DraggableAnchorsConfig

// Anchors of the floating reading form: open at 0, closed at the given offset.
internal class FloatingSyviVikAnchorsBuilder(private val closedOffset: Float) :
  Function1<DraggableAnchorsConfig<FloatingSyviVikAnchor>, Unit> {
  /**
   * Open is the zero offset, so the closed anchor is measured from the open position.
   */
  override fun invoke(config: DraggableAnchorsConfig<FloatingSyviVikAnchor>) {
    with(config) {
      FloatingSyviVikAnchor.Open at 0f
      FloatingSyviVikAnchor.Closed at closedOffset
    }
  }
}
