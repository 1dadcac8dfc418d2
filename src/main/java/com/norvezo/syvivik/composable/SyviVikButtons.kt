/*
 * Renders the action area of a reading form: the alarms from the last successful read, an optional
 * reset-alarms button, and below them one main button chosen by ButtonState, plus a delete button
 * for skipped or manual reads. Every button's click only sends an action through
 * IFormActionDispatch.asynchronouslyDispatch and changes no state itself. A ConstraintLayout
 * places the alarms above the main column, and a bottom barrier pushes the main column below the
 * lower of the alarms and the reset button. Inputs arrive as State objects, read inside
 * derivedStateOf so that recomposition follows their changes.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.norvezo.domain.CurrentSavedReadType
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.syvivik.state.MeterAttributes2
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.CancelRadioRead
import com.norvezo.syvivik.viewmodel.syvivik.RequestFormUnlock
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.images.CoreIcons
import com.norvezo.ui.theme.semantics.testTagIfDebug
import ui.icons.DrawableIds
import app.ids.StringIds
import theme.LocalCoreUiTypography

/**
 * Reads three State inputs and derives from them which alarms, which main button and whether a
 * delete button are shown; it keeps no state of its own beyond remembered derived values.
 */
@Composable
fun MainSyviVikButtons(
    buttonState: State<ButtonState>,
    lastSuccessfulReadState: State<RadioOperationResult.ReadCompleted?>,
    meterAttributes: State<MeterAttributes2?>,
    foregroundWirelessEnabled: Boolean = true,
    formActionDispatch: IFormActionDispatch,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (mainButtons, alarms, resetAlarms) = createRefs()

        // A null read, null extendedReadData or null alarms list all become an empty list, so the
        // alarms column and reset button are then left out.
        val alarmsState = remember { derivedStateOf { lastSuccessfulReadState.value?.extendedReadData?.alarms.orEmpty() } }

        // Barrier below the alarms column and the reset alarms button
        val barrier = createBottomBarrier(resetAlarms, alarms)

        // The reset button is enabled only when the form is not Locked and foreground wireless is
        // on; for example, Skip with the default true gives enabled, while Locked gives disabled
        // whatever the flag.
        val localIsRecording = buttonState.value != ButtonState.Locked && foregroundWirelessEnabled

        // Resetting is not done locally: it asks for a new radio read flagged with resetAlarms =
        // true.
        val onResetAlarms: () -> Unit = { formActionDispatch.asynchronouslyDispatch(SyviVikAction.FormContentAction.RequestRadioRead(resetAlarms = true)) }

        // True only when at least one alarm has canReset, which is also the only case in which the
        // reset button is composed.
        val snapToReference = remember { derivedStateOf { alarmsState.value.any { it.canReset } } }
        // The alarms column ends at the reset button when that button exists and at the main
        // buttons otherwise, so it never links to a reference that was not laid out.
        val controlRef = if (snapToReference.value) resetAlarms else mainButtons
        // Alarms column, shown above the main buttons
        if (alarmsState.value.isNotEmpty()) {
            // Composed only when there is at least one alarm.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.constrainAs(alarms) {
                    top.linkTo(parent.top)
                    // Alarms start where the main buttons start, so both share a left edge.
                    start.linkTo(mainButtons.start)
                    end.linkTo(controlRef.end)
                }
            ) {
                alarmsState.value.forEach { alarm ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        CoreIcons.IconAny(
                            Modifier.size(20.dp),
                            DrawableIds.alarm,
                            MaterialTheme.colorScheme.error
                        )
                        Text(
                            text = alarm.title,
                            style = LocalCoreUiTypography.current.mainButtonSectionAlarmsTextStyle,
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier
                                .padding(vertical = 3.dp)
                                .testTagIfDebug(alarm.title))
                    }
                }
            }
            // Nested inside the non-empty check; canReset on any alarm already implies the list is
            // not empty.
            if (snapToReference.value) {
                // Reset alarms button, shown when the alarms can be reset
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.constrainAs(resetAlarms) {
                        // The reset button sits right under the alarms, aligned to the main
                        // buttons' end edge.
                        top.linkTo(alarms.bottom)
                        end.linkTo(mainButtons.end)
                    }
                ) {
                    Buttons.BlockTextButtonPrimary(
                        modifier = Modifier.testTagIfDebug("reading_reset_alarms_button"),
                        text = stringResource(StringIds.reset_alarms),
                        containerColor = MaterialTheme.colorScheme.error,
                        enabled = localIsRecording,
                        onClick = onResetAlarms
                    )
                }
            }
        }

        // Main buttons: save, skip, cancel, unlock and delete
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.constrainAs(mainButtons) {
                // Linking to the barrier instead of the alarms keeps the main buttons under
                // whichever of the alarms or the reset button reaches lower.
                top.linkTo(barrier)
            }
        ) {
            // Main action button
            when (buttonState.value) {
                // Skip, Save, SaveRevisit and SaveSurvey all dispatch the same RequestSave action;
                // only label and test tag differ.
                ButtonState.Skip -> SkipButton(formActionDispatch)
                ButtonState.Locked -> UnlockButton(formActionDispatch)
                ButtonState.Cancel -> CancelButton(formActionDispatch)
                ButtonState.Save -> SaveReadButton(formActionDispatch)
                ButtonState.SaveRevisit -> SaveRevisitButton(formActionDispatch)
                ButtonState.SaveSurvey -> SaveSurveyButton(formActionDispatch)
            }

            // Delete button, shown for skipped or manual reads
            val isSkipOrManual by remember { derivedStateOf { meterAttributes.value?.currentSavedReadType.let { it == CurrentSavedReadType.Skip || it == CurrentSavedReadType.Manual } } }
            // A null meterAttributes gives a null read type, which matches neither Skip nor
            // Manual, so no delete button is shown.
            if (isSkipOrManual) {
                // Spacers set the gap above and below the delete button.
                Spacer(modifier = Modifier.size(26.dp))
                DeleteReadButton(formActionDispatch)
                Spacer(modifier = Modifier.size(4.dp))
            }
        }
    }
}

