/*
 * Builds a form section with a skip switch, an animated block of skip code inputs, a reader code
 * picker and a multi-line comment field, all stacked in padded full-width rows. Values shown are
 * read from SyviVikContent observers during composition, and each user action goes to the
 * view-model contract through small handler objects. Those handlers are wrapped in remember calls
 * keyed on their inputs, so the same instance is reused until an input changes. The reader code
 * picker starts an activity through ReaderCodeContract, and its result returns through a callback
 * bound to the same dispatcher. The skip switch's value selects which content AnimatedContent
 * shows.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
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
import app.ids.StringIds
import ixlatix.ReaderCodeContract
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.SwitchesComposable
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import java.text.DecimalFormatSymbols

/**
 * Renders single non-reading or skip form section including reading detail inputs, reader code selection and comment input.
 *
 * @param syviVikContent persistent form state data
 * @param enabled flag facilitating user input
 * @param formActionDispatch reading form view model delegate dispatching actions
 * @param selectedReaderCodesState filter input reader code flow state
 */
@Composable
internal fun SingleSkipCodeFormInputSection(
    syviVikContent: SyviVikContent,
    enabled: Boolean,
    decimalFormatSymbols: DecimalFormatSymbols,
    formActionDispatch: SyviVikViewModelContract,
    selectedReaderCodesState: State<Set<Int>>,
) {

    // The same skip state feeds the switch's checked value and the AnimatedContent target, so
    // flipping the switch both redraws the switch and swaps the animated block.
    val singleSkipState = syviVikContent.collectSingleSkipAsState()

    // Single switch for Reading/Skip
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val singleSkipSwitchLabel = stringResource(StringIds.skip)

        // Keyed on formActionDispatch, so a new dispatcher object is built only when a different
        // view-model contract is passed in.
        val singleSkipTypeValueSwitchDispatcher =
            remember(formActionDispatch) {
                FormContentActionDispatcher(formActionDispatch)
            }

        // The semantics singleton is remembered without keys, so it is fetched once and kept for
        // as long as this call stays in composition.
        SwitchesComposable.PrimaryActionSwitch(
            text = singleSkipSwitchLabel,
            onCheckedChange = singleSkipTypeValueSwitchDispatcher,
            checkedState = singleSkipState,
            enabled = enabled,
            semantics = remember { PrimaryActionSwitchSemantics.instance },
        )
    }

    // Comment input
    val commentTextState: State<String> = syviVikContent.observeTextCommentAsState()
    // A blank error string means no error; the comment field below turns this into its error flag
    // with isNotBlank.
    val commentTextErrorState: State<String> = syviVikContent.observeTextCommentErrorAsState()

    val readerCodeErrorState: State<String> = syviVikContent.observeReaderCodeErrorAsState()

    // The launcher is registered unconditionally during composition, and one instance is shared by
    // the animated skip code inputs and the reader code row, so both start the same registered
    // contract.
    val readerCodeContractLauncher =
        rememberLauncherForActivityResult(
            contract = ReaderCodeContract(),
            onResult = remember(formActionDispatch) {
                SyviVikCallback(formActionDispatch, 4)
            },
        )

    // Passing targetState as a plain Boolean means AnimatedContent animates only when the switch
    // value actually changes between compositions.
    AnimatedContent(
        targetState = singleSkipState.value,
        label = "",
        content = SkipCodeInputContent(
            syviVikContent = syviVikContent,
            selectedReaderCodesState = selectedReaderCodesState,
            enabled = enabled,
            readerCodeContractLauncher = readerCodeContractLauncher,
            formActionDispatch = formActionDispatch,
            decimalFormatSymbols = decimalFormatSymbols,
        ),
    )


    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The row shows the current selection from selectedReaderCodesState and the reader code
        // error text. A click runs the launch action with the launcher, the current selection and
        // the form content, and the list is filtered with ExcludeSkips. The click action is
        // rebuilt whenever any of those three inputs changes.
        SyviVik.ReaderCodeInput(
            currentReaderCodesState = selectedReaderCodesState,
            enabled = enabled,
            errorText = readerCodeErrorState.value,
            onReaderCodeInputClick = remember(
                syviVikContent,
                selectedReaderCodesState,
                readerCodeContractLauncher,
            ) {
                LaunchReaderCodesExcludeSkipsAction(
                    readerCodeContractLauncher,
                    selectedReaderCodesState,
                    syviVikContent,
                )
            },
            readerCodeFilter = ReaderCodeFilter.ExcludeSkips,
            semantics = remember { ReaderCodeInputSemantics.INSTANCE },
            onReaderCodeSelected = remember(formActionDispatch) {
                // A picked code goes back to the view model through this handler, which is rebuilt
                // only when the dispatcher changes.
                ReaderCodeSubmitHandler(formActionDispatch)
            },
        )
    }

    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The error flag comes from the error text: "" or "   " gives no error, while any
        // non-blank message turns the error state on. The length limit comes from the current
        // LocalCoreUiInputConstraints. The field takes 90% of the row width.
        FormInput.TextInput(
            text = commentTextState.value,
            label = stringResource(StringIds.comment),
            singleLine = false,
            enabled = enabled,
            maxCharacters = LocalCoreUiInputConstraints.current.comment,
            errorText = commentTextErrorState.value,
            hasErrorState = commentTextErrorState.value.isNotBlank(),
            onTextChange = remember(formActionDispatch) {
                // Each text edit is sent through this updater, and the field shows whatever text
                // the content state gives back on the next composition.
                CommentTextUpdater(formActionDispatch)
            },
            onFocused = noSemanticsFunction,
            onUnfocused = noSemanticsFunction,
            keyboardActions = KeyboardActions.Default,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = false,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Done,
            ),
            modifier = Modifier
                .fillMaxWidth(fraction = 0.9f)
                .debugSemantics(remember { ReadCommentInputSemantics.INSTANCE }),
            textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
        )
    }
}
