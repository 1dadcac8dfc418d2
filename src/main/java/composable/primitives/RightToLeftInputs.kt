/*
 * Builds a Material-styled single-line text input on top of BasicTextField, and a decimal index
 * input that uses it. IndexInput keeps its own TextFieldValue state, which starts with the cursor
 * after the last character. It hands that one state object, together with the caller's
 * onValueChange, to both a KeyEventLambda key handler and a SpiderifyAndDecimalInputAction edit
 * handler. textInput lays out a column with the field in a row and an error label under it, and a
 * non-blank errorText switches the field to its error look. A single labelFraction state is shared
 * by the focus callback and the decoration box.
 */
package composable.primitives

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.driveby.ui.SpiderifyAndDecimalInputAction
import syvivik.dialogs.StateUpdateLambda
import java.text.DecimalFormatSymbols

/**
 * Text inputs entered right to left.
 */
object RightToLeftInputs {
    /**
     * An index input for drive by, is very similar to the text input below, but accepts keys as action for the spidery
     */
    @ExperimentalMaterialApi
    @Composable
    internal fun IndexInput(
        value: String,
        label: String,
        errorText: String?,
        decimalAllowed: Boolean,
        onValueChange: (String) -> Unit
    ) {
        // TODO optimise for recompositions
        val textFieldValue = remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
        // Remembered, so the default-locale lookup runs only on first composition; the symbols are
        // then handed to the edit handler below.
        val symbols = remember { DecimalFormatSymbols.getInstance() }
        val modifier = Modifier.fillMaxWidth()

        // Rebuilt only when onValueChange changes identity, so a caller that passes a new lambda
        // on each recomposition also gets a new key handler; it shares the textFieldValue state
        // with the edit handler.
        val handleKey = remember(onValueChange) { KeyEventLambda(textFieldValue, onValueChange) }
        val keyEventModifier = Modifier.onKeyEvent(handleKey)

        textInput(
            value = textFieldValue.value,
            onValueChange = remember(decimalAllowed, symbols, onValueChange) {
                SpiderifyAndDecimalInputAction(
                    decimalFormatSymbols = symbols,
                    textFieldValueState = textFieldValue,
                    onValueChange = onValueChange,
                    decimalAllowed = decimalAllowed,
                )
            },
            label = label,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = modifier,
            keyModifier = keyEventModifier,
            errorText = errorText,
        )
    }

    /**
     * A text field styled like a material text field, with the key handling of [keyModifier]
     * and [errorText] shown below it.
     */
    @ExperimentalMaterialApi
    @Composable
    fun textInput(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier,
        keyModifier: Modifier,
        enabled: Boolean = true,
        textStyle: TextStyle = LocalTextStyle.current,
        label: String? = null,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions = KeyboardActions(),
        singleLine: Boolean = true,
        maxLines: Int = 1,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        shape: CornerBasedShape = MaterialTheme.shapes.small.copy(
            bottomEnd = ZeroCornerSize,
            bottomStart = ZeroCornerSize,
        ),
        errorText: String?,
        ) {
        // Blank as well as null counts as no error, so an errorText of " " keeps the normal
        // indicator colour.
        val isError = !errorText.isNullOrBlank()

        // Only the background and the error indicator are overridden; every other colour comes
        // from the Material defaults.
        val colors: TextFieldColors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.White,
            errorIndicatorColor = Color.Red,
        )

        // An unspecified colour in textStyle falls back to the default text colour for the current
        // enabled state, while an explicit colour in the style wins.
        val textColor = textStyle.color.takeOrElse {
            colors.textColor(enabled).value
        }
        // Merging keeps every other attribute of textStyle and sets only the colour, so
        // BasicTextField always receives a specified text colour.
        val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

        // Starts at 15 sp; the focus callback and the decoration box both receive this one state
        // object.
        val labelFraction = remember { mutableStateOf(15.sp) }

        // The caller's modifier goes on the column, not on the text field; the field inside always
        // fills the row's width.
        val fillMaxWidth = modifier.fillMaxWidth()
        Column(fillMaxWidth, Arrangement.Top, Alignment.Start) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Remembered without keys, so the callback built with labelFraction and 11 is
                // created once per composition.
                val onFocusChanged =
                    remember { StateUpdateLambda(labelFraction, 11) }

                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = with(TextFieldDefaults) {
                        // Padding comes before background, so the 4 dp above and below the field
                        // stay unpainted. The indicator line is drawn after the background, so it
                        // sits on top of it. The minimum size keeps an empty field at Material
                        // text-field dimensions.
                        keyModifier
                            .padding(vertical = 4.dp)
                            .fillMaxWidth()
                            .background(colors.backgroundColor(enabled).value, shape)
                            .indicatorLine(enabled, isError, interactionSource, colors)
                            .defaultMinSize(
                                minWidth = TextFieldDefaults.MinWidth,
                                minHeight = TextFieldDefaults.MinHeight
                            )
                    }
                        .onFocusChanged(onFocusChanged),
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
                    decorationBox = TextInputDecorationLambda(
                        value,
                        enabled,
                        singleLine,
                        visualTransformation,
                        interactionSource,
                        isError,
                        colors,
                        labelFraction,
                        label
                    )
                )
            } // end row
            // Placed in the column under the row, so any error label appears below the field
            // rather than beside it.
            RdcLabels.ErrorText(errorText)
        }
    }
}
