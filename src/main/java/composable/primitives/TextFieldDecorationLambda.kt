/*
 * Supplies a BasicTextField decoration that wraps the inner field in Material's
 * TextFieldDecorationBox, with the placeholder text shown as a grey label and an optional trailing
 * icon.
 */
package composable.primitives

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Because the class implements the composable decoration function type, an instance can be passed
 * directly wherever a decorationBox is expected, carrying its values as constructor fields.
 */
class TextFieldDecorationLambda(
    private val value: String,
    private val interactionSource: MutableInteractionSource,
    private val trailing: (@Composable () -> Unit)? = null,
    private val colors: TextFieldColors,
    private val placeholderText : String
) : @Composable (@Composable () -> Unit) -> Unit {
    /**
     * Always draws with enabled = false, isError = false and singleLine = true, whatever state the
     * inner field has. It uses no horizontal content padding, so the text lines up with the
     * container's edge.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable override fun invoke(innerTextField: @Composable () -> Unit) {
        TextFieldDefaults.TextFieldDecorationBox(
            value = value,
            enabled = false,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            innerTextField = innerTextField,
            label = { Text(placeholderText, Modifier.padding(0.dp), Color.Gray) },
            interactionSource = interactionSource,
            isError = false,
            trailingIcon = trailing,
            colors = colors,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp)
        )
    }
}
