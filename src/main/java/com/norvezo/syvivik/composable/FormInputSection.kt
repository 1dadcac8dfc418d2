/*
 * Renders the form's input area in order: the meter registers, a reader-code row, then a
 * multi-line comment field. Field values and error texts are read from SyviVikContent as Compose
 * state, so a change there recomposes the section. Every user edit goes back through
 * formActionDispatch rather than being held here. Reader codes can come from the combo box or from
 * an activity started with ReaderCodeContract, and the two paths report through different dispatch
 * methods.
 */
package com.norvezo.syvivik.composable

import ixlatix.ReaderCodeContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.ui.primitives.FormInput
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography
import java.text.DecimalFormatSymbols

/**
 * Emits its children straight into the caller's layout with no wrapping container.
 * selectedReaderCodesState is taken as State rather than a plain list so the launch lambda can
 * read the selection current at click time.
 */
@Composable
internal fun DefaultFormInputSection(
    syviVikContent: SyviVikContent,
    enabled: Boolean,
    decimalFormatSymbols: DecimalFormatSymbols,
    formActionDispatch: SyviVikViewModelContract,
    selectedReaderCodesState: State<List<String>>,
) {
    // decimalFormatSymbols is used only by the meter registers in this section.
    RenderMeterRegisters(
        syviVikContent = syviVikContent,
        formActionDispatch = formActionDispatch,
        enabled = enabled,
        decimalFormatSymbols = decimalFormatSymbols,
    )

    // Because these delegated reads happen in this composable, a change to any of them recomposes
    // the whole section, not just the field that uses it.
    val textComment by syviVikContent.observeTextCommentAsState()
    val textCommentError by syviVikContent.observeTextCommentErrorAsState()
    val readerCodeError by syviVikContent.observeReaderCodeErrorAsState()

    // The launcher has to be registered during composition; remembering it keeps one registration
    // across recompositions. The picker's result is forwarded unchanged to onReaderCodesSelected.
    val readerCodeLauncher = rememberLauncherForActivityResult(
        contract = ReaderCodeContract(),
        onResult = { result -> formActionDispatch.onReaderCodesSelected(result) },
    )
    Row(
        Modifier
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 8.dp,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Combo box edits go to onReaderCodesChanged, while picker results go to
        // onReaderCodesSelected. The picker request is built from the selection at the moment of
        // the click.
        SyviVik.ReaderCodeInput(
            selectedReaderCodesState = selectedReaderCodesState,
            enabled = enabled,
            errorMessage = readerCodeError,
            launchAllReaderCodes = {
                readerCodeLauncher.launch(
                    syviVikContent.readerCodesRequest(selectedReaderCodesState.value)
                )
            },
            modifier = { testTag = "readerCodeButton" },
            readerCodeComboBoxData = { readerCodes -> formActionDispatch.onReaderCodesChanged(readerCodes) },
        )
    }
    // Uses the same padding and alignment as the reader-code row so the two rows line up.
    Row(
        Modifier
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 8.dp,
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isError comes from the text itself: whitespace-only error text shows no error state,
        // while text such as "Too long" does. The length cap comes from the theme's input
        // constraints.
        FormInput.TextInput(
            value = textComment,
            modifier = Modifier.fillMaxWidth(0.9f),
            label = stringResource(StringIds.comment),
            singleLine = false,
            enabled = enabled,
            maxLength = LocalCoreUiInputConstraints.current.comment,
            error = textCommentError,
            isError = textCommentError.isNotBlank(),
            inputSemantics = { testTag = "commentInput" },
            inputErrorModifier = { testTag = "commentInputError" },
            keyboardActions = KeyboardActions.Default,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Done,
            ),
            inputTextStyle = LocalCoreUiTypography.current.commentInputTextStyle,
            captureState = { comment -> formActionDispatch.onTextCommentChanged(comment) },
        )
    }
}
