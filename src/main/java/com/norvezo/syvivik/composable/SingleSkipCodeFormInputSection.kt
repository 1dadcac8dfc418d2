/*
 * Renders part of a reading form in which a skip switch decides, with an animated swap, whether a
 * single-select skip code picker or the meter register inputs are shown. Below that are a general
 * reader code picker and a comment field. The switch, picker results and code removals are sent to
 * the form dispatcher as asynchronous actions, while comment edits modify the field synchronously.
 * Every value shown is read back from state taken from the SyviVikState, so inputs only change
 * once that state updates.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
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
import com.norvezo.ui.primitives.Switches
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import java.text.DecimalFormatSymbols
import kotlinx.collections.immutable.ImmutableSet

/**
 * Reading form section with the single skip switch, the skip code or register inputs,
 * the reader codes and the comment.
 */
@Composable
@Suppress("LongMethod")
fun SingleSkipCodeFormInputSection(
	syviVikContent: SyviVikState,
	formEnabled: Boolean,
	decimalFormatSymbols: DecimalFormatSymbols,
	formActionDispatch: IFormActionDispatch,
	selectedReaderCodesState: State<ImmutableSet<ReaderCodeData>>,
) {

	// This one state is both the switch's checked value and the AnimatedContent target, so the
	// visible branch follows the state and not the click itself.
	val showingSkipCode = syviVikContent.collectSingleSkipAsState()

	Rows.PaddedFormRow {
		Switches.PrimaryActionSwitch(
			stringResource(R.string.skip),
			{ isSingleSkipChecked ->
				formActionDispatch.asynchronouslyDispatch(
					SyviVikAction.FormContentAction.SingleSkipCode(isSingleSkipChecked)
				)
			},
			showingSkipCode,
			formEnabled,
			{ set(SemanticsKeys.SingleSkipCodeSwitch, Unit) },
		)
	}

	val textComment = syviVikContent.observeTextCommentAsState()
	val textCommentError = syviVikContent.observeTextCommentErrorAsState()
	val readerCodeError = syviVikContent.observeReaderCodeErrorAsState()

	val codeSelectorContract = SelectReaderCodeContract()
	// Both pickers share this launcher, so the dispatched action takes its ids and its filter from
	// the returned result.
	val selectReaderCodeLauncher = rememberLauncherForActivityResult(contract = codeSelectorContract) { result ->
		if (result != null) {
			formActionDispatch.asynchronouslyDispatch(
				SyviVikAction.FormContentAction.ReaderCodeFilterAction(
					readerCodeIds = result.readerCodeIds,
					readCodeFilter = result.readerCodeFilter,
				)
			)
		}
	}

	AnimatedContent(
		targetState = showingSkipCode.value,
		label = "",
	) {
		// When true, the skip code picker is shown; when false, the meter registers are shown in
		// its place.
		if (it) {
			Rows.PaddedFormRow {
				// This picker launches in single selection mode with only skip codes included. The
				// current selection is passed as internalIdentifier ints and the filter as the
				// enum ordinal, so reordering ReaderCodeFilter changes what the receiving side
				// decodes.
				SyviVik.ReaderCodeInput(
					selectedReaderCodesState = selectedReaderCodesState,
					isEnabled = formEnabled,
					label = stringResource(R.string.skip_code),
					error = syviVikContent.collectSingleSkipCodeErrorAsState().value,
					filter = ReaderCodeFilter.IncludeSkipsOnly,
					onLaunchReaderCodes = {
						selectReaderCodeLauncher.launch(
							input = ReaderCodeActivityParameters(
								readerCodeData = syviVikContent.syviVikConstants.readerCodeData.toTypedArray(),
								readerCodeSelections = selectedReaderCodesState.value.map { it.internalIdentifier }.toIntArray(),
								readerCodeFilter = ReaderCodeFilter.IncludeSkipsOnly.ordinal,
								singleSelectionMode = true,
							)
						)
					},
					semantics = { set(SemanticsKeys.OpenSingleSkipCodes, Unit) },
					onReaderCodeRemoved = { readerCodeData ->
						formActionDispatch.asynchronouslyDispatch(
							SyviVikAction.FormContentAction.RemoveReaderCode(readerCodeData)
						)
					},
				)
			}
		} else {
			// Wraps the register inputs in one top-start column so that AnimatedContent swaps a
			// single child.
			Column(
				modifier = Modifier,
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				RenderMeterRegisters(
					syviVikContent = syviVikContent,
					formActionDispatch = formActionDispatch,
					isEnabled = formEnabled,
					decimalFormatSymbols = decimalFormatSymbols,
				)
			}
		}
	}

	Rows.PaddedFormRow {
		// Receives the same selected set as the skip picker but the ExcludeSkips filter, and
		// launches without single selection mode. Removals from either picker dispatch the same
		// RemoveReaderCode action.
		SyviVik.ReaderCodeInput(
			selectedReaderCodesState = selectedReaderCodesState,
			isEnabled = formEnabled,
			error = readerCodeError.value,
			filter = ReaderCodeFilter.ExcludeSkips,
			onLaunchReaderCodes = {
				selectReaderCodeLauncher.launch(
					input = ReaderCodeActivityParameters(
						readerCodeData = syviVikContent.syviVikConstants.readerCodeData.toTypedArray(),
						readerCodeSelections = selectedReaderCodesState.value.map { it.internalIdentifier }.toIntArray(),
						readerCodeFilter = ReaderCodeFilter.ExcludeSkips.ordinal,
					)
				)
			},
			semantics = { set(SemanticsKeys.ReaderCodesButton, Unit) },
			onReaderCodeRemoved = { readerCodeData ->
				formActionDispatch.asynchronouslyDispatch(
					SyviVikAction.FormContentAction.RemoveReaderCode(readerCodeData)
				)
			},
		)
	}

	Rows.PaddedFormRow {
		// Unlike the other inputs here, typing calls synchronouslyModifyField on MainComment
		// instead of dispatching an async action. The text shown always comes back through
		// textComment.
		FormInput.TextInput(
			value = textComment.value,
			modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.ReadCommentInput) }),
			label = stringResource(R.string.comment),
			enabled = formEnabled,
			error = textCommentError.value,
			onValueChange = { updatedTextComment ->
				formActionDispatch.synchronouslyModifyField(
					syviVikField = SyviVikField.MainComment,
					newValue = updatedTextComment
				)
			},
		)
	}
}
