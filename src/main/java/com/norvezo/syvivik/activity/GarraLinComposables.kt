/*
 * Builds the hardware-change screen: a scrollable form area above a bordered save section whose
 * buttons dispatch SaveHardwareAttributeForm actions to a ConfigurationDispatcher.
 * HardwareChangeForm stacks the MIU form, a meter form picked by GarraLinType and, outside Adhoc,
 * a signature pad, then puts SaveSection below them in the same Column. SaveSection works out from
 * the new MIU number and the type whether to offer two replacement buttons or one Save button, and
 * HardwareButtonContent draws that choice. SaveSection extends ColumnScope and sizes itself by
 * weight, so it must be called inside a Column.
 */
package com.norvezo.syvivik.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.animation.core.Spring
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
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.R
import com.norvezo.syvivik.activity.hardware.MiuOperationForm
import com.norvezo.syvivik.activity.hardware.NewMeterAdhocForm
import com.norvezo.syvivik.activity.hardware.NewMeterForm
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.SaveHardwareAttributeForm
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.theme.semantics.debugSemantics
import java.text.DecimalFormatSymbols

/**
 * Reads showReplacement on each composition, so the buttons switch as soon as the derived state
 * flips.
 */
@Composable
fun HardwareButtonContent(
    showReplacement: State<Boolean>,
    viewModel: ConfigurationDispatcher
) {
    if (showReplacement.value) {
        Buttons.BlockTextButtonPrimary(
            modifier = Modifier.debugSemantics(properties = {}),
            text = stringResource(R.string.wireless_replacement),
            onClick = { viewModel.dispatch(SaveHardwareAttributeForm()) }
        )

        // Differs from the wireless button only in its secondary colour and the manualReplacement
        // = true flag on the dispatched form.
        Buttons.BlockTextButtonPrimary(
            modifier = Modifier.debugSemantics(properties = {}),
            text = stringResource(R.string.manual_replacement),
            containerColor = MaterialTheme.colorScheme.secondary,
            onClick = { viewModel.dispatch(SaveHardwareAttributeForm(manualReplacement = true)) }
        )
    } else {
        // Dispatches the same default form as the wireless replacement button; only the label
        // differs.
        Buttons.BlockTextButtonPrimary(
            modifier = Modifier.debugSemantics(properties = {}),
            text = stringResource(R.string.save),
            onClick = { viewModel.dispatch(SaveHardwareAttributeForm()) }
        )
    }
}

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun HardwareChangeForm(
    state: GarraLinState,
    viewModel: ConfigurationDispatcher,
    symbols: DecimalFormatSymbols
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 0.8 shares the outer Column's height with SaveSection's weight, e.g. 0.8 against
        // 0.12 gives the save area about 13 percent of the height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.8f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MiuOperationForm(
                newMiuState = state.newMiuState,
                garraLinDispatch = viewModel,
                garraLinType = state.garraLinType,
                decimalFormatSymbols = symbols
            )

            // With no new meter state, no meter form is shown at all.
            if (state.newMeterState != null) {
                // Adhoc gets the ad hoc meter form; every other type gets the standard form, which
                // also receives the type.
                if (state.garraLinType == GarraLinType.Adhoc) {
                    val newMeterState = state.newMeterState!!
                    NewMeterAdhocForm(newMeterState, viewModel, state.newMiuState.bridetraMiuBarcodeLauncher)
                } else if (state.garraLinType != GarraLinType.Adhoc) {
                    val newMeterState = state.newMeterState!!
                    NewMeterForm(newMeterState, viewModel, state.newMiuState.bridetraMiuBarcodeLauncher, state.garraLinType)
                }
            }

            // The signature pad shows for every type except Adhoc, matching the condition that
            // allows replacement buttons.
            if( state.garraLinType != GarraLinType.Adhoc) {
                HardwareChangeSignaturePad(state, viewModel)
            }
        }

        SaveSection(
            viewModel = viewModel,
            state = state
        )
    }

}

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun ColumnScope.SaveSection(
    viewModel: ConfigurationDispatcher,
    state: GarraLinState
) {
    // Held as State so the derived value below recomputes when the MIU number changes.
    val newMiuNumber = state.newMiuState.collectNewMiuNumberAsState()
    val garraLinType = state.garraLinType
    // Replacement buttons show only while the new MIU number prints blank and the type is not
    // Adhoc. Otherwise a single Save button shows.
    val showReplacement: State<Boolean> = remember {
        derivedStateOf {
            newMiuNumber.value.printMiu().isBlank() && garraLinType != GarraLinType.Adhoc
        }
    }
    // Read from LocalConfiguration, so rotating the device recomposes the section with the other
    // layout.
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    // Portrait starts at 0.12 and doubles to 0.24 while replacement buttons show, to fit two
    // stacked buttons; landscape stays at 0.25.
    val defaultStaticWeight = if (isPortrait) 0.12f else 0.25f
    // The spring animates the weight change, so the portrait section grows or shrinks with a
    // bounce rather than jumping.
    val weight by animateFloatAsState(
        targetValue = if (showReplacement.value && isPortrait) (defaultStaticWeight * 2f) else defaultStaticWeight,
        animationSpec = spring(Spring.DampingRatioMediumBouncy),
        label = ""
    )

    if (isPortrait) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight)
                .border(1.dp, MaterialTheme.colorScheme.primary)
                .debugSemantics(properties = {}),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            HardwareButtonContent(showReplacement, viewModel)
        }
    } else {
        // In landscape the buttons sit side by side, and the Row uses the fixed weight, since the
        // target never changes there.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(defaultStaticWeight)
                .border(1.dp, MaterialTheme.colorScheme.primary)
                .debugSemantics(properties = {}),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HardwareButtonContent(showReplacement, viewModel)
        }
    }
}
