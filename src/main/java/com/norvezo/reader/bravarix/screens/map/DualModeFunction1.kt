/*
 * Puts two unrelated single-argument operations behind one Function1, picking one by the mode
 * passed at construction. The payload and the argument are cast to the types that the chosen mode
 * expects.
 */
package com.norvezo.reader.bravarix.screens.map

import android.graphics.drawable.Drawable

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.IntOffset

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.M_2

import kotlin.math.roundToInt

// Mode 0: offset of the draggable form; otherwise: styles a Glide request with the payload drawable.
class DualModeFunction1(private val payload: Any, private val mode: Int) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any =
    when (mode) {
      // The offset is rounded to whole pixels and applied only on the x axis. requireOffset throws
      // if the state has no offset yet.
      0 -> IntOffset((payload as AnchoredDraggableState<*>).requireOffset().roundToInt(), 0)
      else -> {
        val drawable = payload as Drawable
        (arg as RequestBuilder<*>)
          .transform(M_2(28))
          .placeholder(drawable)
          .error(drawable)
          .fallback(drawable)
      }
    }
}
