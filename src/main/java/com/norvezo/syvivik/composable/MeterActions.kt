/*
 * Renders the meter actions part of a form from state collected off SyviVikState: an optional
 * clock drift row with an update button and result text, then one yes/no/unable-to-verify radio
 * group per boolean action. User input goes out through IFormActionDispatch. The clock update is
 * dispatched asynchronously with the constants' mid, while each radio choice is sent synchronously
 * with the action's id and the chosen answer. Every control is disabled while the submission
 * status is SubmissionLocked. Nothing is drawn when the clock drift entry is not displayed and the
 * boolean action list is empty.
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvezo.reader.resources.R
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.state.MeterActionsState
import com.norvezo.syvivik.state.SubmissionStatus
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * Holds the composable as a member, so callers reach it as MeterActions.MeterActions.
 */
object MeterActions {

    @Composable
    fun MeterActions(
        syviVikContent: SyviVikState,
        formActionDispatch: IFormActionDispatch
    ) {

            // Both collected states are read inside derivedStateOf lambdas below, so changes to
            // them recompute the derived values without new remember keys.
            val clockDriftState = syviVikContent.collectClockDriftMeterActionAsState()
            // The list's isEmpty() result decides visibility together with the clock drift display
            // flag.
            val booleanActionsState = syviVikContent.collectBooleanMeterActionsAsState()
            // Section is shown when the clock drift action is displayed or any boolean action exists
            val showSection by remember { derivedStateOf { clockDriftState.value?.display == true || booleanActionsState.value.isEmpty().not() } }
            if (showSection) {
                // Collected only once the section is visible, so no error state is observed while
                // the section is hidden.
                val actionsErrorState = syviVikContent.collectMeterActionsErrorAsState()

                val submissionStatus = syviVikContent.observeSubmissionStatusAsState()
                // Only SubmissionLocked turns controls off; any other status, including one not
                // yet submitted, leaves them enabled.
                val controlsEnabled by remember {
                    derivedStateOf { submissionStatus.value != SubmissionStatus.SubmissionLocked }
                }

                // The start padding indents the whole section, and the
                // SemanticsMeterActionsSection key is attached through debugSemantics.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).debugSemantics(function = {
                        addSemanticsKey(SemanticsKeys.MeterActionsSection)
                    }),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The heading text comes from the shared reader resources R, while its color
                    // uses this module's own R.
                    val title =
                        stringResource(id = R.string.actions)
                    Text(
                        text = title,
                        color = colorResource(id = com.norvezo.syvivik.R.color.sub_information),
                        fontSize = 15.sp
                    )
                    // Each field is derived separately, and a null clock drift state falls back to
                    // hidden, an empty title and message, and a null result. For example, a null
                    // state gives display false, so the whole clock block is skipped.
                    val display by remember { derivedStateOf { clockDriftState.value?.display == true } }
                    val clockDriftTitle by remember { derivedStateOf { clockDriftState.value?.title ?: "" } }
                    val message by remember { derivedStateOf { clockDriftState.value?.message ?: "" } }
                    val successOrError by remember { derivedStateOf { clockDriftState.value?.successOrError } }
                    // Only the clock drift block depends on display; the boolean actions below
                    // render either way.
                    if (display) {
                        SyviVikDetails.LabelValue(label = clockDriftTitle, message)
                        // The button shows when the result is null or false, so after a failed
                        // configuration it stays available for a retry. It disappears only once
                        // the result is true.
                        if (successOrError != true) {
                            Buttons.BlockTextButtonPrimary(
                                modifier = Modifier.debugSemantics(function = {
                                    addSemanticsKey(SemanticsKeys.IotClockdriftButton)
                                }),
                                text = stringResource(id = R.string.action_update_clock),
                                enabled = controlsEnabled,
                            ) {
                                // Sends the meter's mid from syviVikConstants without waiting. The
                                // outcome reaches this UI later as a new successOrError value in
                                // the collected state.
                                formActionDispatch.asynchronouslyDispatch(
                                    SyviVikAction.FormContentAction.ConfigureDateTime(
                                        syviVikContent.syviVikConstants.mid
                                    )
                                )
                            }
                        }
                        // The result reads as a tri-state. True shows the success text in a fixed
                        // green, false shows the error text in the theme's error color, and null
                        // shows neither. For example, null shows the button with no message, and
                        // false shows both the button and the error text.
                        if (successOrError == true) {
                            Text(
                                text = stringResource(id = R.string.success_config),
                                modifier = Modifier.padding(5.dp),
                                color = Color(0xFF558B2F)
                            )
                        } else if (successOrError == false) {
                            Text(
                                text = stringResource(id = R.string.error_config),
                                modifier = Modifier.padding(5.dp),
                                color = MaterialTheme.colorScheme.error
                            )
                        }
                    }
                    // Reads the current list straight from the state on every recomposition. Each
                    // entry gets a title, a message and a row of three radio options.
                    booleanActionsState.value.forEach { meterAction ->
                        Column(
                            modifier = Modifier.padding(end = 8.dp, bottom = 5.dp),
                        ) {
                            // The title uses a small bold style in the meter_details_small_text
                            // color, which sets it apart from the plain message below.
                            Text(
                                text = meterAction.title,
                                color = colorResource(id = com.norvezo.syvivik.R.color.meter_details_small_text),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = meterAction.message
                            )
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Each button's selection comes from comparing currentAnswer with
                                // one enum value. The three values are exclusive, so at most one
                                // button is selected, and none is when currentAnswer matches none
                                // of them.
                                RadioButton(
                                    selected = meterAction.currentAnswer == MeterActionsState.YesNoUnableToVerify.Yes,
                                    onClick = {
                                        formActionDispatch.synchronouslyModifyMeterActionAnswer(
                                            meterAction.actiondId,
                                            MeterActionsState.YesNoUnableToVerify.Yes
                                        )
                                    },
                                    modifier = Modifier.debugSemantics(function = {
                                        addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerYes)
                                    }),
                                    enabled = controlsEnabled,
                                )
                                // The label is a separate Text placed next to the button.
                                Text(text = stringResource(id = R.string.yes))
                                // The same pattern as the Yes option, with its own semantics key.
                                RadioButton(
                                    selected = meterAction.currentAnswer == MeterActionsState.YesNoUnableToVerify.No,
                                    onClick = {
                                        formActionDispatch.synchronouslyModifyMeterActionAnswer(
                                            meterAction.actiondId,
                                            MeterActionsState.YesNoUnableToVerify.No
                                        )
                                    },
                                    modifier = Modifier.debugSemantics(function = {
                                        addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerNo)
                                    }),
                                    enabled = controlsEnabled,
                                )
                                Text(text = stringResource(id = R.string.no))
                                // The third option records that the answer could not be verified,
                                // which is a distinct answer from No.
                                RadioButton(
                                    selected = meterAction.currentAnswer == MeterActionsState.YesNoUnableToVerify.UnableToVerify,
                                    onClick = {
                                        formActionDispatch.synchronouslyModifyMeterActionAnswer(
                                            meterAction.actiondId,
                                            MeterActionsState.YesNoUnableToVerify.UnableToVerify
                                        )
                                    },
                                    modifier = Modifier.debugSemantics(function = {
                                        addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerUnableToVerify)
                                    }),
                                    enabled = controlsEnabled,
                                )
                                // This label closes the row of three options for the current
                                // action.
                                Text(text = stringResource(id = R.string.unable_to_verify))
                            }
                        }
                        Labels.LargeErrorText(text = actionsErrorState.value)
                    }
                }
            }
    }
}
