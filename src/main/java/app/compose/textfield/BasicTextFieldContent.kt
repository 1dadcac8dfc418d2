/*
 * Draws one text field by handing every setting to the foundation BasicTextField and wrapping it
 * in a Material 3 decoration box. The caller's modifier is extended with an indicator line, a
 * fixed width and semantics, in that order. The field's colors come from two sources: the
 * CoreUiColors theme supplies the indicator line and the cursor, and textFieldColors supplies the
 * decoration box. The icon, label and placeholder slots pass straight through to
 * DecorationBoxContent.
 */
package app.compose.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.CoreUiColors

/**
 * Holds every setting for one text field. CoreTextField builds a new instance on each composition
 * and calls invoke() right away, so nothing is kept between recompositions.
 */
internal class BasicTextFieldContent(
    val modifier: Modifier,
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: MutableInteractionSource,
    val colors: CoreUiColors,
    val semanticsFunction: SemanticsPropertyReceiver.() -> Unit,
    val value: String,
    val onValueChange: (String) -> Unit,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val visualTransformation: VisualTransformation,
    val innerTextFieldSlot: (@Composable () -> Unit)?,
    val leadingIconSlot: (@Composable () -> Unit)?,
    val trailingIconSlot: (@Composable () -> Unit)?,
    val placeholderSlot: (@Composable () -> Unit)?,
    val textFieldColors: TextFieldColors,
) {
    /**
     * Must run inside a composition because it emits BasicTextField.
     */
    @Composable
    operator fun invoke() {
        val textFieldDefaults = TextFieldDefaults
        // indicator line colors come from the core UI colors, not from textFieldColors
        val offColor = textFieldDefaults.colors(
            focusedIndicatorColor = colors.textFieldFocusedIndicator,
            unfocusedIndicatorColor = colors.textFieldUnfocusedIndicator,
            disabledIndicatorColor = colors.textFieldDisabledIndicator,
        )
        // indicatorLine is a member extension of TextFieldDefaults, so it is only in scope inside
        // with(textFieldDefaults).
        val text = with(textFieldDefaults) {
            // The interaction source picks the focused or unfocused color, and enabled = false
            // picks the disabled one. For isError = true, the error color keeps its
            // TextFieldDefaults value, because offColor overrides only the three indicator colors.
            modifier.indicatorLine(
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                colors = offColor,
            )
        }
        // Each modifier wraps the ones before it: the caller's modifier, then the indicator line,
        // then the width set to TextFieldDefaults.MinWidth, then the semantics from
        // semanticsFunction.
        val totalModifier = text
            .width(textFieldDefaults.MinWidth)
            .debugSemantics(semanticsFunction)
        // The cursor takes its color from the theme colors, not from textFieldColors.
        val cursorBrush = SolidColor(colors.textFieldCursor)
        // The slots map to DecorationBoxContent by position: innerTextFieldSlot becomes the label,
        // leadingIconSlot the placeholder, trailingIconSlot the leading icon and placeholderSlot
        // the trailing icon.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = totalModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                DecorationBoxContent(
                    value,
                    enabled,
                    singleLine,
                    visualTransformation,
                    interactionSource,
                    isError,
                    innerTextFieldSlot,
                    leadingIconSlot,
                    trailingIconSlot,
                    placeholderSlot,
                    textFieldColors
                ).invoke(innerTextField)
            },
        )
    }
}
