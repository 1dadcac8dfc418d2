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
import com.norvezo.ui.containers.CollapsingPaneLayoutScope
import com.norvezo.ui.containers.FormLocalImagePager
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.primitives.images.Images
import com.norvezo.ui.theme.semantics.NoSemanticsFunction
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.workflow.R
import com.norvezo.workflow.viewmodel.StepState
import com.norvezo.workflow.viewmodel.WorkflowActions
import theme.LocalCoreUiTypography
import java.text.DecimalFormatSymbols

@Composable
fun RenderStep(
    stepState: StepState,
    workflowDispatcher: WorkflowActions,
    layoutScope: CollapsingPaneLayoutScope
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the dispatcher and keyboard controller, so the same KeyboardActions instance is
    // reused across recompositions. It is rebuilt only when either of those changes. Both handlers
    // hide the soft keyboard before moving the workflow on.
    val keyboardActions = remember(workflowDispatcher, keyboardController) {
        KeyboardActions(
            onDone = {
                keyboardController?.hide()
                workflowDispatcher.onKeyboardDone()
            },
            onNext = {
                keyboardController?.hide()
                workflowDispatcher.onKeyboardNext()
            },
        )
    }

    StepContainer {
        // The stepType must match the StepState subclass, because each branch casts without a
        // check; a mismatch throws ClassCastException during composition.
        when (stepState.stepType) {
            StepType.Message -> RenderMessageStep(stepState as StepState.MessageState)
            StepType.Selection -> RenderSelectionStep(stepState as StepState.SelectionState)
            StepType.NumericInput -> RenderNumericInputStep(stepState as StepState.NumericInputState, keyboardActions = keyboardActions)
            StepType.TextInput -> RenderTextInputStep(stepState as StepState.TextInputState, keyboardActions = keyboardActions)
            StepType.PhotoCapture -> RenderAddPhotoStep(stepState as StepState.PhotoState, workflowDispatcher, layoutScope)
            StepType.MultiPhotoCapture -> RenderAddMultiplePhotosStep(stepState as StepState.MultiPhotoState, workflowDispatcher, layoutScope)
            StepType.Challenge -> RenderChallengeStep(stepState as StepState.ChallengeState, keyboardActions = keyboardActions)
        }
    }
}

// Narrow column holding an elevated card with the padded step content.
@Composable
inline fun StepContainer(crossinline stepContent: @Composable ColumnScope.() -> Unit) {
    // Takes 80% of the available width. For example, a 400dp pane gives a 320dp column, and the
    // card inside it loses another 12dp of padding on every side.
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
            Column(
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 28.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Runs in the inner Column's scope, so the step content stacks top-down inside the
                // card padding.
                stepContent()
            }
        }
    }
}

