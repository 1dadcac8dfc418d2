/*
 * Renders one workflow step as Compose UI inside a shared card, choosing a renderer from the
 * step's StepType and casting the state to the matching StepState subtype. Input steps show the
 * value they observe from their state and send each edit back through requestUpdate. Each input
 * step shows its error as a separate line below the control, only when the observed error text is
 * not blank. The keyboard's Done and Next actions, the add-photo buttons and taps on photos go out
 * as actions through the ActionDispatcher. Debug semantics tag each control with a holder built
 * from its step state, so tests can find steps by id.
 */
package com.norvezo.workflow.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.workflows.StepType
import com.norvezo.ui.containers.CollapsingVerticalTwoPaneLayoutScope
import com.norvezo.ui.containers.FormLocalImagePager
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.primitives.images.Images
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.workflow.R
import com.norvezo.workflow.viewmodel.StepState
import com.norvezo.workflow.viewmodel.ActionDispatcher
import com.norvezo.workflow.viewmodel.IgnoredAction
import com.norvezo.workflow.viewmodel.Save
import theme.LocalCoreUiTypography
import java.text.DecimalFormatSymbols

/**
 * Entry point for one step. Each branch casts stepState with `as`, so a state whose stepType does
 * not match its subtype throws ClassCastException. Only the numeric, text and challenge steps get
 * the keyboard actions, and only the photo steps get the dispatcher and layout scope.
 */
@Composable
fun RenderStep(
    stepState: StepState,
    workflowDispatcher: ActionDispatcher,
    layoutScope: CollapsingVerticalTwoPaneLayoutScope
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the dispatcher and the keyboard controller, so one KeyboardActions object is kept
    // across recompositions and rebuilt only when either changes. Done and Next behave the same:
    // hide the keyboard, then dispatch Save. When there is no keyboard controller, `?.` skips the
    // hide, but Save is still dispatched.
    val keyboardActions = remember(workflowDispatcher, keyboardController) {
        KeyboardActions(
            onDone = {
                keyboardController?.hide()
                workflowDispatcher.dispatch(Save)
            },
            onNext = {
                keyboardController?.hide()
                workflowDispatcher.dispatch(Save)
            },
        )
    }

    StepContainer {
        when (stepState.stepType) {
            StepType.Message -> RenderMessageStep(stepState as StepState.MessageState)
            StepType.Selection -> RenderSelectionStep(stepState as StepState.SelectionState)
            StepType.NumericInput -> RenderNumericInputStep(stepState as StepState.NumericInputState, keyboardActions = keyboardActions)
            StepType.TextInput -> RenderTextInputStep(stepState as StepState.TextInputState, keyboardActions = keyboardActions)
            StepType.AddPhoto -> RenderAddPhotoStep(stepState as StepState.PhotoState, workflowDispatcher, layoutScope)
            StepType.AddMultiplePhotos -> RenderAddMultiplePhotosStep(stepState as StepState.MultiPhotoState, workflowDispatcher, layoutScope)
            StepType.Challenge -> RenderChallengeStep(stepState as StepState.ChallengeState, keyboardActions = keyboardActions)
        }
    }
}

// Narrow column holding an elevated card with the padded step content.
@Composable
inline fun StepContainer(crossinline stepContent: @Composable ColumnScope.() -> Unit) {
    // The outer column takes 80% of the parent's width, so a 400dp-wide parent gives a 320dp
    // column. `crossinline` is needed because stepContent is called inside Column's lambda and not
    // directly in the inlined body, which forbids non-local returns from it.
    Column(
        modifier = Modifier.fillMaxWidth(0.8f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp),
        ) {
            // The step content runs in this inner column's ColumnScope, inset 6dp at the sides and
            // 28dp at top and bottom within the card, which itself has 12dp of outer padding.
            Column(
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 28.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                stepContent()
            }
        }
    }
}

/**
 * Shown in place of a step once the workflow is finished. It reuses StepContainer so it keeps the
 * card look, with the tick icon and the completed message centred in one row 14dp apart.
 */
@Composable
@Suppress("FunctionName")
fun RenderCompletedState() {
    StepContainer {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = "green tick",
                modifier = Modifier.size(28.dp),
                tint = Color(0xFF388E3C)
            )
            Text(
                text = stringResource(R.string.index_validation_workflow_completed),
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Message steps have no input, only state.data as a grey title that wraps to at most 15 lines.
 * They are tagged through the MessageState semantics extension at the end of the file.
 */
@Composable
fun RenderMessageStep(state: StepState.MessageState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Labels.MainTitle(
            text = state.data,
            color = Color.DarkGray,
            debugSemanticsFunction = state::defaultPropertySemantics,
            maxLines = 15,
        )
    }
}

@Composable
fun RenderSelectionStep(selectionState: StepState.SelectionState) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = selectionState.title, fontSize = 16.sp)

        // Both values are read by delegation, so they are fetched from their state holders each
        // time this composable recomposes.
        val selection by selectionState.observeAsState()
        val error by selectionState.observeErrorAsState()
        // The two holders are remembered per selectionState, so the same instances survive
        // recomposition and are replaced only for a different step. The options are rebuilt from
        // getFilteredOptions on every recomposition. The selected option is rebuilt from the
        // observed selection's id and title.
        Select.SingleSelect(
            modifier = Modifier.debugSemantics(remember(selectionState) { SelectionStepFunction.SemanticsFunctionHolder(selectionState) }),
            label = "",
            onSelect = remember(selectionState) { SelectionStepFunction.CallbackFunctionHolder(selectionState) },
            errorText = "",
            options = selectionState.getFilteredOptions().map { ISelectOption.forIdTitle(it.id, it.title) },
            selected = ISelectOption.forIdTitle(selection.id, selection.title),
        )

        // An empty or whitespace-only error means the step is valid. errorText is passed as
        // "" to the select, so errors only ever appear in this separate line below it.
        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics(properties = { testTag = "error" }),
                text = error,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

