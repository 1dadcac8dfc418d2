/*
 * Builds one Compose form section with four stacked parts: a skip switch, content that animates
 * between layouts keyed on the skip flag, a reader code picker row and a comment field. Data flows
 * one way. Values are read from State objects supplied by syviVikContent, and every user action,
 * including the picker's activity result, goes out through formActionDispatch. One activity result
 * launcher is registered per composition and shared by the animated content and the reader code
 * row. isReadingEnabled is passed to every input, so one flag enables or disables the whole
 * section.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.R
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Switches
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import launch.ReaderCodePickerContract
import theme.InputConstraint
import theme.LocalCoreUiTypography
import java.text.DecimalFormatSymbols

/**
 * Lays out the skip switch, the content chosen by that switch, the reader code input and the
 * comment field. Every edit is passed to formActionDispatch rather than written into
 * syviVikContent here.
 */
@Composable
fun SingleSkipCodeFormInputSection(
    syviVikContent: SyviVikState,
    isReadingEnabled: Boolean,
    decimalFormatSymbols: DecimalFormatSymbols,
    formActionDispatch: MeterReadingController,
    selectedReaderCodesState: State<List<String>>,
) {
    // This one State sets both the switch position and the AnimatedContent target, so a toggle
    // updates both from a single value.
    val singleSkipState = syviVikContent.collectSingleSkipAsState()
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The toggle is forwarded to onSingleSkipChanged. The position shown is taken from
        // singleSkipState, which this function never writes.
        Switches.PrimaryActionSwitch(
            stringResource(R.string.skip),
            { isSkip -> formActionDispatch.onSingleSkipChanged(isSkip) },
            singleSkipState,
            isReadingEnabled,
            { },
        )
    }
    // The comment text and both error texts arrive as States from syviVikContent. This function
    // only displays them and never sets them.
    val textCommentState = syviVikContent.observeTextCommentAsState()
    val textCommentErrorState = syviVikContent.observeTextCommentErrorAsState()
    val readerCodeErrorState = syviVikContent.observeReaderCodeErrorAsState()
    // The launcher is created during composition, before AnimatedContent, so the same instance
    // stays in place when the animated content switches layouts and can be shared with the reader
    // code row. Picked codes go to onReaderCodesPicked.
    val launcher = rememberLauncherForActivityResult(ReaderCodePickerContract()) { result ->
        formActionDispatch.onReaderCodesPicked(result)
    }
    // Swaps the section content whenever the single skip switch is toggled
    AnimatedContent(targetState = singleSkipState.value, label = "") { singleSkip ->
        SingleSkipCodeContent(
            singleSkip,
            syviVikContent,
            selectedReaderCodesState,
            isReadingEnabled,
            launcher,
            formActionDispatch,
            decimalFormatSymbols,
        )
    }
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Opening the picker builds its request from selectedReaderCodesState.value at click time,
        // so the picker starts from the current selection. Selections made in the input itself go
        // to onReaderCodesChanged, which is a separate path from picker results.
        SyviVik.ReaderCodeInput(
            selectedReaderCodesState,
            isReadingEnabled,
            errorText = readerCodeErrorState.value,
            onSelectReaderCodes = {
                launcher.launch(syviVikContent.readerCodeSelectionRequest(selectedReaderCodesState.value))
            },
            readerCodeFilter = ReaderCodeFilter.ExcludeSkips,
            semantics = { },
            onReaderCodeSelected = { readerCodes -> formActionDispatch.onReaderCodesChanged(readerCodes) },
        )
    }
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The error is read once so errorText and isError always agree. An empty or
        // whitespace-only error, such as "  ", gives isError false.
        val textCommentError = textCommentErrorState.value
        // The field takes 90% of the row width. The keyboard is ASCII with autocorrect off and
        // sentence capitalization, and its Done action is handled by KeyboardActions.Default. Each
        // edit goes to onTextCommentChanged instead of being kept locally.
        FormInput.TextInput(
            textCommentState.value,
            Modifier.fillMaxWidth(0.9f).debugSemantics(properties = {}),
            stringResource(R.string.comment),
            false,
            isReadingEnabled,
            constraint = InputConstraint(1000),
            errorText = textCommentError,
            isError = !textCommentError.isBlank(),
            labelSemantics = noSemanticsFunction,
            errorSemantics = noSemanticsFunction,
            keyboardActions = KeyboardActions.Default,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Done,
            ),
            textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
            onValueChange = { comment -> formActionDispatch.onTextCommentChanged(comment) },
        )
    }
}
