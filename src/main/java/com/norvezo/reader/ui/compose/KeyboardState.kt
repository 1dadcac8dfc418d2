/*
 * Reports whether the soft keyboard is open by measuring, on every global layout, how much of the
 * root view's height lies below the visible window frame. The result is a Compose State, so
 * readers recompose when it flips. The listener is tied to the current view and removed when the
 * effect leaves composition.
 */
package com.norvezo.reader.ui.compose

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardState(): State<Keyboard> {
    // Starts Closed and holds that until the first layout pass.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    // Threshold (15% of the screen height)
    val keyboardThreshold = 0.15
    val view = LocalView.current
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            // Example: root height 2000, visible bottom 1200 gives 800, above 300 (15%), so
            // Opened; a 100-pixel gap stays Closed.
            val keypadHeight = screenHeight - r.bottom

            keyboardState.value =  if (keypadHeight > screenHeight * keyboardThreshold)  Keyboard.Opened  else  Keyboard.Closed
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    return keyboardState
}
