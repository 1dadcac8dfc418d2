/*
 * Renders the meter actions block of the form: an optional clock drift row with an update-clock
 * button and a result line, followed by one yes/no/unable-to-verify radio group per boolean meter
 * action. MeterActions reads the clock drift data and the action list as state, and composes the
 * inner section only when one of them has content. It passes the same State objects down rather
 * than collecting them again. The clock button dispatches a configure-date-time action
 * asynchronously, while radio answers are written synchronously by action id. Whether the controls
 * are enabled depends on the submission status.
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
import androidx.compose.runtime.State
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
import com.norvezo.syvivik.state.MeterActionsState
import com.norvezo.syvivik.state.SubmissionStatus
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import resources.R
import app.ids.StringIds

/**
 * Stateless holder; MeterActions is its only non-private composable.
 */
internal object MeterActionsSection {
    /**
     * Gate composable: when there is neither a displayed clock drift row nor any boolean action,
     * nothing is composed, not even the header text.
     */
    @Composable
    fun MeterActions(syviVikContent: SyviVikState, formActionDispatch: IFormActionDispatch) {
        val clockDriftState = syviVikContent.collectClockDriftMeterActionAsState()
        val meterActionsState = syviVikContent.collectBooleanMeterActionsAsState()
        // With remember and derivedStateOf, this scope recomposes only when the visibility result
        // flips. For example, a title change while display stays true leaves it unchanged.
        val isMeterActionsVisible = remember {
            derivedStateOf {
                // Visible while the clock drift action is displayed, or whenever the meter
                // actions are non-empty.
                clockDriftState.value.display || meterActionsState.value.isNotEmpty()
            }
        }
        // The State holders themselves are passed down, so the inner composable reads their
        // current values and reacts to later updates without collecting again.
        if (isMeterActionsVisible.value) {
            MeterActionsSectionInner(
                syviVikContent,
                clockDriftState,
                meterActionsState,
                formActionDispatch
            )
        }
    }

    /**
     * Called only from MeterActions, and so only while the visibility check above holds.
     */
    @Composable
    private fun MeterActionsSectionInner(
        syviVikContent: SyviVikState,
        clockDriftState: State<MeterActionsState.ClockdriftData>,
        meterActionsState: State<List<MeterActionsState.BooleanMeterAction>>,
        formActionDispatch: IFormActionDispatch
    ) {
        // Read through delegation, so any change to the error text recomposes this scope.
        val meterActionsErrorText by syviVikContent.collectMeterActionsErrorAsState()
        // Kept as a State holder and read only inside the derived state below.
        val submissionStatus = syviVikContent.observeSubmissionStatusAsState()

        // True for every status except SubmissionLocked. It sets the enabled flag of the clock
        // button and of every radio button, so those controls are disabled only while submission
        // is locked.
        val inProgress = remember {
            derivedStateOf { submissionStatus.value != SubmissionStatus.SubmissionLocked }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .debugSemantics(function = { addSemanticsKey(SemanticsKeys.MeterActionsSection) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(StringIds.actions),
                color = colorResource(R.color.sub_information),
                fontSize = 15.sp
            )

            // Each clock drift field gets its own derived state, so a reader recomposes only when
            // the value it reads changes. For example, a message update does not invalidate the
            // display check.
            val showMeterAction = remember {
                derivedStateOf { clockDriftState.value.display }
            }
            val leftMessage = remember {
                derivedStateOf { clockDriftState.value.title }
            }
            val rightMessage = remember {
                derivedStateOf { clockDriftState.value.message }
            }
            val clockConfigurationSucceeded = remember {
                derivedStateOf { clockDriftState.value.successOrError }
            }

            if (showMeterAction.value) {
                PrimitiveLabels.LabelValue(label = leftMessage.value, value = rightMessage.value)

                // successOrError has three states: null means no configuration result, true means
                // success and false means failure.
                val isConfigured = clockConfigurationSucceeded.value
                // The button shows for null and for false, so the clock can be updated at first
                // and again after a failure. It disappears once configuration has succeeded.
                if (isConfigured != true) {
                    val enabled = inProgress.value
                    // Dispatches asynchronously, passing the mid from the form constants.
                    Buttons.BlockTextButtonPrimary(
                        modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.IotClockdriftButton) }),
                        text = stringResource(StringIds.action_update_clock),
                        enabled = enabled,
                        onClick = {
                            formActionDispatch.asynchronouslyDispatch(
                                SyviVikAction.FormContentAction.ConfigureDateTime(syviVikContent.syviVikConstants.mid)
                            )
                        }
                    )
                }

                // The result line follows the same three states. Null draws nothing, so only the
                // button is visible before any attempt.
                when (clockConfigurationSucceeded.value) {
                    // Success uses a fixed green color, while the failure branch takes the theme's
                    // error color.
                    true -> Text(
                        modifier = Modifier.padding(5.dp),
                        color = Color(0xFF558B2F),
                        text = stringResource(StringIds.success_config)
                    )
                    false -> Text(
                        modifier = Modifier.padding(5.dp),
                        color = MaterialTheme.colorScheme.error,
                        text = stringResource(StringIds.error_config)
                    )
                    null -> {}
                }
            }

            // One block per boolean meter action, in list order. With an empty list nothing is
            // drawn here, and the section is visible only because of the clock drift row.
            meterActionsState.value.forEach { meterAction ->
                Column(
                    modifier = Modifier.padding(end = 8.dp, bottom = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = meterAction.title,
                        color = colorResource(R.color.meter_details_small_text),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(text = meterAction.message)

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                    ) {
                        // Shared by all three radio buttons of this action, so they are enabled or
                        // disabled together.
                        val enabled = inProgress.value
                        // Each radio is selected only when currentAnswer equals its option, so at
                        // most one of the three is selected. An answer matching none of them
                        // leaves all three unselected.
                        RadioButton(
                            selected = meterAction.currentAnswer == MeterActionsState.YesNoUnableToVerify.Yes,
                            onClick = {
                                formActionDispatch.synchronouslyModifyMeterActionAnswer(
                                    meterAction.actiondId, MeterActionsState.YesNoUnableToVerify.Yes
                                )
                            },
                            enabled = enabled,
                            modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerYes) })
                        )
                        Text(text = stringResource(StringIds.yes))

                        RadioButton(
                            selected = meterAction.currentAnswer == MeterActionsState.YesNoUnableToVerify.No,
                            onClick = {
                                formActionDispatch.synchronouslyModifyMeterActionAnswer(
                                    meterAction.actiondId, MeterActionsState.YesNoUnableToVerify.No
                                )
                            },
                            enabled = enabled,
                            modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerNo) })
                        )
                        Text(text = stringResource(StringIds.no))

                        RadioButton(
                            selected = meterAction.currentAnswer == MeterActionsState.YesNoUnableToVerify.UnableToVerify,
                            onClick = {
                                formActionDispatch.synchronouslyModifyMeterActionAnswer(
                                    meterAction.actiondId, MeterActionsState.YesNoUnableToVerify.UnableToVerify
                                )
                            },
                            enabled = enabled,
                            modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerUnableToVerify) })
                        )
                        Text(text = stringResource(StringIds.unable_to_verify))
                    }
                }

                PrimitiveLabels.LargeErrorText(meterActionsErrorText)
            }
        }
    }
}
