/*
 * Lays out the default form inputs: the meter registers first, then one row for reader codes and
 * one for the free-text comment. Text and error values are read from the SyviVikState observers,
 * and edits from the two rows go back through the dispatcher passed in. Reader codes can also be
 * filled from a scan activity launched through a result launcher, and its result handler is tied
 * to the same dispatcher. Callbacks and semantics objects are wrapped in remember, so each keeps
 * its identity across recompositions until one of its keys changes.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.R
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.ui.primitives.FormInput
import theme.InputConstraint
import theme.LocalCoreUiTypography
import contracts.ReaderCodeScanContract
import java.text.DecimalFormatSymbols

/**
 * The same editable flag goes to the registers, the reader code input and the comment input.
 * selectedReaderCodesState is untyped here and is only passed on.
 */
@Composable
internal fun DefaultFormInputSection(
    syviVikContent: SyviVikState,
    editable: Boolean,
    decimalFormatSymbols: DecimalFormatSymbols,
    formActionDispatch: MeterReadingController,
    selectedReaderCodesState: State<*>
) {
    RenderMeterRegisters(syviVikContent, formActionDispatch, editable, decimalFormatSymbols)
    // Each observer is read through .value below. The comment error feeds both the error message
    // and the hasError flag.
    val textCommentState = syviVikContent.observeTextCommentAsState()
    val textCommentErrorState = syviVikContent.observeTextCommentErrorAsState()
    val readerCodeErrorState = syviVikContent.observeReaderCodeErrorAsState()
    // The result of the reader code activity is handed to the form's dispatcher
    val launcher = rememberLauncherForActivityResult(
        ReaderCodeScanContract(),
        remember(formActionDispatch) { ReaderCodeResultHandler(formActionDispatch, 0) }
    )
    // Both rows use 8dp padding on every side, take the full width and center their child
    // vertically.
    Row(
        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SyviVik.ReaderCodeInput(
            selectedReaderCodesState,
            editable,
            errorText = readerCodeErrorState.value,
            scanToQueryAction = remember(launcher, syviVikContent, selectedReaderCodesState) {
                // Keyed on the launcher, the content and the selection, so a new action is built
                // only when one of these changes.
                ReaderCodeLauncherAction(launcher, selectedReaderCodesState, syviVikContent)
            },
            readerCodeButtonSemantics = remember { ReaderCodesButtonSemantics },
            onReaderCodesChange = remember(formActionDispatch) { ReaderCodeHandler(formActionDispatch) }
        )
    }
    Row(
        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FormInput.TextInput(
            text = textCommentState.value,
            modifier = Modifier.fillMaxWidth(0.9f),
            labelText = stringResource(R.string.comment),
            singleLine = false,
            editable = editable,
            inputConstraint = InputConstraint(1000),
            errorText = textCommentErrorState.value,
            commentInputSemantics = remember { ReadCommentInputSemantics },
            errorSemantics = remember { CommentErrorSemantics },
            onValueChange = remember(formActionDispatch) { CommentChangeHandler(formActionDispatch) },
            hasError = textCommentErrorState.value.isNotBlank(),
            keyboardActions = KeyboardActions.Default,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Done
            ),
            textStyle = LocalCoreUiTypography.current.commentInputTextStyle
        )
    }
}
