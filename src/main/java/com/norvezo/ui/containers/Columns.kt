/*
 * Provides a composable column that fills the available width and centers its children vertically
 * and horizontally.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Columns {

  @Composable
  fun CenteredColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
  ) {
    // fillMaxWidth is chained after the caller's modifier, so it adds to whatever modifiers are
    // passed in rather than replacing them.
    Column(
      modifier = modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
      content = content
    )
  }
}
