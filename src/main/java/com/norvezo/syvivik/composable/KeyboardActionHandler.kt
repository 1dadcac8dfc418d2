/*
 * Handles a keyboard action by clearing focus or moving focus downward, depending on the integer
 * kind fixed at construction.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardActionHandler(private val focusManager: FocusManager, private val kind: Int) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(keyboardActions: KeyboardActionScope) {
        // Only kind 0 clears focus; any other value, such as 1 or -1, moves focus down.
        when (kind) {
            0 -> focusManager.clearFocus()
            else -> focusManager.moveFocus(FocusDirection.Down)
        }
    }
}
