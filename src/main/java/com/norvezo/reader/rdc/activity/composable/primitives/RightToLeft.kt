/*
 * Renders a single-line numeric entry field that keeps its cursor at the start of the text and
 * deletes from the front. IndexInput owns the field's TextFieldValue state and filters each edit
 * through checkInput, using the default locale's decimal separator. It reports accepted text to
 * the caller after convertToAnActualDecimal turns commas into dots. TextInput draws the field from
 * BasicTextField with a Material decoration box, an indicator line, a label whose size follows
 * focus, and the error text below. Key events reach IndexInput's handler through the field
 * modifier it passes to TextInput.
 */
package com.norvezo.reader.rdc.activity.composable.primitives

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormatSymbols

/**
 * Holds no state of its own; all state lives in composition through remember.
 */
internal object RightToLeft {
    /**
     * onValueChange receives the text after every accepted edit and every Backspace or Delete,
     * always in converted form; errorText and label pass straight to TextInput.
     */
    @Composable
    internal fun IndexInput(
        value: String,
        label: String,
        errorText: String?,
        allowDecimal: Boolean,
        onValueChange: (String) -> Unit
    ) {
        // Seeded from value only on first composition, with the cursor after the last character;
        // later values passed in do not replace it, so the field's own edits stay the source of
        // truth.
        val textFieldValue = remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
        // Taken once for the default locale; its decimalSeparator decides which single non-digit
        // checkInput accepts.
        val symbols = remember { DecimalFormatSymbols.getInstance() }
        // Used as TextInput's outer modifier and as the base of the key-handling modifier, so the
        // inner field also fills the width.
        val mod = Modifier.fillMaxWidth()
        // On key-down, Backspace and Delete always remove the first character, wherever the cursor
        // sits, and return true so the field does not also delete. On empty text they leave it
        // empty and still report "". The caller gets the text with ',' as '.'.
        val onKeyDown = remember(onValueChange) {
            { it: KeyEvent ->
                if (it.type != KeyEventType.KeyDown) false else when (it.key) {
                    Key.Backspace, Key.Delete -> {
                        // removeRange(0..0) drops only index 0, e.g. "123" becomes "23".
                        val remainingText = if (textFieldValue.value.text.isNotEmpty()) textFieldValue.value.text.removeRange(0..0).toString() else ""
                        textFieldValue.value = textFieldValue.value.copy(remainingText, TextRange(0))
                        onValueChange(convertToAnActualDecimal(textFieldValue.value.text))
                        true
                    }

                    else -> false
                }
            }
        }
        // Attached to the inner BasicTextField through fieldModifier rather than to the outer
        // column.
        val keyHandlingModifier = mod.onKeyEvent(onKeyDown)
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        // A rejected edit changes no state, so the field keeps showing its previous text, because
        // BasicTextField only displays the value held here.
        val onValueChangeInternal = remember(allowDecimal, symbols, onValueChange) {
            { it: TextFieldValue ->
                if (checkInput(allowDecimal, it.text, symbols.decimalSeparator)) {
                    // The caller gets the converted text, with ',' as '.'; the field keeps the typed text.
                    val decimalText = convertToAnActualDecimal(it.text)
                    // Selection TextRange(0) puts the cursor at the start after every edit, so the
                    // next typed character lands in front: with "5" shown, typing 3 yields "35".
                    textFieldValue.value =
                        textFieldValue.value.copy(it.text, TextRange(0))
                    onValueChange(decimalText)
                }
            }
        }

        // The field is always editable here, and its key handler travels inside fieldModifier.
        TextInput(
            value = textFieldValue.value,
            modifier = mod,
            onValueChange = onValueChangeInternal,
            fieldModifier = keyHandlingModifier,
            readOnly = false,
            label = label,
            errorText = errorText,
            keyboardOptions = keyboardOptions
        )
    }

