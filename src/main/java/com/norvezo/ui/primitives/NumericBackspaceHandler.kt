/*
 * Handles key events for a numeric text field by trimming its text on Backspace or Delete. It
 * writes the shortened text back into the shared text state, then passes a copy to the callback.
 * The field keeps the locale separator, while the caller gets '.'.
 */
package com.norvezo.ui.primitives

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.text.DecimalFormatSymbols

class NumericBackspaceHandler(
    private val textState: MutableState<TextFieldValue>,
    private val decimalSymbols: DecimalFormatSymbols?,
    private val onValueChange: (String) -> Unit
) : (KeyEvent) -> Boolean {
    // Backspace and Delete remove the last character; the value is reported with '.' as decimal separator
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val keyCode = keyEvent.key
        return when {
            // Only key-down events are acted on; key-up and other event types return false, so the
            // event stays unconsumed.
            keyEvent.type != KeyEventType.KeyDown -> false
            keyCode == Key.Backspace ||
                keyEvent.key == Key.Delete -> {
                if (textState.value.text.isNotEmpty()) {
                    val currentText = textState.value.text.dropLast(1)
                    // With null symbols the separator defaults to '.', so the replace changes
                    // nothing; with ',' the text "1,57" is trimmed to "1,5" and reported as "1.5".
                    val convertedText = currentText
                        .replace(decimalSymbols?.decimalSeparator ?: '.', '.')

                    // The selection is placed after the last character.
                    textState.value = TextFieldValue(
                        text = currentText,
                        selection = TextRange(currentText.length)
                    )

                    onValueChange(convertedText)
                }
                // The key is reported as consumed even when the text was already empty and nothing
                // changed.
                true
            }
            else -> false
        }
    }
}
