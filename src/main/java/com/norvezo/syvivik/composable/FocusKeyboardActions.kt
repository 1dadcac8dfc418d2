package com.norvezo.syvivik.composable

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** Keyboard action: kind 0 clears focus, any other kind moves focus down. */
class FocusKeyboardActions(private val focusManager: FocusManager, private val kind: Int) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Only 0 clears focus; every other value, negatives included, falls through to moving
        // focus down.
        when (kind) {
            0 -> focusManager.clearFocus()
            else -> focusManager.moveFocus(FocusDirection.Down)
        }
    }
}
