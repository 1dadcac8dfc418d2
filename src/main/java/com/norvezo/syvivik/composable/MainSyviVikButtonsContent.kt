/*
 * Lays out a ConstraintLayout button area with a red list of alarm titles and a reset button
 * beside it, and below them a column with one action button chosen by the button state and an
 * optional delete button. Each call of invoke marks the content as composed, clears the scope's
 * constraints, and emits the children with new constraints. A side effect then turns those
 * constraints into a set for start, end or the channel, which are shared with the caller.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.images.Images
import com.norvezo.ui.theme.semantics.debugSemantics
import icons.Drawables
import kotlinx.coroutines.channels.Channel
import strings.Strings
import theme.LocalCoreUiTypography

class MainSyviVikButtonsContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val buttonState: State<ButtonState>,
    private val formActionDispatch: SyviVikDispatcher,
    private val lastSuccessfulReadState: State<LastSuccessfulReadState?>,
    private val meterAttributes: State<MeterAttributes?>,
) {
    @Composable
    operator fun invoke() {
        // The tracker is written on every composition so that anything reading this state sees
        // that the content ran again.
        contentTracker.value = Unit
        // Only an Unknown source is changed, so a source that was already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the constraints from the previous composition so the set captured by the side
        // effect holds only this pass's constraints.
        scope.reset()
        with(scope) {
            val (saveButton, alarms, resetButton) = createRefs()
            // Reading the state inside derivedStateOf means readers recompose only when the alarm
            // list changes, not on every update of the read state.
            val alarmReferences = remember {
                derivedStateOf { lastSuccessfulReadState.value?.alarms.orEmpty() }
            }
            // The save column is linked to this barrier, so it starts below whichever is lower,
            // the alarm list or the reset button.
            val barrier = createBottomBarrier(resetButton, alarms)
            // Only the Locked state disables the reset button.
            val enabled = buttonState.value != ButtonState.Locked
            // Remembered per dispatcher, so the button gets the same lambda across recompositions
            // until the dispatcher changes.
            val onResetAlarms: () -> Unit = remember(formActionDispatch) {
                { formActionDispatch.resetAlarms() }
            }
            val showResetButton = remember {
                derivedStateOf { alarmReferences.value.isNotEmpty() }
            }
            // The alarm list lines up with the reset button when it is shown
            val alarmsAnchor = if (showResetButton.value) resetButton else saveButton
            if (alarmReferences.value.isNotEmpty()) {
                Column(
                    modifier = Modifier.constrainAs(alarms) {
                        top.linkTo(parent.top)
                        start.linkTo(saveButton.start)
                        // When alarms are present the anchor is the reset button, whose end is
                        // linked to the save column's end, so the list spans the full width of
                        // that column.
                        end.linkTo(alarmsAnchor.end)
                    },
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each alarm gets one row with an error-colored icon and its title, and the
                    // title is also used as the row's test tag.
                    for (reference in alarmReferences.value) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Images.IconAny(
                                Modifier.size(20.dp),
                                Drawables.alarm,
                                MaterialTheme.colorScheme.error,
                            )
                            Text(
                                reference.title,
                                Modifier.padding(vertical = 3.dp).debugSemantics {
                                    testTag = reference.title
                                },
                                MaterialTheme.colorScheme.error,
                                style = LocalCoreUiTypography.current.mainButtonSectionAlarmsTextStyle,
                            )
                        }
                    }
                }
                if (showResetButton.value) {
                    Row(
                        modifier = Modifier.constrainAs(resetButton) {
                            // Pinning the top to the alarm list and the end to the save column
                            // places the button at the top right, level with the first alarm.
                            top.linkTo(alarms.top)
                            end.linkTo(saveButton.end)
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Buttons.BlockTextButtonPrimary(
                            modifier = Modifier.debugSemantics { testTag = "resetAlarmsButton" },
                            text = stringResource(Strings.reset_alarms),
                            color = MaterialTheme.colorScheme.error,
                            enabled = enabled,
                            onClick = onResetAlarms,
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.constrainAs(saveButton) {
                    top.linkTo(barrier)
                },
            ) {
                // One action button is chosen per state, and Locked shows the unlock button while
                // the reset button above is disabled.
                when (buttonState.value) {
                    ButtonState.Save -> SaveReadButton(formActionDispatch)
                    ButtonState.Skip -> SkipButton(formActionDispatch)
                    ButtonState.SaveRevisit -> SaveRevisitButton(formActionDispatch)
                    ButtonState.SaveSurvey -> SaveSurveyButton(formActionDispatch)
                    ButtonState.Locked -> UnlockButton(formActionDispatch)
                    ButtonState.Cancel -> CancelButton(formActionDispatch)
                }
                // This is true only when attributes are present and canDeleteRead is true, so null
                // attributes hide the delete button.
                val showDeleteButton = remember {
                    derivedStateOf { meterAttributes.value?.canDeleteRead == true }
                }
                if (showDeleteButton.value) {
                    // The spacers leave 26 dp above the delete button and 4 dp below it.
                    Spacer(Modifier.size(26.dp))
                    DeleteReadButton(formActionDispatch)
                    Spacer(Modifier.size(4.dp))
                }
            }
        }
        // SideEffect runs after each successful composition, so the constraints captured are the
        // ones just built, and the callback is remembered per scope and channel.
        SideEffect(
            remember(scope, channel) {
                MainSyviVikButtonsSideEffect(scope, start, end, channel)
            }
        )
    }
}