@Composable
fun RenderNumericInputStep(
    numericInputState: StepState.NumericInputState,
    keyboardActions: KeyboardActions,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = numericInputState.title, fontSize = 16.sp)

        Space.FormDelineationSpace()

        val text by numericInputState.observeAsState()
        val error by numericInputState.observeErrorAsState()
        // remember has no keys here, so the default-locale symbols, such as the decimal separator,
        // are read once and kept while this step stays composed.
        val formatSymbols: DecimalFormatSymbols =
            remember { DecimalFormatSymbols.getInstance() }
        // The field shows the observed text, not its own buffer, so a keystroke appears only once
        // requestUpdate has changed the state. The label and inline error are left empty, and any
        // error shows in the line below instead. ImeAction.Next fires the shared onNext, which
        // hides the keyboard and dispatches Save.
        FormInput.DecimalInput(
            value = text,
            modifier = Modifier.debugSemantics(remember(numericInputState) { NumericStepFunction.SemanticsFunctionHolder(numericInputState) }),
            onValueChange = numericInputState::requestUpdate,
            label = "",
            error = "",
            imeAction = ImeAction.Next,
            symbols = formatSymbols,
            keyboardActions = keyboardActions,
        )

        // Same rule as the selection step: the error line appears only for a non-blank error,
        // tagged "error" for tests.
        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics(properties = { testTag = "error" }),
                text = error,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

@Composable
fun RenderTextInputStep(
    textInputState: StepState.TextInputState,
    keyboardActions: KeyboardActions,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = textInputState.title, fontSize = 16.sp)

        Space.FormDelineationSpace()

        val text by textInputState.observeTextAsState()
        val error by textInputState.observeErrorAsState()
        // The keyboard options request sentence capitalisation, an ASCII keyboard and no
        // autocorrect. Next runs the shared handler, so leaving the field also saves.
        FormInput.TextInput(
            value = text,
            modifier = Modifier.debugSemantics(remember(textInputState) { TextStepFunction.SemanticsFunctionHolder(textInputState) }),
            error = "",
            onValueChange = textInputState::requestUpdate,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Next
            ),
            keyboardActions = keyboardActions,
        )

        // A non-blank error shows below the field. A blank one hides the line entirely, including
        // its 4dp spacer.
        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics(properties = { testTag = "error" }),
                text = error,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

