/*
 * Provides a family of Compose text inputs, most of which delegate to TextInput. TextInput wraps
 * Foundational.CoreTextField with a label, an error line below it and a length cap. Each variant
 * fixes its keyboard options, its length limit (read from LocalCoreUiInputConstraints) or its text
 * style, and some filter edits before passing them on. DecimalInput, and IndexInput through it,
 * shows the value with the locale's decimal separator and checks each edit with
 * isValidDecimalInput. SearchInput and TransformableTextField build directly on BasicTextField and
 * TextField. Every input drops an edit that fails its length or format check without calling
 * onValueChange, so the text shown stays as it was.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import ui.textfield.Foundational
import theme.InputConstraint
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography
import java.text.DecimalFormatSymbols

object FormInput {

    // Accepts digits only; '.' and ',' are allowed once when symbols are given,
    // and never when the separator is a blank.
    fun isValidDecimalInput(
        decimalFormatSymbols: DecimalFormatSymbols?,
        input: String,
        separator: Char
    ): Boolean {
        // finalCount counts '.' and ',' together across the whole input, so "1.2,3" reaches 2 at
        // the comma and is rejected even though each mark appears only once.
        var finalCount = 0
        // run on a non-null receiver yields 1, so maxCount is 1 whenever symbols are given and 0
        // when they are null; the contents of the symbols are not read.
        val maxCount = decimalFormatSymbols?.run { 1 } ?: 0
        // An empty string skips the loop and returns true, which lets the user clear the field.
        if (input.isNotEmpty()) {
            for (char in input) {
                // isDigit tests Unicode digit characters, so digits from other scripts pass as
                // well as 0-9.
                if (!char.isDigit()) {
                    // Callers pass the symbols' decimal separator, or a blank when symbols are
                    // null. With no symbols the first non-digit ends the check here, while
                    // all-digit input such as "42" still passes.
                    if (separator == ' ') {
                        return false
                    }
                    // Only these two characters count as separators, whichever one the locale
                    // uses; any other separator character falls through to the rejection below.
                    if (char == '.' || char == ',') {
                        finalCount++
                        if (finalCount > maxCount) {
                            // Example with symbols given: in "3,5," the first comma makes
                            // finalCount 1 and the second makes it 2, which is above maxCount 1,
                            // so the result is false.
                            return false
                        }
                        // Skips the final return so the loop moves on to the next character.
                        continue
                    }
                    // Any other non-digit, such as '-', a space or a letter, rejects the whole
                    // input.
                    return false
                }
            }
        }
        return true
    }

    @Composable
    fun CommentInput(
        value: String,
        modifier: Modifier = Modifier,
        debugSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        label: String,
        error: String = "",
        isError: Boolean = error.isNotBlank(),
        readOnly: Boolean = false,
        enabled: Boolean = true,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        keyboardOptions: KeyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrect = false,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done,
        ),
        errorSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        onValueChange: (String) -> Unit,
    ) {
        // Goes through TextInput, so the bound actually applied is the larger of 1000 and the
        // current value's length.
        TextInput(
            value = value,
            modifier = modifier,
            label = label,
            readOnly = readOnly,
            enabled = enabled,
            // comments are limited to 1000 characters
            textInputConstraint = InputConstraint(1000),
            error = error,
            isError = isError,
            debugSemantics = debugSemantics,
            errorSemantics = errorSemantics,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
            onValueChange = onValueChange,
        )
    }

    /**
     * Displays the value with the locale separator and checks every edit for length and with
     * isValidDecimalInput. useTextFieldValue chooses between a Material TextField with local
     * TextFieldValue state and the stateless CoreTextField.
     */
    @Composable
    fun DecimalInput(
        value: String,
        modifier: Modifier = Modifier,
        debugSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        label: String,
        error: String = "",
        isError: Boolean = error.isNotBlank(),
        textInputConstraint: InputConstraint = LocalCoreUiInputConstraints.current.default,
        readOnly: Boolean = false,
        enabled: Boolean = true,
        imeAction: ImeAction = ImeAction.Done,
        symbols: DecimalFormatSymbols?,
        useTextFieldValue: Boolean = false,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        errorSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        textStyle: TextStyle = LocalCoreUiTypography.current.commentInputTextStyle,
        onValueChange: (String) -> Unit,
    ) {
        // use the locale's decimal separator in the displayed value
        val symbolRemapped = when {
            // Without symbols the value is shown as given, and validation then rejects any
            // separator, so only whole numbers can be typed.
            symbols == null -> value

            symbols.decimalSeparator == '.' -> {
                // For example, "3,75" is shown as "3.75" for a locale whose separator is '.'.
                value.replace(',', '.')
            }

            // Mirror case: "3.75" is shown as "3,75".
            symbols.decimalSeparator == ',' -> {
                value.replace('.', ',')
            }

            else -> {
                // Any other separator leaves the text untouched.
                value
            }
        }
        Column {
            // The TextFieldValue path keeps its own copy of text and selection, so the cursor
            // position survives recomposition; the plain path hands the remapped string straight
            // to CoreTextField.
            if (useTextFieldValue) {
                val textFieldState = remember {
                    // Created once for this composition slot with no keys, so later changes of
                    // value reach it only through the check below. The cursor starts at offset 0.
                    mutableStateOf(TextFieldValue(text = symbolRemapped, selection = TextRange(0)))
                }
                // an outside change of the value replaces the edited text
                if (textFieldState.value.text != symbolRemapped) {
                    // copy keeps the current selection and replaces only the text. Example with a
                    // '.' locale: the user types "1,5", which is accepted and stored; the caller
                    // passes "1,5" back, remapping yields "1.5", and the text is swapped here to
                    // "1.5".
                    textFieldState.value = textFieldState.value.copy(text = symbolRemapped)
                }
                TextField(
                    value = textFieldState.value,
                    onValueChange = { newValue ->
                        if (newValue.text.length <= textInputConstraint.length &&
                            isValidDecimalInput(symbols, newValue.text, symbols?.decimalSeparator ?: ' ')
                        ) {
                            // Local state is set before the caller is notified, so the typed text
                            // and selection show at once rather than waiting for the caller's
                            // value to come back through recomposition.
                            textFieldState.value = newValue
                            onValueChange(newValue.text)
                        }
                    },
                    modifier = modifier
                        .fillMaxWidth()
                        .debugSemantics(debugSemantics)
                        .onKeyEvent { keyEvent ->
                            // Enter commits the current text
                            if (keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Enter) {
                                // Returning true consumes the key-up event. The text is sent even
                                // when unchanged, so the caller can receive the same value twice;
                                // returning false lets other keys pass through.
                                onValueChange(textFieldState.value.text)
                                true
                            } else {
                                false
                            }
                        },
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = textStyle,
                    label = { Text(label) },
                    isError = isError,
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Decimal,
                        imeAction = imeAction,
                    ),
                    keyboardActions = keyboardActions,
                    singleLine = true,
                )
            } else {
                // On the stateless path the remapped caller value is the only source of the text,
                // so a rejected edit simply leaves it as it was.
                Foundational.CoreTextField(
                    modifier = modifier,
                    value = symbolRemapped,
                    onValueChange = { newValue ->
                        if (newValue.length <= textInputConstraint.length &&
                            isValidDecimalInput(symbols, newValue, symbols?.decimalSeparator ?: ' ')
                        ) {
                            onValueChange(newValue)
                        }
                    },
                    semantics = debugSemantics,
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = textStyle,
                    labelDecoration = { Text(label) },
                    isError = isError,
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Decimal,
                        imeAction = imeAction,
                    ),
                    keyboardActions = keyboardActions,
                )
            }
            // Composed for both paths with whatever error holds, an empty string included;
            // TransformableTextField, by contrast, calls it only for a non-empty error.
            Labels.ErrorText(error, debugSemanticsFunction = { this.modifier.debugSemantics(errorSemantics) })
        }
    }

    /**
     * Same as DecimalInput but with non-null default symbols and the index text style.
     */
    @Composable
    fun IndexInput(
        value: String,
        modifier: Modifier = Modifier,
        debugSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        label: String,
        error: String = "",
        isError: Boolean = error.isNotBlank(),
        readOnly: Boolean = false,
        enabled: Boolean = true,
        imeAction: ImeAction = ImeAction.Done,
        symbols: DecimalFormatSymbols = remember { DecimalFormatSymbols.getInstance() },
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        errorSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        onValueChange: (String) -> Unit,
        useTextFieldValue: Boolean,
    ) {
        // textInputConstraint is not passed, so DecimalInput's default constraint applies.
        DecimalInput(
            value = value,
            modifier = modifier,
            debugSemantics = debugSemantics,
            label = label,
            error = error,
            isError = isError,
            readOnly = readOnly,
            enabled = enabled,
            imeAction = imeAction,
            symbols = symbols,
            useTextFieldValue = useTextFieldValue,
            keyboardActions = keyboardActions,
            errorSemantics = errorSemantics,
            textStyle = LocalCoreUiTypography.current.indexInputTextStyle,
            onValueChange = onValueChange,
        )
    }

    @Composable
    fun PasswordInput(
        value: String,
        modifier: Modifier = Modifier,
        label: String = "",
        enabled: Boolean = true,
        error: String = "",
        isError: Boolean = error.isNotBlank(),
        debugSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        onValueChange: (String) -> Unit,
    ) {
        // PasswordVisualTransformation masks only what is drawn; onValueChange still receives the
        // plain text.
        TextInput(
            value = value,
            modifier = modifier,
            label = label,
            enabled = enabled,
            maxLines = 1,
            textInputConstraint = LocalCoreUiInputConstraints.current.password,
            error = error,
            isError = isError,
            debugSemantics = debugSemantics,
            visualTransformation = PasswordVisualTransformation(),
            keyboardActions = keyboardActions,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            onValueChange = onValueChange,
        )
    }

    @Composable
    fun PhoneNumberInput(
        value: String,
        modifier: Modifier = Modifier,
        label: String = "",
        onValueChange: (String) -> Unit,
        error: String = "",
        enabled: Boolean = true,
        debugSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
    ) {
        // TextInput checks the length of the raw edit before the filter below runs, so pasted "+1
        // (23) 45" is measured with its spaces and brackets. If it fits, the caller receives
        // "+12345". isError is not passed, so TextInput derives it from error.isNotBlank().
        TextInput(
            value = value,
            modifier = modifier,
            label = label,
            enabled = enabled,
            maxLines = 1,
            textInputConstraint = LocalCoreUiInputConstraints.current.phoneNumber,
            error = error,
            debugSemantics = debugSemantics,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next,
            ),
            onValueChange = { newValue ->
                // keep only the characters of a phone number
                onValueChange(newValue.filter { it.isDigit() || it == '+' })
            },
        )
    }

    @Composable
    fun PhotoCommentInput(
        value: String,
        modifier: Modifier = Modifier,
        label: String,
        error: String = "",
        isError: Boolean = error.isNotBlank(),
        readOnly: Boolean = false,
        enabled: Boolean = true,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        keyboardOptions: KeyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrect = false,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done,
        ),
        debugSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        errorSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        onValueChange: (String) -> Unit,
    ) {
        // Same setup as CommentInput, except that the length limit comes from the photoComment
        // constraint instead of a fixed 1000.
        TextInput(
            value = value,
            modifier = modifier,
            label = label,
            readOnly = readOnly,
            enabled = enabled,
            textInputConstraint = LocalCoreUiInputConstraints.current.photoComment,
            error = error,
            isError = isError,
            debugSemantics = debugSemantics,
            errorSemantics = errorSemantics,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
            onValueChange = onValueChange,
        )
    }

    @Composable
    fun ScannableTextInput(
        value: String,
        modifier: Modifier = Modifier,
        label: String,
        onValueChange: (String) -> Unit,
        onScanClicked: () -> Unit,
        error: String = "",
        enabled: Boolean = true,
        keyboardOptions: KeyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next,
        ),
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        debugSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        errorSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
    ) {
        // No constraint is passed, so TextInput applies the default one. The scan button is
        // enabled and disabled together with the field.
        TextInput(
            value = value,
            modifier = modifier,
            label = label,
            enabled = enabled,
            maxLines = 1,
            error = error,
            debugSemantics = debugSemantics,
            errorSemantics = errorSemantics,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            trailingIcon = {
                IconButton(onClick = onScanClicked, enabled = enabled) {
                    // contentDescription is null, so accessibility services get no label for the
                    // button.
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                }
            },
            onValueChange = onValueChange,
        )
    }

    /**
     * Builds on BasicTextField directly, without TextInput's label or error line.
     */
    @Composable
    fun SearchInput(
        value: String,
        modifier: Modifier = Modifier,
        placeholder: String = "",
        debugSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        cursorBrush: Brush = SolidColor(Color.Black),
        textColor: Color? = null,
        placeholderColor: Color? = null,
        onValueChange: (String) -> Unit,
        decorationBox: (@Composable (innerTextField: @Composable () -> Unit) -> Unit)? = null,
    ) {
        val typography = LocalCoreUiTypography.current
        // The search limit is used as a fixed bound; unlike in TextInput, it is not raised to the
        // current value's length.
        val textInputConstraint = LocalCoreUiInputConstraints.current.search
        // A given color replaces only the color of the theme's search style; all other style
        // attributes are kept.
        val textStyle = if (textColor == null) {
            typography.searchTextStyle
        } else {
            typography.searchTextStyle.copy(color = textColor)
        }
        val placeholderStyle = if (placeholderColor == null) {
            typography.searchPlaceholderStyle
        } else {
            typography.searchPlaceholderStyle.copy(color = placeholderColor)
        }
        // A caller's decorationBox replaces the default one entirely, placeholder included, so it
        // has to call innerTextField itself as BasicTextField requires.
        val decoration: @Composable (innerTextField: @Composable () -> Unit) -> Unit = decorationBox
            ?: { innerTextField ->
                Box {
                    // the placeholder shows while nothing is typed
                    if (value.isEmpty()) {
                        // Drawn before innerTextField inside the same Box, so the placeholder and
                        // the text field overlap at the same origin.
                        Text(text = placeholder, style = placeholderStyle)
                    }
                    innerTextField()
                }
            }
        // With the default keyboard options the IME action is Search; singleLine keeps the text on
        // one line.
        BasicTextField(
            value = value,
            onValueChange = { newInput ->
                if (newInput.length <= textInputConstraint.length) {
                    onValueChange(newInput)
                }
            },
            modifier = modifier.debugSemantics(debugSemantics),
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            cursorBrush = cursorBrush,
            decorationBox = decoration,
        )
    }

    /**
     * Caps the length with the serialNumber constraint and optionally adds a scan button.
     */
    @Composable
    fun SerialNumberInput(
        value: String,
        modifier: Modifier = Modifier,
        label: String,
        onScanClicked: (() -> Unit)? = null,
        error: String = "",
        keyboardOptions: KeyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        enabled: Boolean = true,
        debugSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        errorSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        onValueChange: (String) -> Unit,
    ) {
        // The serial length is checked in this wrapper, and TextInput then applies its own default
        // bound as well, so an edit must fit both limits to reach the caller.
        val textInputConstraint = LocalCoreUiInputConstraints.current.serialNumber
        val constrainedOnValueChange: (String) -> Unit = { newValue ->
            if (newValue.length <= textInputConstraint.length) {
                onValueChange(newValue)
            }
        }
        // A scan callback switches to ScannableTextInput with its search icon; without one, a
        // single-line TextInput is used with the same options.
        if (onScanClicked != null) {
            ScannableTextInput(
                value = value,
                modifier = modifier,
                label = label,
                onValueChange = constrainedOnValueChange,
                onScanClicked = onScanClicked,
                error = error,
                enabled = enabled,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                debugSemantics = debugSemantics,
                errorSemantics = errorSemantics,
            )
        } else {
            TextInput(
                value = value,
                modifier = modifier,
                label = label,
                enabled = enabled,
                maxLines = 1,
                error = error,
                debugSemantics = debugSemantics,
                errorSemantics = errorSemantics,
                keyboardActions = keyboardActions,
                keyboardOptions = keyboardOptions,
                onValueChange = constrainedOnValueChange,
            )
        }
    }

    /**
     * Shared base for most inputs: a CoreTextField with a label, an optional trailing icon and
     * placeholder, and an error line, all capped by max.
     */
    @Composable
    fun TextInput(
        value: String,
        modifier: Modifier = Modifier,
        label: String = "",
        readOnly: Boolean = false,
        enabled: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        textInputConstraint: InputConstraint = LocalCoreUiInputConstraints.current.default,
        error: String = "",
        isError: Boolean = error.isNotBlank(),
        debugSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        errorSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        keyboardOptions: KeyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done,
        ),
        trailingIcon: @Composable () -> Unit = {},
        colors: TextFieldColors = TextFieldDefaults.colors(),
        textStyle: TextStyle = LocalCoreUiTypography.current.commentInputTextStyle,
        singleLine: Boolean = false,
        placeholder: String = "",
        onValueChange: (String) -> Unit,
    ) {
        // a value already longer than the constraint can still be edited
        val max = remember(textInputConstraint.length, value.length) {
            // The keys are the constraint length and the value length, so the bound follows the
            // current value. With a limit of 1000 and a loaded value of 1200 characters, max is
            // 1200: the text can be shortened or edited in place but never grown past its current
            // length.
            maxOf(textInputConstraint.length, value.length)
        }

        // The Column stacks the field above the error line.
        Column {
            Foundational.CoreTextField(
                modifier = modifier,
                value = value,
                onValueChange = { newValue ->
                    if (newValue.length <= max) {
                        onValueChange(newValue)
                    }
                },
                semantics = debugSemantics,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                labelDecoration = { Text(label) },
                trailingDecoration = trailingIcon,
                placeholderDecoration = if (placeholder.isNotEmpty()) { { Text(placeholder) } } else null,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                colors = colors,
            )
            // Composed even when error is empty. A blank error such as "  " gives isError false by
            // default, yet it is still handed to ErrorText.
            Labels.ErrorText(error, debugSemanticsFunction = { this.modifier.debugSemantics(errorSemantics) })
        }
    }

    /**
     * Works on TextFieldValue so that the caller owns text, selection and composition together.
     */
    @Composable
    fun TransformableTextField(
        value: TextFieldValue,
        modifier: Modifier = Modifier,
        label: String? = null,
        placeholder: String? = null,
        error: String? = null,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        enabled: Boolean = true,
        onValueChange: (TextFieldValue) -> Unit,
    ) {
        // Always uses the default constraint; no parameter changes it.
        val textInputConstraint = LocalCoreUiInputConstraints.current.default
        Column {
            // Both isError and the ErrorText below depend on a non-empty error, so unlike the
            // other inputs a blank string such as " " counts as an error here.
            val hasError = !error.isNullOrEmpty()
            TextField(
                value = value,
                onValueChange = { newValue ->
                    if (newValue.text.length <= textInputConstraint.length) {
                        // Only the text length is checked. An accepted TextFieldValue, selection
                        // included, is passed to the caller unchanged.
                        onValueChange(newValue)
                    }
                },
                modifier = modifier.fillMaxWidth(),
                enabled = enabled,
                label = {
                    Text(text = label ?: "")
                },
                placeholder = {
                    Text(text = placeholder ?: "")
                },
                isError = hasError,
                keyboardOptions = keyboardOptions,
                singleLine = true,
            )
            if (!error.isNullOrEmpty()) {
                // error is smart-cast to non-null here after the isNullOrEmpty check.
                Labels.ErrorText(error)
            }
        }
    }
}
