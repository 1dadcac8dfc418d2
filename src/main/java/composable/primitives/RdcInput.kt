/*
 * Builds form text fields on Compose's BasicTextField with Material text-field styling, an error
 * line underneath and a label whose font size changes with focus. NumericInput and TextInputField
 * are thin wrappers that fix some options and forward to TextInput, which holds the layout, colors
 * and focus state. NumericInput stores values with '.' as the decimal point but shows the locale's
 * separator, converting in both directions. Callers pass errors in as a nullable string: any
 * non-blank text turns on error styling and is also passed to RdcLabels.ErrorText.
 */
package composable.primitives

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormatSymbols
import kotlin.text.replace

object RdcInput {
    /**
     * The enabled flag is not forwarded, so TextInput uses its default of true. When enabled is
     * false, the lambda just drops each edit, so the caller's value and the shown text stay
     * unchanged.
     */
    @Composable
    internal fun NumericInput(
        value: String,
        label: String,
        error: String?,
        enabled: Boolean,
        df: DecimalFormatSymbols,
        onValueChange: (String) -> Unit
    ) {
        // With a comma separator, a stored "3.5" displays as "3,5", and typing "3,75" reports
        // "3.75" upward. A '.' typed in that locale passes through unchanged. With a '.'
        // separator, both replacements change nothing.
        TextInput(
            value = value.replace('.', df.decimalSeparator),
            onValueChange = { if (enabled) onValueChange(it.replace(df.decimalSeparator, '.')) },
            modifier = Modifier.fillMaxWidth(),
            label = label,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            error = error
        )
    }

    /**
     * Fills the width and adds a test tag for UI tests. Each edit is forwarded unchanged.
     */
    @Composable
    internal fun TextInputField(
        value: String,
        label: String,
        error: String? = null,
        enabled: Boolean = true,
        singleLine: Boolean = true,
        maxLines: Int = 1,
        testTag: String = "",
        onValueChange: (String) -> Unit
    ) {
        TextInput(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag(testTag),
            enabled = enabled,
            label = label,
            singleLine = singleLine,
            maxLines = maxLines,
            error = error
        )
    }

    /**
     * The single interactionSource goes to BasicTextField, indicatorLine and the decoration box,
     * so focus and press state drive all three consistently. The default shape rounds only the top
     * corners, leaving the bottom square where the indicator line is drawn.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun TextInput(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        textStyle: TextStyle = LocalTextStyle.current,
        enabled: Boolean = true,
        label: String,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions(),
        singleLine: Boolean = true,
        maxLines: Int = 1,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        shape: CornerBasedShape = MaterialTheme.shapes.small.copy(
            bottomEnd = ZeroCornerSize,
            bottomStart = ZeroCornerSize
        ),
        error: String?
    ) {
        // Null, empty and whitespace-only errors all mean no error. For example, " " gives false
        // and "Required" gives true.
        val isError = !(error ?: "").isBlank()
        // Only the background and the error indicator colors are overridden. Every other color,
        // including text and cursor, comes from the theme defaults.
        val colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.White,
            errorIndicatorColor = Color.Red
        )
        // A color set explicitly in textStyle wins. If it is unspecified, the theme's text color
        // for the current enabled state is used, so disabled fields get the disabled text color.
        val mergedTextStyle = textStyle.merge(
            TextStyle(color = textStyle.color.takeOrElse { colors.textColor(enabled).value })
        )
        // Kept across recompositions and starts at the unfocused size of 15.sp. Only the label
        // reads it.
        var textFieldFontSize by remember { mutableStateOf(15.sp) }

        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = with(TextFieldDefaults) {
                        // Padding comes before background, so the background and indicator sit
                        // inside the 4dp vertical gap. The background always asks for the enabled
                        // color, so it stays white even when the field is disabled.
                        Modifier.fillMaxWidth()
                            .padding(vertical = 4.dp)
                            .background(color = colors.backgroundColor(enabled = true).value, shape = shape)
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
                                // Gaining focus shrinks the label to 14.sp and losing focus
                                // restores 15.sp. The typed text keeps mergedTextStyle either way.
                                when (it.isFocused) {
                                    true -> {
                                        textFieldFontSize = 14.sp
                                    }

                                    false -> {
                                        textFieldFontSize = 15.sp
                                    }
                                }
                            }
                    },
                    enabled = enabled,
                    readOnly = false,
                    textStyle = mergedTextStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(colors.cursorColor(isError).value),
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.TextFieldDecorationBox(
                            value = value,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = singleLine,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            isError = isError,
                            label = { Text(text = label, fontSize = textFieldFontSize) },
                            colors = colors,
                        )
                    },
                )
            }
            // Sits below the input row and gets the same raw error string, including null or blank
            // values.
            RdcLabels.ErrorText(error)
        }
    }
}
