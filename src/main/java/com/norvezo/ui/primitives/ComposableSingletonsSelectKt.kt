/*
 * Holds three stored composables used with Select: one that draws nothing, a divider emitted as a
 * lazy list item, and a group header that shows its title in bold and underlined.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$SelectKt` {
  internal val `lambda$397521189`: @Composable () -> Unit = {
      }

  /**
   * The LazyItemScope receiver means it runs as a lazy list item, and an alpha of 1 draws the line
   * fully opaque.
   */
  internal val `lambda$1659295806`: @Composable LazyItemScope.() -> Unit = {
        Select.SelectDivider(alpha = 1f, thickness = 1.dp)
      }

  /**
   * The colour is fixed to black rather than taken from the theme, so the header stays black under
   * any colour scheme.
   */
  internal val `lambda$1517572479`: @Composable (String) -> Unit = { groupTitle ->
        Text(
          text = groupTitle,
          modifier = Modifier.padding(start = 14.dp, top = 8.dp),
          color = Color.Black,
          fontWeight = FontWeight.Bold,
          textDecoration = TextDecoration.Underline)
      }
}
