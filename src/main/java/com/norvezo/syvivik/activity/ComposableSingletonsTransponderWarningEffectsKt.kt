/*
 * Draws each SnackbarData passed in as a square-cornered snackbar with a fixed container color,
 * using the theme background color for both the message text and the action.
 */
package com.norvezo.syvivik.activity

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

object ComposableSingletonsTransponderWarningEffectsKt {
  internal val lambda_1: @Composable (SnackbarData) -> Unit = {
          it ->
      Snackbar(
        it,
        shape = RectangleShape,
        containerColor = Color(0xFFBF360C),
        contentColor = MaterialTheme.colorScheme.background,
        actionColor = MaterialTheme.colorScheme.background,
      )
    }
}
