/*
 * Renders the meter-reading form's actions section from SyviVikState, and only when there is a
 * clock-drift action or at least one yes/no action. The clock-drift action shows its title and
 * value, an update-clock button that calls onUpdateClock until success is true, and a result text
 * once success is known. Each yes/no action shows its title, its message and three radio buttons
 * that call onAnswer with the chosen answer. The selection comes from state, so it changes only
 * when the dispatcher updates that action. Every control is disabled while a submission is running
 * or when readOnly is true.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import colors.ColorIds
import com.norvezo.syvivik.state.MeterActionsState
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.theme.semantics.debugSemantics
import app.ids.StringIds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

object MeterActionsComposable {
    @Composable
    fun MeterActions(syviVikContent: SyviVikState, formActionDispatch: MeterReadingController, readOnly: Boolean) {
        val clockDriftMeterAction = syviVikContent.collectClockDriftMeterActionAsState()
        val yesNoMeterActions = syviVikContent.collectBooleanMeterActionsAsState()
        // Wrapping derivedStateOf in remember means this composable is invalidated only when the
        // visibility result flips. New emissions that keep the same outcome do not invalidate it.
        val shouldShowComposable by remember {
            derivedStateOf { clockDriftMeterAction.value != null || yesNoMeterActions.value.isNotEmpty() }
        }
        if (shouldShowComposable) {
            // These two are read only inside the visible branch, so they are not composed while
            // the section is hidden.
            val meterActionError = syviVikContent.collectMeterActionsErrorAsState()
            val isSubmissionInProgress = syviVikContent.observeSubmissionStatusAsState()
            // This is the inverse of the submission flag. Each control also ANDs it with
            // !readOnly, so both must allow input.
            val isComposableEnabled by remember { derivedStateOf { !isSubmissionInProgress.value } }

            Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp).debugSemantics { testTag = "meter_actions" }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(id = StringIds.actions),
                    color = colorResource(id = ColorIds.sub_information),
                    fontSize = 15.sp
                )

                // All four values come from the same clock-drift action. Each updates on its own,
                // and each triggers recomposition only when its own result changes.
                val shouldShowErrorCard by remember { derivedStateOf { clockDriftMeterAction.value != null } }
                val labelTitle by remember { derivedStateOf { clockDriftMeterAction.value?.title.orEmpty() } }
                val labelValue by remember { derivedStateOf { clockDriftMeterAction.value?.value.orEmpty() } }
                val success by remember { derivedStateOf { clockDriftMeterAction.value?.success } }
                if (shouldShowErrorCard) {
                    LabelValueComposable.LabelValue(labelTitle, labelValue)
                    // The button is shown for null (no result yet) and for false (failed). It is
                    // hidden once success becomes true, so a succeeded clock update cannot be sent
                    // again from here.
                    if (success != true)
                        Buttons.BlockTextButtonPrimary(
                            modifier = Modifier.debugSemantics { testTag = "meter_actions_button" },
                            text = stringResource(id = StringIds.action_update_clock),
                            enabled = isComposableEnabled && !readOnly,
                            onClick = { formActionDispatch.onUpdateClock(syviVikContent) })

                    // The match is exhaustive over the nullable Boolean. null draws nothing, so
                    // before any result only the label and the button appear.
                    when (success) {
                        true -> Text(
                            text = stringResource(id = StringIds.success_config),
                            modifier = Modifier.padding(5.dp),
                            color = Color(0xFF558B2F),
                        )

                        false -> Text(
                            text = stringResource(id = StringIds.error_config),
                            modifier = Modifier.padding(5.dp),
                            color = MaterialTheme.colorScheme.error
                        )

                        null -> {}
                    }
                }

                // Each yes/no action gets one column, drawn in list order.
                yesNoMeterActions.value.forEach {
                    Column(modifier = Modifier.padding(end = 8.dp, bottom = 5.dp),
                        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(text = it.title, color = colorResource(id = ColorIds.meter_details_small_text), fontSize = 11.sp,
                            fontWeight = FontWeight.Bold)
                        Text(text = it.message)
                        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            // Clicking does not select locally. selected is recomputed from
                            // currentAnswer, so a button stays unselected unless onAnswer leads to
                            // new state. For example, if currentAnswer is No and the user taps
                            // Yes, No stays selected until the updated action is emitted.
                            RadioButton(selected = it.currentAnswer == MeterActionsState.YesNoUnableToVerify.Yes,
                                onClick = { formActionDispatch.onAnswer(it, MeterActionsState.YesNoUnableToVerify.Yes) },
                                modifier = Modifier.debugSemantics { testTag = "meter_action_yes" }, enabled = isComposableEnabled && !readOnly)
                            Text(text = stringResource(id = StringIds.yes))

                            RadioButton(selected = it.currentAnswer == MeterActionsState.YesNoUnableToVerify.No,
                                onClick = { formActionDispatch.onAnswer(it, MeterActionsState.YesNoUnableToVerify.No)},
                                modifier = Modifier.debugSemantics { testTag = "meter_action_no" }, enabled = isComposableEnabled && !readOnly)
                            Text(text = stringResource(id = StringIds.no))

                            RadioButton(selected = it.currentAnswer == MeterActionsState.YesNoUnableToVerify.UnableToVerify,
                                onClick = { formActionDispatch.onAnswer(it, MeterActionsState.YesNoUnableToVerify.UnableToVerify) },
                                modifier = Modifier.debugSemantics { testTag = "meter_action_unable_to_verify" }, enabled = isComposableEnabled && !readOnly)
                            Text(text = stringResource(id = StringIds.unable_to_verify))
                        }
                    }
                    // This call sits inside the loop, so the shared error value is drawn once
                    // under every yes/no action. With three actions, the same text appears three
                    // times.
                    Labels.LargeErrorText(meterActionError.value)
                }
            }
        }
    }
}
