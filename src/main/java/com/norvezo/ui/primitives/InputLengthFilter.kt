/*
 * Caps input at lengthLimit.length characters before handing it to delegate, with mode choosing
 * how the value is read and whether meter-serial stripping runs first. Each branch casts newValue
 * without checking, so the caller must pass the type its mode expects.
 */
package com.norvezo.ui.primitives

import com.norvezo.domain.utils.StringUtils
import androidx.compose.ui.text.input.TextFieldValue
import theme.InputConstraint

/**
 * Cuts incoming input down to [lengthLimit] before passing it to [delegate].
 * [mode] 0 handles a [TextFieldValue], 1 a plain string, any other value a meter serial.
 */
class InputLengthFilter(
    private val lengthLimit: InputConstraint,
    private val delegate: (Any) -> Unit,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(newValue: Any) {
        when (mode) {
            // Plain string
            1 -> {
                val stringValue = newValue as String
                // take keeps the leading characters: with a limit of 4, "12345" is forwarded as
                // "1234", and shorter input passes through as is.
                val overridden =
                    if (stringValue.length > lengthLimit.length)
                        stringValue.take(lengthLimit.length)
                    else stringValue
                delegate(overridden)
            }

            // Text field value
            0 -> {
                val textFieldValue = newValue as TextFieldValue
                val overridden =
                    if (textFieldValue.text.length > lengthLimit.length)
                        // copy replaces only the text, keeping the incoming selection and
                        // composition.
                        textFieldValue.copy(text = textFieldValue.text.take(lengthLimit.length))
                    else textFieldValue
                delegate(overridden)
            }

            // Meter serial
            else -> {
                val stringValue = newValue as String
                // Stripping comes first, so the limit counts only the characters kept by
                // stripCharactersForMeterSerial.
                val processed = with(StringUtils) { stringValue.stripCharactersForMeterSerial() }
                val overridden =
                    if (processed.length > lengthLimit.length)
                        processed.take(lengthLimit.length)
                    else processed
                delegate(overridden)
            }
        }
    }
}
