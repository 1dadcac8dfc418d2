package com.norvezo.ui.primitives

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Handles backspace/delete keys: when there is text, stores the processed text with the
 * cursor at the end and passes it, with commas converted to decimal points, to [onTextChange].
 * Returns true when the key was consumed.
 */
class BackspaceKeyHandler(
    private val textState: MutableState<TextFieldValue>,
    private val onTextChange: (String) -> Unit,
) : (KeyEvent) -> Boolean {

    override fun invoke(keyEventObj: KeyEvent): Boolean {
        if (keyEventObj.type != KeyEventType.KeyDown) return false
        if (keyEventObj.key == Key.Backspace || keyEventObj.key == Key.Delete) {
            if (textState.value.text.isNotEmpty()) {
                val updatedText = textState.value.text.dropLast(1)
                val replaceCommaWithDecimal = updatedText.replace(',', '.')
                // The stored text keeps its commas; only the callback receives decimal points.
                textState.value = TextFieldValue(
                    text = updatedText,
                    selection = TextRange(updatedText.length),
                )
                onTextChange(replaceCommaWithDecimal)
            }
            // Consumed even when the text is empty, so the field's own deletion never runs for
            // these keys.
            return true
        }
        // Other keys pass through to default handling.
        return false
    }
}
