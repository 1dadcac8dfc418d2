package app.compose.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import theme.LocalCoreUiColors

/**
 * Text fields styled with the app's core UI colours.
 */
object CoreTextFields {
    // region CoreTextField

    /**
     * Core own text field component
     *
     * @param modifier the modifier to apply to the text field
     * @param value the input text to be shown in the text field
     * @param onValueChange called with the new text when the input changes
     * @param semanticsFunction semantics applied to the text field
     * @param enabled boolean controlling the live state of this field
     * @param readOnly boolean controlling whether field can have the text edited
     * @param textStyle the style applied to the input text
     * @param innerTextFieldSlot optional slot shown as the field's label
     * @param leadingIconSlot optional slot shown as the field's placeholder
     * @param trailingIconSlot optional slot shown before the input text
     * @param placeholderSlot optional slot shown after the input text
     * @param isError boolean controlling whether error formatting is used or not
     * @param visualTransformation the visual transformation to apply to the input text
     * @param keyboardOptions the keyboard options to apply to the keyboard
     * @param keyboardActions the keyboard actions to apply to the keyboard
     * @param singleLine a boolean controlling whether the text field is single-line or multiline
     * @param maxLines the maximum number of lines to show
     * @param interactionSource the interaction source of the text field
     * @param colors the colors to apply to the text field's decoration
     */
    @Composable
    fun CoreTextField(
        modifier: Modifier = Modifier,
        value: String,
        onValueChange: (String) -> Unit,
        semanticsFunction: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        enabled: Boolean = true,
        readOnly: Boolean = false,
        textStyle: TextStyle = LocalTextStyle.current,
        innerTextFieldSlot: (@Composable () -> Unit)? = null,
        leadingIconSlot: (@Composable () -> Unit)? = null,
        trailingIconSlot: (@Composable () -> Unit)? = null,
        placeholderSlot: (@Composable () -> Unit)? = null,
        isError: Boolean = false,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        singleLine: Boolean = false,
        maxLines: Int = Integer.MAX_VALUE,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        colors: TextFieldColors = TextFieldDefaults.colors(),
    ) {
        // keep the style's own color as the text color
        val mergedTextStyle = textStyle.merge(TextStyle(color = textStyle.color))
        // Read once here and passed down. It supplies the indicator line and cursor colours. The
        // colors parameter only styles the decoration box.
        val coreUiColors = LocalCoreUiColors.current
        CompositionLocalProvider(
            LocalTextSelectionColors provides LocalTextSelectionColors.current
        ) {
            // Slots are passed in the order label, placeholder, leading icon, trailing icon.
            // Swapping two of them moves content to a different place without a compile error,
            // because all four share one type.
            BasicTextFieldContent(
                modifier,
                enabled,
                isError,
                interactionSource,
                coreUiColors,
                semanticsFunction,
                value,
                onValueChange,
                readOnly,
                mergedTextStyle,
                keyboardOptions,
                keyboardActions,
                singleLine,
                maxLines,
                visualTransformation,
                innerTextFieldSlot,
                leadingIconSlot,
                trailingIconSlot,
                placeholderSlot,
                colors
            ).invoke()
        }
    }
    // endregion CoreTextField
}