@Composable
@Suppress("FunctionName")
fun RenderCompletedState() {
    // Uses the same card container as the steps, so the completed message lines up with the step
    // it replaces.
    StepContainer {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint is a fixed green rather than a theme color, so it looks the same in every
            // theme.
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

@Composable
fun RenderMessageStep(state: StepState.MessageState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Capped at 15 lines, so a long message does not grow the card without limit.
        Labels.MainTitle(
            mainTitle = state.data,
            mainTitleColor = Color.DarkGray,
            semantics = state::defaultPropertySemantics,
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

        val selection by selectionState.observeAsState()
        val error by selectionState.observeErrorAsState()
        // The current selection is passed as a fresh id/title option built from the observed
        // state. The list shown comes from filteredOptions, not the full option set.
        Select.SingleSelect(
            label = "",
            onSelection = selectionState::onSelectChoice,
            inputErrorText = "",
            allChoices = selectionState.filteredOptions.map { ISelectOption.forIdTitle(it.id, it.title) },
            selectedIdOrValue = ISelectOption.forIdTitle(selection.id, selection.title),
            semantics = selectionState::selectStepFunction,
        )

        // An empty or whitespace-only error means the step is valid. inputErrorText is passed as
        // "" to the select, so errors only ever appear in this separate line below it.
        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics { testTag = "error" },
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
        // getInstance() returns the symbols for the default locale, so the decimal separator
        // follows the device locale (for example ',' in French). remember keeps the first instance
        // for as long as this call stays in composition.
        val formatSymbols: DecimalFormatSymbols =
            remember { DecimalFormatSymbols.getInstance() }
        FormInput.DecimalInput(
            value = text,
            onValueChange = numericInputState::handleTextInputChange,
            label = "",
            inputErrorText = "",
            imeAction = ImeAction.Next,
            decimalFormatSymbol = formatSymbols,
            keyboardActions = keyboardActions,
            localSemantics = numericInputState::handleTextInputSemantics,
        )

        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics { testTag = "error" },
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
        // The keyboard requests ASCII with sentence capitalization and autocorrect off. Next is
        // the IME action, handled by the shared keyboardActions.
        FormInput.TextInput(
            text = text,
            inputErrorText = "",
            semantics = textInputState::defaultTextPropertySemantics,
            onValueChange = textInputState::onTextChange,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Next
            ),
            keyboardActions = keyboardActions,
        )

        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics { testTag = "error" },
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
    workflowDispatcher: WorkflowActions,
    layoutScope: CollapsingPaneLayoutScope,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null photo means none has been taken yet. In that case only the title, the button and
        // any error are shown.
        val photo = photoState.observeAsState().value

        if (photo != null) {
            // The thumbnail is 120dp when the pane is taller than 600dp, else 80dp. A tap hands
            // the photo to the dispatcher.
            Images.ImageThumbnail(
                backgroundColor = Color.Transparent,
                size = if (layoutScope.maxHeight > 600.dp) 120.dp else 80.dp,
                imageUri = photo.fileUri,
                imageTitle = photoState.id,
                onImageClick = { workflowDispatcher.photoDispatchAction(photo) }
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

        // Opening the capture flow is left to the dispatcher. This composable only shows the photo
        // the state reports back.
        Buttons.OutlinedButtonPrimary(
            label = stringResource(id = R.string.add_photo),
            color = MaterialTheme.colorScheme.primary,
            localSemantics = photoState::defaultPropertySemantics,
            onClick = { workflowDispatcher.photoAction(photoState) }
        )

        val error by photoState.observeErrorAsState()

        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics { testTag = "error" },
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
    workflowDispatcher: WorkflowActions,
    layoutScope: CollapsingPaneLayoutScope,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Reading .value here subscribes this composable, so adding or deleting a photo recomposes
        // the pager.
        val photos = multiPhotoState.collectAsState().value

        // The pager is view-only. Its only per-image controls are the delete buttons, and its
        // thumbnails are 125dp on panes taller than 600dp, else 85dp.
        FormLocalImagePager(
            list = photos,
            viewOnly = true,
            size = if (layoutScope.maxHeight > 600.dp) 125.dp else 85.dp,
            title = null,
            localImageOnClick = workflowDispatcher::photoDispatchAction,
            buttons = { image ->
                multiPhotoState.DeletePhotoButton(image, workflowDispatcher, layoutScope)
            }
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp),
            text = multiPhotoState.title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        // The add button follows this flag and is disabled once the step reports it cannot take
        // more photos.
        val canAddPhotos = multiPhotoState.collectCanAddMorePhotosAsState().value

        Buttons.OutlinedButtonPrimary(
            label = stringResource(id = R.string.add_photo),
            isEnabled = canAddPhotos,
            color = MaterialTheme.colorScheme.primary,
            localSemantics = multiPhotoState::defaultPropertySemantics,
            onClick = { workflowDispatcher.photoAction(multiPhotoState) }
        )

        val error by multiPhotoState.observeErrorAsState()

        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics { testTag = "error" },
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
        val error by challengeState.observeErrorAsState()

        // The input widget is chosen by an exact, case-sensitive match on matchesProperty. Any
        // value other than "serial" or "index" falls through to the plain text field below.
        if (challengeState.matchesProperty == "serial") {
            // A serial whose challenge portion is numeric gets a single-line field with a number
            // keyboard. Any other serial uses the serial input with upper-case keyboard
            // capitalization and autocorrect off.
            if (challengeState.isChallengePortionNumeric()) {
                FormInput.TextInput(
                    text = data,
                    label = "",
                    maxLines = 1,
                    inputErrorText = "",
                    semantics = challengeState::challengeStepFunction,
                    onValueChange = challengeState::onValueChange,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = keyboardActions,
                )
            } else {
                FormInput.SerialNumberInput(
                    value = data,
                    label = "",
                    inputErrorText = "",
                    semantics = challengeState::challengeStepFunction,
                    onValueChange = challengeState::onValueChange,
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
            // Index challenges use the decimal input with the index text style. Semantics are
            // passed via localSemantics, while the plain semantics slot gets NoSemanticsFunction.
            FormInput.DecimalInput(
                value = data,
                modifier = Modifier,
                onValueChange = challengeState::onValueChange,
                label = "",
                inputErrorText = "",
                isError = "".isNotBlank(),
                readOnly = false,
                singleLine = true,
                imeAction = ImeAction.Next,
                decimalFormatSymbol = remember { DecimalFormatSymbols.getInstance() },
                autoFocus = false,
                keyboardActions = keyboardActions,
                semantics = NoSemanticsFunction,
                textStyle = LocalCoreUiTypography.current.indexInputTextStyle,
                localSemantics = challengeState::challengeStepFunction,
            )
        } else {
            // isDecimal only changes which soft keyboard is requested. Validation of what is typed
            // stays with onValueChange.
            val keyboardOptions = if (challengeState.isDecimal()) {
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
                text = data,
                inputErrorText = "",
                semantics = challengeState::challengeStepFunction,
                onValueChange = challengeState::onValueChange,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
            )
        }

        if (error.isNotBlank()) {
            Space.ColumnSpace(4.dp)
            Text(
                modifier = Modifier.debugSemantics { testTag = "error" },
                text = error,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}
