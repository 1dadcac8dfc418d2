/*
 * Builds one form section from a SyviVikState: meter register inputs first, then a reader-code
 * picker row, then a comment text field. Values and errors are read through the state's
 * observe…AsState calls, so the rows recompose when those values change. Every edit goes out
 * through IFormActionDispatch. Reader-code changes are dispatched asynchronously, whether they are
 * picked in a separate activity or removed from the row. Comment edits are written synchronously.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.resources.R
import com.norvezo.syvivik.contracts.ReaderCodeActivityParameters
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.contracts.SelectReaderCodeContract
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.SyviVikField
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.ui.containers.Rows
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import java.text.DecimalFormatSymbols
import kotlinx.collections.immutable.ImmutableSet

/**
 * The selected reader codes arrive as a State rather than a plain set, so the click lambda below
 * reads the selection current at click time.
 */
@Composable
fun DefaultFormInputSection(
    syviVikContent: SyviVikState,
    formEnabled: Boolean,
    decimalFormatSymbols: DecimalFormatSymbols,
    formActionDispatch: IFormActionDispatch,
    selectedReaderCodesState: State<ImmutableSet<ReaderCodeData>>,
) {

    RenderMeterRegisters(syviVikContent = syviVikContent, formActionDispatch = formActionDispatch, isEnabled = formEnabled, decimalFormatSymbols = decimalFormatSymbols)

    //Comment
    val textComment = syviVikContent.observeTextCommentAsState()
    val textCommentError = syviVikContent.observeTextCommentErrorAsState()
    val readerCodeError = syviVikContent.observeReaderCodeErrorAsState()
    // The launcher is registered on every composition, before any click can call launch on it. Its
    // callback runs when the selection activity returns a result.
    val activityLauncher = rememberLauncherForActivityResult(SelectReaderCodeContract()) {
        // A null result dispatches nothing, so the existing selection stays as it is.
        if (it != null) {
            formActionDispatch.asynchronouslyDispatch(
                SyviVikAction.FormContentAction.ReaderCodeFilterAction(readerCodeIds = it.readerCodeIds,
                    readCodeFilter = it.readerCodeFilter)
            )
        }
    }

    Rows.PaddedFormRow {
        // On launch the activity receives every constant reader code, plus the identifiers already
        // selected. For example, if the selected codes have internalIdentifier 3 and 7, it gets
        // intArrayOf(3, 7). The filter is passed as the ordinal of ReaderCodeFilter.All.
        SyviVik.ReaderCodeInput(
            selectedReaderCodesState = selectedReaderCodesState,
            isEnabled = formEnabled,
            error = readerCodeError.value,
            onLaunchReaderCodes = {
                activityLauncher.launch(
                    ReaderCodeActivityParameters(
                        //Select readerCodeData for reading form
                        readerCodeData = syviVikContent.syviVikConstants.readerCodeData.toTypedArray(),
                        //Returns already selected readerCodeIds
                        readerCodeSelections = selectedReaderCodesState.value.map { it.internalIdentifier }
                            .toIntArray(),
                        readerCodeFilter = ReaderCodeFilter.All.ordinal
                    )
                )
            },
            semantics = {
                set(SemanticsKeys.ReaderCodesButton, Unit)
            },
            onReaderCodeRemoved = {
                formActionDispatch.asynchronouslyDispatch(
                    SyviVikAction.FormContentAction.RemoveReaderCode(
                        readerCodeData = it
                    )
                )
            }
        )
    }

    Rows.PaddedFormRow {
        // The shown text always comes from the observed state, so typed characters appear only
        // after the dispatcher has stored them.
        FormInput.TextInput(
            value = textComment.value,
            modifier = Modifier
                .debugSemantics(function = {
                    addSemanticsKey(SemanticsKeys.ReadCommentInput)
                }),
            label = stringResource(id = R.string.comment),
            enabled = formEnabled,
            error = textCommentError.value,
            onValueChange = {
                // The comment field is updated synchronously
                formActionDispatch.synchronouslyModifyField(syviVikField = SyviVikField.MainComment, newValue = it)
            }
        )
    }
}
