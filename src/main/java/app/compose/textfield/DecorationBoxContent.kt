/*
 * Lays out the inner text field with Material 3 TextFieldDefaults.DecorationBox and a fixed
 * content padding. BasicTextFieldContent builds one instance inside its decorationBox lambda and
 * passes in BasicTextField's inner text field.
 */
package app.compose.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The caller fills these fields by position, so the order of label, placeholder, leadingIcon and
 * trailingIcon must match the arguments it passes.
 */
internal class DecorationBoxContent(
    val value: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val label: (@Composable () -> Unit)?,
    val placeholder: (@Composable () -> Unit)?,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val textFieldColors: TextFieldColors,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        val textFieldDefaults = TextFieldDefaults
        // Sets start to 0, end to 4 and bottom to 4 dp, and leaves top at its default. This
        // padding is used even when label is null.
        val padding = textFieldDefaults.textFieldWithLabelPadding(
            start = 0.dp,
            end = 4.dp,
            bottom = 4.dp,
        )
        // DecorationBox uses whether value is empty, together with focus from interactionSource,
        // to decide where the label sits and whether the placeholder shows.
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = textFieldColors,
            contentPadding = padding,
        )
    }
}
