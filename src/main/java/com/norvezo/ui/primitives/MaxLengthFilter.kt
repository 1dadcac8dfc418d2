package com.norvezo.ui.primitives

import androidx.compose.ui.text.input.TextFieldValue
import com.norvezo.domain.utils.StringUtils
import theme.InputConstraint

/**
 * Cuts incoming text down to [lengthLimit] before passing it to [delegate].
 * Case 0 handles a [TextFieldValue], case 1 a plain string, and any other case
 * a string that is first stripped of characters not allowed in a meter serial.
 */
class MaxLengthFilter(
    val lengthLimit: InputConstraint,
    val delegate: (Any?) -> Unit,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (caseIndex) {
            0 -> delegate(
                (input as TextFieldValue).let {
                    // With a limit of 4, "ABCDEF" becomes "ABCD"; text at or under the limit is
                    // unchanged.
                    val newText = if (it.text.length > lengthLimit.length) it.text.take(lengthLimit.length) else it.text
                    // A copy is made only when text was cut; the copy keeps the existing selection
                    // and composition. Otherwise the same instance is passed on.
                    if (newText != it.text) it.copy(newText) else it
                }
            )

            1 -> {
                val text = input as String
                delegate(if (text.length > lengthLimit.length) text.take(lengthLimit.length) else text)
            }

            else -> {
                // Stripping runs before measuring, so the limit counts only the characters that
                // remain.
                val stripped = with(StringUtils) { (input as String).stripCharactersForMeterSerial() }
                delegate(if (stripped.length > lengthLimit.length) stripped.take(lengthLimit.length) else stripped)
            }
        }
    }
}
