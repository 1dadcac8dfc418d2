/*
 * Builds a Material 3 style text field on top of BasicTextField. The cursor and bottom indicator
 * line take their colors from the LocalCoreUiColors theme. The caller's decorations go into
 * TextFieldDefaults.DecorationBox, and the semantics block is attached with debugSemantics. One
 * interactionSource is shared by the indicator line, the field and the decoration box, so focus
 * and press state drive all three together.
 */
package ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import theme.LocalCoreUiColors

/**
 * Stateless namespace that holds the composable.
 */
object Foundational {
    /**
     * The field only displays value and reports edits through onValueChange, so the caller must
     * keep the text state and pass the new value back, or typed text will not appear. The colors
     * parameter styles only the decoration box.
     */
    @Composable
    fun CoreTextField(
        modifier   : Modifier = Modifier,
        value      : String,
        onValueChange: (String) -> Unit,
        semantics   : SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        enabled : Boolean = true,
        readOnly : Boolean = false,
        textStyle: TextStyle = LocalTextStyle.current,
        leadingDecoration  : (@Composable () -> Unit)? = null,
        trailingDecoration : (@Composable () -> Unit)? = null,
        placeholderDecoration : (@Composable () -> Unit)? = null,
        labelDecoration  : (@Composable () -> Unit)? = null,
        isError: Boolean = false,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        singleLine: Boolean = false,
        maxLines: Int = Int.MAX_VALUE,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        colors: TextFieldColors = TextFieldDefaults.colors()
    ) {
        // The text is drawn in textStyle's own color; colors does not set it.
        val mergedTextStyle = textStyle.merge(TextStyle(color = textStyle.color))
        // The theme palette is read from the composition and supplies the indicator and cursor
        // colors below.
        val coreColors = LocalCoreUiColors.current

        // Selection highlight and handles use whichever LocalTextSelectionColors is already in
        // scope.
        CompositionLocalProvider(LocalTextSelectionColors provides LocalTextSelectionColors.current) {
            // Only the three indicator slots are overridden, and the other slots keep their
            // Material defaults. This set is used only for the bottom line and is never passed to
            // DecorationBox.
            val bottomLineIndicatorColors = TextFieldDefaults.colors(
                unfocusedIndicatorColor = coreColors.textFieldUnfocusedIndicator,
                focusedIndicatorColor   = coreColors.textFieldFocusedIndicator,
                disabledIndicatorColor  = coreColors.textFieldDisabledIndicator
            )
            // The cursor is a solid theme color, so any cursor color inside colors has no effect
            // on it.
            val defaultCursorColor = coreColors.textFieldCursor

            // BasicTextField handles the editing itself, and the look comes from the modifier
            // chain and decorationBox. The content padding uses 0dp at the start and 4dp at the
            // end and bottom, so the text lines up with the field's left edge.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = with(TextFieldDefaults) {
                    // The caller's modifier comes first, so any size it sets takes precedence over
                    // the later width(MinWidth). MinWidth applies only when the caller gives no
                    // width.
                    modifier
                        .indicatorLine(
                            enabled = enabled,
                            isError = isError,
                            interactionSource = interactionSource,
                            colors = bottomLineIndicatorColors
                        )
                }
                    .width(TextFieldDefaults.MinWidth)
                    .debugSemantics(semantics),
                enabled =enabled,
                readOnly = readOnly,
                textStyle = mergedTextStyle,
                cursorBrush = SolidColor(defaultCursorColor),
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                interactionSource = interactionSource,
                singleLine = singleLine,
                maxLines = maxLines,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value               = value,
                        innerTextField      = innerTextField,
                        enabled             = enabled,
                        singleLine          = singleLine,
                        visualTransformation = visualTransformation,
                        interactionSource   = interactionSource,
                        isError             = isError,
                        label = labelDecoration,
                        placeholder = placeholderDecoration,
                        leadingIcon = leadingDecoration,
                        trailingIcon = trailingDecoration,
                        colors = colors,
                        contentPadding = TextFieldDefaults.textFieldWithLabelPadding(
                            start = 0.dp, end = 4.dp, bottom = 4.dp
                        )
                    )
                }
            )
        }
    }
}
