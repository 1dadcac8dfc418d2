/*
 * Composable callable that shows its fixed text as a large label inside the row it is invoked for.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norvezo.ui.primitives.PrimitiveLabels

class LabelText(private val text: String) {
   @Composable
   operator fun invoke(centeredRow: RowScope) {
      PrimitiveLabels.LabelLarge(text = text)
   }
}
