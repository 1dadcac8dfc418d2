/*
 * Wraps a text field supplied by the caller in Material's text field decoration box. It adds a
 * label drawn by TextInputLabel and removes all content padding.
 */
package composable.primitives

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextInputDecoration(
    value: String,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    isError: Boolean,
    colors: TextFieldColors,
    labelSize: MutableState<TextUnit>,
    label: String?,
    innerTextField: @Composable () -> Unit,
) {
    // The arguments after interactionSource are positional: isError, then the label lambda, then
    // null for the placeholder. Inserting a parameter earlier would shift them into the wrong
    // slots. With zero padding the inner field sits against the decoration's edges, so any spacing
    // must come from the caller.
    TextFieldDefaults.TextFieldDecorationBox(
        value,
        innerTextField,
        enabled,
        singleLine,
        visualTransformation,
        interactionSource,
        isError,
        { TextInputLabel(labelSize, label) },
        null,
        colors = colors,
        contentPadding = PaddingValues(0.dp, 0.dp)
    )
}