    /**
     * Accepts empty text and any run of digits; every non-digit must be the separator,
     * allowDecimal must be true, and the separator may appear only once. With '.' as separator,
     * "12.5" passes, "1.2.3" fails on the second dot and "1,5" fails; with allowDecimal false,
     * "1.5" fails. isDigit also accepts non-ASCII digits.
     */
    private fun checkInput(allowDecimal: Boolean, s: String, separator: Char): Boolean {
        if (s.isNotEmpty()) {
            var count = 0
            for (ch in s) {
                if (ch.isDigit()) continue else {
                    // Short-circuiting means count only rises for an allowed separator; a second
                    // one makes ++count 2 and rejects the text.
                    if (!allowDecimal || ch != separator || ++count > 1)
                        return false
                }
            }
        }
        // Empty text passes, so clearing the field is reported to the caller as "".
        return true
    }

    private fun convertToAnActualDecimal(s: String): String {
        // Replaces every comma, so with ',' as separator "3,25" is reported as "3.25"; dots pass
        // through unchanged.
        return s.replace(',', '.')
    }

    /**
     * The caller controls the value entirely: the field shows only what value holds and proposes
     * edits through onValueChange.
     */
    @Composable
    private fun TextInput(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier = Modifier,
        fieldModifier: Modifier = Modifier,
        // true when the input is enabled
        enabled: Boolean = true,
        // true when the text field is read-only
        readOnly: Boolean = false,
        // The style to be apllied to maintext field
        textStyle: TextStyle = LocalTextStyle.current,
        label: String? = null,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions(),
        singleLine: Boolean = true,
        maxLines: Int = 1,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        shape: Shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
        errorText: String? = null,
    ) {
        // Error styling is on only when errorText holds a non-blank string; null, "" and spaces
        // all count as no error.
        val isError = !(errorText ?: "").isBlank()
        // Keeps the Material defaults except for a white background and a red indicator in the
        // error state.
        val colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.White,
            errorIndicatorColor = Color.Red
        )
        // An explicit style colour wins; an unspecified one falls back to the palette's text
        // colour for the current enabled state.
        val textColor = textStyle.color.takeOrElse {
            colors.textColor(enabled).value
        }
        val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
        // Starts at 15.sp and is replaced with 12.sp or 14.sp whenever onFocusChanged reports;
        // changes drive the label animation.
        val labelSize = remember { mutableStateOf(15.sp) }

        Column(modifier = modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                val finalModifier =
                    with(TextFieldDefaults) {
                        fieldModifier
                            .padding(vertical = 4.dp)
                            .fillMaxWidth()
                            .background(
                                colors.backgroundColor(enabled).value,
                                shape
                            )
                            .indicatorLine(enabled, isError, interactionSource, colors)
                    }
                // The decoration box wraps the label in AnimatedContent keyed on labelSize, so
                // each size change animates. Zero contentPadding lets the text sit flush against
                // the filled area. A null label shows as an empty string.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier =
                    finalModifier
                        .defaultMinSize(
                            minWidth = TextFieldDefaults.MinWidth,
                            minHeight = TextFieldDefaults.MinHeight
                        )
                        .onFocusChanged {
                            // hasFocus is true while the field or a child holds focus: 12.sp then,
                            // 14.sp otherwise.
                            if (it.hasFocus) {
                                labelSize.value = 12.sp
                            } else {
                                labelSize.value = 14.sp
                            }
                        },
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = mergedTextStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(colors.cursorColor(isError).value),
                    decorationBox = @Composable { innerTextField ->
                        TextFieldDefaults.TextFieldDecorationBox(
                            value = value.text,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = singleLine,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            isError = isError,
                            label = {
                                AnimatedContent(
                                    targetState = labelSize.value,
                                    content = { size ->
                                        androidx.compose.material.Text(
                                            text = label ?: "",
                                            modifier = Modifier.padding(vertical = 6.dp),
                                            style = TextStyle(
                                                fontSize = TextUnit(
                                                    size.value,
                                                    TextUnitType.Sp
                                                ),
                                                textAlign = TextAlign.Start
                                            )
                                        )
                                    }
                                )
                            },
                            colors = colors,
                            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                        )
                    }
                )

            }

            // Receives the same errorText that decides isError, placed in the column under the
            // field row.
            RdcLabels.ErrorText(
                errorText = errorText,
            )
        }
    }
}
