/*
 * Builds the hardware change screen in Compose: a scrolling upper column with the MIU operation
 * form, the new meter form and the signature pad sits above a fixed save section. Every button and
 * sub-form reports user choices by dispatching actions through the shared ConfigurationDispatcher
 * rather than changing state itself. The save section watches the new MIU number and offers the
 * wireless and paper replacement buttons only for DestroyedMiu with a non-blank number. In
 * portrait, the section's height weight springs between two values as those buttons appear.
 */
package com.norvezo.syvivik.activity

import android.content.res.Configuration

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.norvezo.syvivik.activity.hardware.MiuOperationForm
import com.norvezo.syvivik.activity.hardware.NewMeterAdhocForm
import com.norvezo.syvivik.activity.hardware.NewMeterForm
import com.norvezo.syvivik.state.garralin.GarraLinState2
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.theme.semantics.debugSemantics

import java.text.DecimalFormatSymbols

import app.ids.StringIds

/**
 * Reading replacementEnabled.value during composition makes this recompose whenever the derived
 * flag flips, swapping the two replacement buttons for the single save button or back.
 */
@Composable
fun HardwareButtonContent(replacementEnabled: State<Boolean>, dispatcher: ConfigurationDispatcher) = if (replacementEnabled.value) {
    Buttons.BlockTextButtonPrimary(
        modifier = Modifier.debugSemantics {
            stableTestTag(SyviVikTestTags.SUBMIT_REPLACE)
        },
        text = stringResource(StringIds.wireless_replacement),
        onClick = { dispatcher.dispatchAction(GarraLinAction.ReplaceWithWireless) }
    )
    // The secondary container colour sets the paper process apart from the wireless replacement
    // button above it.
    Buttons.BlockTextButtonPrimary(
        modifier = Modifier.debugSemantics { stableTestTag(SyviVikTestTags.SUBMIT_GO_PAPER) },
        text = stringResource(StringIds.manual_replacement),
        onClick = { dispatcher.dispatchAction(GarraLinAction.StartPaperProcess) },
        containerColor = MaterialTheme.colorScheme.secondary
    )
} else {
    Buttons.BlockTextButtonPrimary(
        modifier = Modifier.debugSemantics { stableTestTag(SyviVikTestTags.SUBMIT_NO) },
        text = stringResource(StringIds.save),
        onClick = { dispatcher.dispatchAction(GarraLinAction.Save) }
    )
}

@Composable
fun HardwareChangeForm(
    state: GarraLinState2,
    dispatcher: ConfigurationDispatcher,
    symbols: DecimalFormatSymbols
) = Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
    // Weight splits height with the save section in proportion. For example, in portrait without
    // replacement, 0.8 against 0.12 gives this column about 87% of the screen.
    Column(modifier = Modifier
        .fillMaxSize()
        .weight(0.8f)
        .verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {

        val newMiuState = state.newMiuState
        val garraLinType = state.garraLinType

        MiuOperationForm(newMiuState, dispatcher, garraLinType, symbols)

        // Meter forms appear only when newMeterState is non-null. Both variants share the barcode
        // launcher held by newMiuState.
        state.newMeterState?.let {
            if (state.garraLinType == GarraLinType.Adhoc) {
                NewMeterAdhocForm(
                    it,
                    dispatcher,
                    state.newMiuState.bridetraMiuBarcodeLauncher
                )
            } else if (state.garraLinType != GarraLinType.Adhoc) {
                // Non-Adhoc types also pass garraLinType on so the form can vary by type.
                NewMeterForm(it, dispatcher, state.newMiuState.bridetraMiuBarcodeLauncher, state.garraLinType)
            }
        }

        // Adhoc changes skip the signature pad entirely.
        if (state.garraLinType != GarraLinType.Adhoc) {
            HardwareChangeSignaturePad(state, dispatcher)
        }
    }

    // The save section sits outside the scrolling column, so its buttons stay on screen however
    // long the form grows.
    SaveSection(dispatcher, state)
}

@Composable
fun ColumnScope.SaveSection(
    dispatcher: ConfigurationDispatcher,
    state: GarraLinState2
) {
    val newMiuNumber = state.newMiuState.collectNewMiuNumberAsState()
    val garraLinType = state.garraLinType
    // remember has no keys, so the garraLinType compared here is the one from the first
    // composition. The derived value updates when newMiuNumber changes.
    val replacementEnabled = remember {
        derivedStateOf { newMiuNumber.value.isNotBlank() && garraLinType == GarraLinType.DestroyedMiu }
    }
    val orientation = LocalConfiguration.current.orientation
    val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
    // Portrait starts at 0.12 and targets 0.24 once replacement is offered. Landscape stays at
    // 0.25.
    val defaultWeight = if (isPortrait) 0.12f else 0.25f
    // In portrait the section grows to fit the second button when replacement is offered
    val weight by animateFloatAsState(
        targetValue = if (replacementEnabled.value && isPortrait) defaultWeight * 2 else defaultWeight,
        animationSpec = spring(dampingRatio = 0.5f),
        label = ""
    )
    // Only portrait stacks the buttons vertically and applies the animated weight. Landscape lays
    // them side by side at the fixed default weight.
    if (isPortrait) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight)
                .border(1.dp, MaterialTheme.colorScheme.primary)
                .debugSemantics {
                    testTag = SyviVikTestTags.SUBMIT_SECTION
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
        ) { HardwareButtonContent(replacementEnabled, dispatcher) }
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(defaultWeight)
                .border(1.dp, MaterialTheme.colorScheme.primary)
                .debugSemantics {
                    testTag = SyviVikTestTags.SUBMIT_SECTION
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) { HardwareButtonContent(replacementEnabled, dispatcher) }
    }
}
