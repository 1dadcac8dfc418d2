/*
 * Draws the group-skip dialog body: a summary line carrying the meter count, two radio rows for
 * SKIP_ALL and SKIP_CURRENT_METER, and a confirm button. The composable keeps no state of its own;
 * the caller owns both State objects and hears about taps through the callbacks. A radio mark
 * therefore moves only after the caller writes the new option into skipOptionState. The preview
 * wires it to locally remembered state with no-op callbacks.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.debugSemantics
import coreui.CoreUiBox
import app.ids.StringIds
import theme.LocalCoreUiTypography

/**
 * Confirming passes nothing back, so the caller must read the selection from its own
 * skipOptionState when onSubmit fires.
 */
@Composable
fun GroupSkipControlsContent(
    skipOptionState: State<SkipOption>,
    onGroupSkipOptionSelected: (SkipOption) -> Unit,
    onSubmit: () -> Unit,
    meterCountState: State<Int>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The count is passed as the format argument of the string resource, and reading
        // meterCountState.value here makes the summary recompose whenever the count changes.
        CoreText.BodyText(
            text = stringResource(StringIds.group_skip_dialog_summary, meterCountState.value),
            style = LocalCoreUiTypography.current.groupSkipSummaryTextStyle,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The whole row is clickable, so tapping the label selects the option just as tapping
            // the radio button does; both paths call the same callback.
            Row(
                modifier = Modifier
                    .clickable {
                        onGroupSkipOptionSelected.invoke(SkipOption.SKIP_ALL)
                    }.debugSemantics {
                        onClick(label = "Select Skip All") { true }
                    },
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each radio compares the shared state with its own option, so exactly one is
                // marked: with SKIP_CURRENT_METER in state, this one is off and the second row's
                // is on.
                RadioButton(
                    selected = skipOptionState.value == SkipOption.SKIP_ALL,
                    onClick = {
                        onGroupSkipOptionSelected.invoke(SkipOption.SKIP_ALL)
                    }
                )
                Text(text = stringResource(StringIds.skip_all))
            }
            Row(
                modifier = Modifier.clickable {
                    onGroupSkipOptionSelected.invoke(SkipOption.SKIP_CURRENT_METER)
                },
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = skipOptionState.value == SkipOption.SKIP_CURRENT_METER,
                    onClick = {
                        onGroupSkipOptionSelected.invoke(SkipOption.SKIP_CURRENT_METER)
                    }
                )
                Text(text = stringResource(StringIds.skip_current_meter))
            }
        }
        Column(
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // onSubmit is handed over as is, and the semantics block is left empty.
            Buttons.OutlinedButtonPrimary(
                text = stringResource(StringIds.confirm),
                semantics = {},
                onClick = onSubmit
            )
        }
    }
}

@Preview
@Composable
fun PreviewGroupSkipControls() {
    CoreUiBox(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(1.0f, 0.953f, 0.878f, 1.0f)),
    ) {
        // Starting at SKIP_CURRENT_METER with a count of 2 shows the second radio marked and the
        // summary formatted with 2; the no-op callbacks mean taps in the preview never change the
        // selection.
        val skipOptionState = remember { mutableStateOf(SkipOption.SKIP_CURRENT_METER) }
        val meterCountState = remember { mutableStateOf(2) }
        GroupSkipControlsContent(skipOptionState, {}, {}, meterCountState)
    }
}
