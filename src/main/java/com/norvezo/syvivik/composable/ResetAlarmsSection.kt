/*
 * Places a list of alarms and an optional reset button inside a parent ConstraintLayout, relative
 * to a main button the caller has already laid out. Alarms come in as a State, so the section
 * recomposes when the list changes, and an empty list places nothing at all. Each alarm is drawn
 * as an error-tinted icon next to its title. The reset button appears only when at least one alarm
 * can be reset, and its clicks go to the caller's callback.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.norvezo.domain.AlarmReference
import com.norvezo.reader.resources.R as RR
import com.norvezo.ui.R
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.primitives.images.CoreIcons
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics

@Composable
fun ConstraintLayoutScope.ResetAlarmsSection(
    alarms: State<List<AlarmReference>>,
    enabled: Boolean,
    mainButtonSection: ConstrainedLayoutReference,
    alarmItemSection: ConstrainedLayoutReference,
    resetAlarmsButtonSection: ConstrainedLayoutReference,
    onResetAlarmsRequest: () -> Unit,
) {
    // The barrier follows the topmost of the reset button and main button, so the alarm column
    // ends 12dp above both of them.
    val bottomBarrierAnchor = createTopBarrier(resetAlarmsButtonSection, mainButtonSection)

    if (alarms.value.isNotEmpty()) {
        Column(
            modifier = Modifier.constrainAs(alarmItemSection) {
                bottom.linkTo(bottomBarrierAnchor, margin = 12.dp)
                // Pinned between the parent top and the barrier, the column is limited to that
                // space, and preferredWrapContent lets it shrink when the space is too small.
                top.linkTo(parent.top, margin = 8.dp)
                start.linkTo(mainButtonSection.start)
                width = Dimension.preferredWrapContent
            },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            alarms.value.forEach { alarm ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CoreIcons.IconAny(
                        modifier = Modifier.size(18.dp),
                        id = R.drawable.alarm,
                        tint = MaterialTheme.colorScheme.error,
                    )
                    Labels.LabelLarge(
                        modifier = Modifier.debugSemantics {
                            addSemanticsKeyValue(
                                key = SemanticsKeys.ResetAlarmLabel,
                                value = alarm.name
                            )
                        },
                        text = alarm.title,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }
        }

        // derivedStateOf re-reads alarms.value when the list changes, but this scope only
        // recomposes when the boolean flips. For example, [a(canReset=false), b(canReset=true)]
        // gives true, and removing b gives false.
        val canDisplayResetButton = remember {
            derivedStateOf { alarms.value.any { it.canReset } }
        }
        if (canDisplayResetButton.value) {
            Row(
                modifier = Modifier.constrainAs(resetAlarmsButtonSection) {
                    // The button sits 12dp below the alarm column and 12dp above the main button,
                    // centred horizontally on the main button.
                    top.linkTo(alarmItemSection.bottom, margin = 12.dp)
                    bottom.linkTo(mainButtonSection.top, margin = 12.dp)
                    centerHorizontallyTo(mainButtonSection)
                    width = Dimension.preferredWrapContent
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // enabled only decides whether clicks are accepted; whether the button is shown
                // depends on canReset.
                Buttons.BlockTextButtonPrimary(
                    modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.ResetAlarmsButton) }),
                    text = stringResource(RR.string.reset_alarms),
                    containerColor = MaterialTheme.colorScheme.error,
                    enabled = enabled,
                    onClick = onResetAlarmsRequest,
                )
            }
        }
    }
}
