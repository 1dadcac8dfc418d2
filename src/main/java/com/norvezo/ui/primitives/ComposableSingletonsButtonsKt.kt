/*
 * Holds one stored composable that shows three sample buttons from Buttons, centred in a column
 * that fills the available space, with a 14 dp gap between them. The split button's right-hand
 * part is shaded from the theme's tertiary colour. Every click handler is empty, so the buttons
 * draw but do nothing when pressed.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.norvezo.ui.R
import com.norvezo.ui.containers.Space

/**
 * Being an object, its lambda val is built once and the same instance is returned on every
 * reference.
 */
internal object `ComposableSingletons$ButtonsKt` {
  /**
   * fillMaxSize gives the column the full height, which Arrangement.Center needs in order to
   * centre the buttons vertically.
   */
  internal val `lambda$-327289045`: @Composable () -> Unit = {
        Column(
          modifier = Modifier.fillMaxSize(),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Read once so the split background below is derived from the same tertiary colour as
          // the button. Each channel is raised by 0.08, capped at 1.0, e.g. 0.50 becomes 0.58.
          val tempImgTint = MaterialTheme.colorScheme.tertiary
          // The main part takes the tertiary colour unchanged while the right-hand part gets the
          // lightened copy, so the two halves differ slightly in shade.
          Buttons.SplitButton(
            btnText = "Split Button",
            btnColor = MaterialTheme.colorScheme.tertiary,
            onMainClicked = {
            },
            rightIcon = ImageVector.vectorResource(R.drawable.image_select),
            // Slightly lighter variant of the tertiary colour
            splitBackground = tempImgTint.copy(
              red = (tempImgTint.red + 0.08f).coerceAtMost(1f),
              green = (tempImgTint.green + 0.08f).coerceAtMost(1f),
              blue = (tempImgTint.blue + 0.08f).coerceAtMost(1f)),
            splitTint = MaterialTheme.colorScheme.background,
            onRightClicked = {
            })

          // The same 14 dp gap is used before the last button, so the three buttons are spaced
          // evenly.
          Space.ColumnSpace(14.dp)

          Buttons.BlockTextButtonPrimary(
            text = "Block Button",
            onClicked = {
            })

          Space.ColumnSpace(14.dp)

          Buttons.TextButtonPrimaryInline(
            text = "Non Block Text Button",
            onClicked = {
            })
        }
      }
}
