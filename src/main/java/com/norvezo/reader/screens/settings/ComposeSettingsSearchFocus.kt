package com.norvezo.reader.screens.settings

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Moves focus into the search field and shows the software keyboard.
 */
internal suspend fun requestSearchFocus(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    // Focus comes first, then the keyboard, which is skipped when no controller is available.
    focusRequester.requestFocus()
    keyboardController?.show()
}