/**
 * Same RequestSave action as SaveReadButton, with the save_revisit label.
 */
@Composable
fun SaveRevisitButton(formActionDispatch: IFormActionDispatch) {
    Buttons.SaveReadButton(
        text = stringResource(StringIds.save_revisit),
        modifier = Modifier.testTagIfDebug("reading_save_revisit_button"),
        onClick = { formActionDispatch.asynchronouslyDispatch(SyviVikAction.FormContentAction.RequestSave()) }
    )
}

@Composable
fun SaveReadButton(formActionDispatch: IFormActionDispatch) {
    Buttons.SaveReadButton(
        text = stringResource(StringIds.save_read),
        modifier = Modifier.testTagIfDebug("reading_save_button"),
        onClick = { formActionDispatch.asynchronouslyDispatch(SyviVikAction.FormContentAction.RequestSave()) }
    )
}

/**
 * Dispatches DeleteRead; only composed for saved reads of type Skip or Manual.
 */
@Composable
fun DeleteReadButton(formActionDispatch: IFormActionDispatch) {
    Buttons.DeleteButton(onClick = { formActionDispatch.asynchronouslyDispatch(SyviVikAction.FormContentAction.DeleteRead()) })
}

/**
 * Shows the survey_skip label but dispatches RequestSave and uses the same test tag as
 * SaveReadButton.
 */
@Composable
fun SaveSurveyButton(formActionDispatch: IFormActionDispatch) {
    Buttons.SaveReadButton(
        text = stringResource(StringIds.survey_skip),
        modifier = Modifier.testTagIfDebug("reading_save_button"),
        onClick = { formActionDispatch.asynchronouslyDispatch(SyviVikAction.FormContentAction.RequestSave()) }
    )
}

/**
 * Passes a separate testTag argument besides the debug test tag on the modifier.
 */
@Composable
fun SkipButton(formActionDispatch: IFormActionDispatch) {
    Buttons.SaveReadButton(
        modifier = Modifier.testTagIfDebug("reading_skip_button"),
        text = stringResource(StringIds.skip),
        onClick = { formActionDispatch.asynchronouslyDispatch(SyviVikAction.FormContentAction.RequestSave()) },
        testTag = "skip"
    )
}

/**
 * Dispatches RequestFormUnlock, a top-level action rather than a FormContentAction; shown when the
 * state is Locked.
 */
@Composable
fun UnlockButton(formActionDispatch: IFormActionDispatch) {
    Buttons.SaveReadButton(
        modifier = Modifier.testTagIfDebug("reading_unlock_button"),
        text = stringResource(StringIds.unlock),
        onClick = { formActionDispatch.asynchronouslyDispatch(RequestFormUnlock) }
    )
}

/**
 * Dispatches CancelRadioRead, shown when the state is Cancel.
 */
@Composable
fun CancelButton(formActionDispatch: IFormActionDispatch) {
    Buttons.SaveReadButton(
        text = stringResource(StringIds.cancel),
        modifier = Modifier.testTagIfDebug("reading_cancel_button"),
        onClick = { formActionDispatch.asynchronouslyDispatch(CancelRadioRead) }
    )
}
