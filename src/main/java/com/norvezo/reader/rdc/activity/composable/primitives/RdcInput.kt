/*
 * Compose text inputs built on BasicTextField with Material text field decoration. TextInputField
 * and NumericInput each configure the private TextInput, which draws the field, its label and an
 * error line underneath. NumericInput shows the stored value with the locale's decimal separator,
 * filters each edit, and passes accepted edits to the caller in dot form. The caller owns the
 * value: the field shows only what is passed back in as value, so an edit that is rejected or not
 * stored does not appear.
 */
package com.norvezo.reader.rdc.activity.composable.primitives

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldDefaults.indicatorLine
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormatSymbols

/**
 * Groups the input composables; TextInput is private, so callers reach it only through the two
 * internal wrappers.
 */
object RdcInput {

    @Composable
    internal fun TextInputField(
        value: String,
        label: String,
        errorText: String? = null,
        enabled: Boolean = true,
        singleLine: Boolean = true,
        maxLines: Int = 1,
        testTag: String = "",
        onValueChange: (String) -> Unit
    ) {
        // Forwards the arguments unchanged and adds full width plus a test tag, which is an empty
        // string unless one is given.
        TextInput(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag(testTag),
            enabled = enabled,
            label = label,
            maxLines = maxLines,
            singleLine = singleLine,
            errorText = errorText
        )
    }

    /**
     * Turns null into an empty string and swaps every '.' for the locale separator, so "3.5" shows
     * as "3,5" when the separator is ','; if the separator is '.', the text is unchanged.
     */
    private fun String?.toLocaleDecimal(df: DecimalFormatSymbols): String {
        return (this ?: "").replace('.', df.decimalSeparator)
    }

    @Composable
    internal fun NumericInput(value: String, label: String, errorText: String?, enabled: Boolean, df: DecimalFormatSymbols, onValueChange: (String) -> Unit) {

        // Accepts only digits and, when enabled, at most one decimal separator
        fun checkInput(s: String, separator: Char): Boolean {
            // An empty string passes because forEach never runs, so clearing the field is
            // accepted.
            var valid = true
            var separatorCount = 0
            s.forEach {
                if (!it.isDigit()) {
                    // Short-circuiting means separatorCount is bumped only for a character equal
                    // to the separator. With ',' as separator, "12,5" passes, "1,2,3" fails at the
                    // second comma, and "12.5" fails because '.' is not the separator. When
                    // enabled is false, any non-digit fails.
                    if (!enabled || it != separator || ++separatorCount > 1)
                        valid = false
                }
            }

            // The loop checks every character without stopping early; the result is the same,
            // because valid never returns to true.
            return valid
        }

        // Maps only ',' to '.', so with ',' as separator "3,5" becomes "3.5"; toLocaleDecimal
        // reverses this when the stored value is shown again.
        fun convertToAnActualDecimal(s: String) = s.replace(',', '.')

        TextInput(
            value = value.toLocaleDecimal(df),
            onValueChange = {
                if (checkInput(it, df.decimalSeparator)) {
                    // Rejected text never reaches the caller, so the field keeps showing the last
                    // accepted value.
                    onValueChange(convertToAnActualDecimal(it))
                }
            },
            modifier = Modifier.fillMaxWidth(),
            label = label,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            errorText = errorText
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun TextInput(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        readOnly: Boolean = false,
        style: TextStyle = LocalTextStyle.current,
        enabled: Boolean = true,
        label: String? = null,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions(),
        singleLine: Boolean = true,
        maxLines: Int = 1,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        shape: Shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
        errorText: String? = null
    ) {

        // A null, empty or whitespace-only errorText counts as no error, so the red indicator and
        // the error colours appear only for visible text.
        val isError = !errorText.isNullOrBlank()

        // One colour set is shared by the background, indicator line, cursor and decoration box,
        // so all of them follow the same error state.
        val colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.White,
            errorIndicatorColor = Color.Red
        )

        // A colour given in style wins; otherwise the theme text colour for the current enabled
        // state is used.
        val textColor = style.color.takeOrElse {
            colors.textColor(enabled).value
        }

        val mergedStyle = style.merge(TextStyle(color = textColor))

        // Kept across recompositions; starts at 15.sp and changes only when focus changes.
        val labelSize = remember { mutableStateOf(15.sp) }

        Column(modifier = modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The same interactionSource drives indicatorLine and the decoration box, so the
                // focus highlight on the underline matches the label's state.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .background(colors.backgroundColor(true).value, shape = shape)
                        .indicatorLine(
                            enabled = enabled,
                            isError = isError,
                            interactionSource = interactionSource,
                            colors = colors
                        )
                        .defaultMinSize(
                            minWidth = TextFieldDefaults.MinWidth,
                            minHeight = TextFieldDefaults.MinHeight
                        )
                        .onFocusChanged {
                            // A focused field shrinks the label to 12.sp and an unfocused one
                            // shows 14.sp; AnimatedContent in the label animates between sizes.
                            labelSize.value = if(it.hasFocus) 12.sp else 14.sp
                        },
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = mergedStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(colors.cursorColor(isError).value),
                    decorationBox = @Composable { innerTextField ->
                        TextFieldDefaults.TextFieldDecorationBox(
                            value = value,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = singleLine,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            isError = isError,
                            label = {
                                AnimatedContent(targetState = labelSize.value) { size ->
                                    Text(
                                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 6.dp),
                                        text =  label ?: "",
                                        style = TextStyle(
                                            fontSize = TextUnit(size.value, TextUnitType.Sp),
                                            textAlign = TextAlign.Start
                                        )
                                    )
                                }
                            },
                            colors = colors,
                            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                        )
                    }
                )
            }
            // Sits below the field row and receives errorText even when it is null or blank.
            RdcLabels.ErrorText(errorText)
        }
    }

}
