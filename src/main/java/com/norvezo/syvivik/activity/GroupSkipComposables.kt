/*
 * Builds the Compose UI for choosing how to skip a group: a map view and a control panel with a
 * summary line, two radio rows and a confirm button. GroupSkipControlsContent keeps no state of
 * its own. The selected option and the meter count come in as State objects, and changes go out
 * through callbacks, so the caller owns and updates the state. PreviewGroupSkipControls shows this
 * wiring with locally remembered state.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import android.content.Context
import androidx.compose.ui.unit.dp
import com.norvezo.domain.MapPreferences
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.debugSemantics
import coreui.CoreUiBox
import theme.LocalCoreUiTypography
import app.ids.StringIds

/**
 * Draws the controls on a tinted full-size box, starting with 505 meters and SKIP_ALL selected.
 * The selection callback writes straight into the remembered state, so a tap moves the radio mark.
 * Submit does nothing here.
 */
@Composable
internal fun PreviewGroupSkipControls() {
    CoreUiBox(
        Modifier
            .fillMaxSize()
            .background(Color(1.0f, 0.953f, 0.878f, 1.0f))
    ) {
        val meterCountState = remember { mutableIntStateOf(505) }
        val skipOptionState = remember { mutableStateOf(SkipOption.SKIP_ALL) }
        GroupSkipControlsContent(skipOptionState, { skipOptionState.value = it }, {  }, meterCountState)
    }
}

/**
 * Shows the map view with preferences and a MapboxMapReference. The reference is remembered, so
 * recomposition reuses the same one instead of creating a new one.
 */
@Composable
internal fun GroupSkipMapContent(preferences: MapPreferences, skip: OptionalAction.GroupSkip?, context: Context) {
    val reference = remember { MapboxMapReference.create() }
    Maps.AndroidMapView(preferences, reference, false)

    LaunchedEffect(skip) {
    }
}

/**
 * Stateless control panel: it only reads the two State values and reports taps through the
 * callbacks.
 */
@Composable
internal fun GroupSkipControlsContent(
    skipOptionState: State<SkipOption>,
    onGroupSkipOptionSelected: (SkipOption) -> Unit,
    onSubmit: () -> Unit,
    meterCountState: State<Int>,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(28.dp),
        Arrangement.Top,
        Alignment.Start,
    ) {
        CoreText.BodyText(
            style = LocalCoreUiTypography.current.groupSkipSummaryTextStyle,
            text = stringResource(id = StringIds.group_skip_dialog_summary, meterCountState.value)
        )
        val columnModifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp)
        Column(columnModifier, Arrangement.spacedBy(4.dp), Alignment.Start) {
            // The whole row is clickable, so a tap on the label selects the option just as a tap
            // on the radio button does. Both paths call the same callback with SKIP_ALL.
            Row(Modifier.clickable { onGroupSkipOptionSelected(SkipOption.SKIP_ALL) }.debugSemantics(properties = {}), Arrangement.spacedBy(12.dp, Alignment.Start), Alignment.CenterVertically) {
                // A radio button is checked only when the state equals its option. Because the
                // state holds one SkipOption, at most one of the two rows shows as selected.
                RadioButton(skipOptionState.value == SkipOption.SKIP_ALL, { onGroupSkipOptionSelected(SkipOption.SKIP_ALL) })
                Text(stringResource(id = StringIds.skip_all))
            }

            // Mirrors the SKIP_ALL row for SKIP_CURRENT_METER; only the first row carries
            // debugSemantics.
            Row(Modifier.clickable { onGroupSkipOptionSelected(SkipOption.SKIP_CURRENT_METER) }, Arrangement.spacedBy(12.dp, Alignment.Start), Alignment.CenterVertically) {
                RadioButton(skipOptionState.value == SkipOption.SKIP_CURRENT_METER, { onGroupSkipOptionSelected(SkipOption.SKIP_CURRENT_METER) })
                Text(stringResource(id = StringIds.skip_current_meter))
            }
        }

        Column(Modifier.padding(top = 14.dp).fillMaxWidth(), Arrangement.Top, Alignment.CenterHorizontally) {
            // onSubmit receives no argument, so the caller must read the chosen option from the
            // state it passed in.
            Buttons.OutlinedButtonPrimary(
                text = stringResource(id = StringIds.confirm),
                onClick = onSubmit
            )
        }
    }
}