@Composable
fun RenderAddPhotoStep(
    photoState: StepState.PhotoState,
    workflowDispatcher: ActionDispatcher,
    layoutScope: CollapsingVerticalTwoPaneLayoutScope,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // `.value` is read directly, without delegation. A null photo means nothing has been taken
        // yet, so no thumbnail is drawn and only the title and button appear.
        val photo = photoState.observeAsState().value

        if (photo != null) {
            // The thumbnail is 120dp when the pane's maxHeight is above 600dp, else 80dp. Exactly
            // 600dp gives 80dp, because the comparison is strict.
            Images.ImageThumbnail(
                size = if (layoutScope.maxHeight > 600.dp) 120.dp else 80.dp,
                imageUri = photo.fileUri,
                onClick = { workflowDispatcher.dispatch(IgnoredAction.EditImageAction(photo)) }
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp),
            text = photoState.title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        // Always enabled, unlike the multi-photo button. It dispatches PhotoRequestAction with
        // this step's id, so the photo that comes back can be matched to the step.
        Buttons.OutlinedButtonPrimary(
            text = stringResource(id = R.string.add_photo),
            borderColor = MaterialTheme.colorScheme.primary,
            semanticsBlock = photoState::defaultPropertySemantics,
            onClick = { workflowDispatcher.dispatch(IgnoredAction.PhotoRequestAction(photoState.id)) }
        )

        val error by photoState.observeErrorAsState()

        // Photo steps keep the same error line, placed after the add button.
        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics(properties = { testTag = "error" }),
                text = error,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

@Composable
fun RenderAddMultiplePhotosStep(
    multiPhotoState: StepState.MultiPhotoState,
    workflowDispatcher: ActionDispatcher,
    layoutScope: CollapsingVerticalTwoPaneLayoutScope,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The current photo list feeds the pager directly. The pager is given every photo in the
        // list, even when it is empty.
        val photos = multiPhotoState.collectAsState().value

        // The pager's images are 125dp high on panes taller than 600dp, else 85dp. A tap opens the
        // photo in the editor, where it can be changed or deleted.
        FormLocalImagePager(
            images = photos,
            enabled = true,
            imagesHeight = if (layoutScope.maxHeight > 600.dp) 125.dp else 85.dp,
            onImageClick = { image -> workflowDispatcher.dispatch(IgnoredAction.EditImageAction(image)) },
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp),
            text = multiPhotoState.title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        // Read on each recomposition. When it is false, the add button is shown disabled, so no
        // further PhotoRequestAction can be dispatched from this step.
        val canAddPhotos = multiPhotoState.collectCanAddMorePhotosAsState().value

        Buttons.OutlinedButtonPrimary(
            text = stringResource(id = R.string.add_photo),
            enabled = canAddPhotos,
            borderColor = MaterialTheme.colorScheme.primary,
            semanticsBlock = multiPhotoState::defaultPropertySemantics,
            onClick = { workflowDispatcher.dispatch(IgnoredAction.PhotoRequestAction(multiPhotoState.id)) }
        )

        // The error is observed after the button, so it renders beneath it, as in the single-photo
        // step.
        val error by multiPhotoState.observeErrorAsState()

        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics(properties = { testTag = "error" }),
                text = error,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

@Composable
fun RenderChallengeStep(
    challengeState: StepState.ChallengeState,
    keyboardActions: KeyboardActions,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = challengeState.title,
            fontSize = 16.sp
        )

        Space.FormDelineationSpace()

        val data by challengeState.observeDataAsState()
        // The semantics holder is remembered per challengeState. The same instance is shared by
        // whichever of the input branches below is shown.
        val challengeSemantics = remember(challengeState) { ChallengeStepFunction.Initial2Function(challengeState) }
        val error by challengeState.observeErrorAsState()

        // The input is chosen by matchesProperty. For "serial", numeric challenge portions get a
        // number keyboard and others get the serial-number field. "index" gets the decimal field.
        // Any other value gets a plain text field with a decimal or text keyboard. For example,
        // matchesProperty "serial" with isChallengePortionNumeric true renders the single-line
        // number input.
        if (challengeState.matchesProperty == "serial") {
            if (challengeState.isChallengePortionNumeric) {
                // A single-line field with a number keyboard. Edits go to requestUpdate like every
                // other branch, and Next runs the shared save handler.
                FormInput.TextInput(
                    value = data,
                    modifier = Modifier.debugSemantics(challengeSemantics),
                    label = "",
                    maxLines = 1,
                    error = "",
                    onValueChange = challengeState::requestUpdate,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = keyboardActions,
                )
            } else {
                // This keyboard asks for capital letters with autocorrect off, for serials that
                // are not purely numeric.
                FormInput.SerialNumberInput(
                    value = data,
                    modifier = Modifier.debugSemantics(challengeSemantics),
                    label = "",
                    error = "",
                    onValueChange = challengeState::requestUpdate,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = keyboardActions,
                )
            }
        } else if (challengeState.matchesProperty == "index") {
            // Index challenges use the decimal input with the index text style.
            FormInput.DecimalInput(
                value = data,
                modifier = Modifier.debugSemantics(challengeSemantics),
                onValueChange = challengeState::requestUpdate,
                label = "",
                error = "",
                isError = "".isNotBlank(),
                readOnly = false,
                imeAction = ImeAction.Next,
                symbols = remember { DecimalFormatSymbols.getInstance() },
                keyboardActions = keyboardActions,
                textStyle = LocalCoreUiTypography.current.indexInputTextStyle,
            )
        } else {
            // isDecimal only changes the keyboard type here. The value is still passed as free
            // text to requestUpdate.
            val keyboardOptions = if (challengeState.isDecimal) {
                KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next
                )
            } else {
                KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            }

            FormInput.TextInput(
                value = data,
                modifier = Modifier.debugSemantics(challengeSemantics),
                error = "",
                onValueChange = challengeState::requestUpdate,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
            )
        }

        // One error line serves all challenge branches, shown only when the observed error is not
        // blank.
        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics(properties = { testTag = "error" }),
                text = error,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

// Tag a step's view with its step id under the key of its step type.
private fun StepState.MessageState.defaultPropertySemantics(scope: SemanticsScope): Modifier =
    scope.addSemanticsKeyValue(SemanticsKeys.MessageWorkflowStep, StepId(id))

/**
 * The photo step's add button uses this extension, tagging it with its step id under the
 * photo-step key.
 */
private fun StepState.PhotoState.defaultPropertySemantics(scope: SemanticsScope): Modifier =
    scope.addSemanticsKeyValue(SemanticsKeys.PhotoWorkflowStep, StepId(id))

/**
 * The multi-photo step's add button uses this extension, tagging it with its step id under the
 * multi-photo key.
 */
private fun StepState.MultiPhotoState.defaultPropertySemantics(scope: SemanticsScope): Modifier =
    scope.addSemanticsKeyValue(SemanticsKeys.MultiPhotoWorkflowStep, StepId(id))
