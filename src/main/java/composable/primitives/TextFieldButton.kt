/*
 * Builds a form field that looks like a text input but acts as a button: a label sits above a
 * read-only text field, and the whole field area is wrapped in a TextButton that calls onPress.
 * The text shown comes only from value, because typing is ignored, so a caller changes what
 * appears by passing a new value after handling the press. The label and the field's decoration
 * both follow enabled or the caller's placeholder and trailing icon.
 */
package composable.primitives

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldButton(
    width: Float,
    value: String,
    label: String,
    placeholderText: String,
    padding: PaddingValues,
    enabled: Boolean,
    trailingIcon: (@Composable () -> Unit)? = null,
    onPress: () -> Unit)
{
    // Remembered so that the indicator line and the decoration box share the same interaction
    // source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // width is the fraction of available width given to fillMaxWidth; for example, 0.5f takes
    // half.
    Column (
        modifier = Modifier.fillMaxWidth(width).padding(padding))
    {
        FormPrimitives.FormLabel(label = label, enabled = enabled)

        // A disabled text field inside a button, so a press anywhere on it triggers onPress
        TextButton(
            onClick = { onPress() },
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(all = 0.dp) )
        {
            val colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
            BasicTextField(value = value,
                onValueChange = {},
                modifier = with(TextFieldDefaults) {
                    // indicatorLine is given enabled = true, so the underline is drawn with
                    // enabled colors even though the field itself is disabled.
                    Modifier.fillMaxWidth()
                        .indicatorLine(
                            enabled = true,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = colors
                        )
                },
                enabled = false,
                decorationBox = TextFieldDecorationLambda(value = value, interactionSource = interactionSource, colors = colors, trailing = trailingIcon, placeholderText = placeholderText)
            )
        }
    }
}
