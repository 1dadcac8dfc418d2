/*
 * Renders the serial entry for a Norrivia Waveflow MIU as a scan button followed by one row of
 * three decimal inputs, one for each segment n5, n2 and n8. Each input's edits go through
 * MiuSerialFieldUpdater, which dispatches a copy of miuSerialData with that one segment replaced;
 * the new data then comes back in as miuSerialData on the next composition. Scanning goes through
 * an activity-result launcher built on BarcodeValueContract. Validation errors are collected from
 * newMiuState, narrowed through a derived state and shown under the matching segment.
 */
package com.norvezo.syvivik.activity.hardware

import ixlatix.BarcodeValueContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.reader.rdc.activity.composable.fields.LauncherAction
import com.norvezo.reader.bravarix.BravaRixStateSelector
import com.norvezo.syvivik.state.garralin.NewMiuState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.FormInput
import rensanor.MiuType

@Composable
fun NorriviaWaveflowMiuField(miuSerialData: MiuType.NorriviaWaveflow528Miu, garraLinDispatch: ConfigurationDispatcher, newMiuState: NewMiuState, norriviaIBarcodeScanningLauncher: IBarcodeScanningLauncher) {
    val barcodeValueContract = BarcodeValueContract(norriviaIBarcodeScanningLauncher)

    // The launcher's result callback hands each returned scan value to garraLinDispatch.
    val launcher = rememberLauncherForActivityResult(barcodeValueContract) {
        garraLinDispatch(it).asUpdateAction()
    }

    // Keyed on launcher, so the button keeps the same callback object across recompositions until
    // the launcher itself changes.
    val scanCallback = remember(launcher) { LauncherAction(launcher, 6) }
    ScanButton(scanCallback)

    val serialErrorState = newMiuState.collectMiuSerialErrorAsState()
    // Reading value below subscribes this composable to the derived result, so it recomposes when
    // that result changes rather than on every change of the raw error state.
    val serialErrorDerivedState = remember { derivedStateOf(BravaRixStateSelector(5, serialErrorState)) }
    val serialError = serialErrorDerivedState.value

    // The inner rows' weights of 3, 3 and 4 split the width 30/30/40 percent between n5, n2 and
    // n8.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {

        Row(
            modifier = Modifier.weight(3f).padding(end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Keys include miuSerialData so the updater captures the current values of all three
            // segments.
            val onValueChange = remember(garraLinDispatch, miuSerialData) { MiuSerialFieldUpdater(garraLinDispatch, miuSerialData, 0) }
            FormInput.DecimalInput(
                value = miuSerialData.n5,
                supportingText = "${miuSerialData.n5.length}/5",
                error = serialError?.n5Error ?: "",
                onValueChange = onValueChange
            )
        }

        Row(
            modifier = Modifier.weight(3f).padding(end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val onValueChange = remember(garraLinDispatch, miuSerialData) { MiuSerialFieldUpdater(garraLinDispatch, miuSerialData, 1) }
            FormInput.DecimalInput(
                value = miuSerialData.n2,
                supportingText = "${miuSerialData.n2.length}/2",
                error = serialError?.n2Error ?: "",
                onValueChange = onValueChange
            )
        }

        Row(
            modifier = Modifier.weight(4f).padding(end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Index 2 takes the updater's else branch, which writes n8.
            val onValueChange = remember(garraLinDispatch, miuSerialData) { MiuSerialFieldUpdater(garraLinDispatch, miuSerialData, 2) }
            FormInput.DecimalInput(
                value = miuSerialData.n8,
                supportingText = "${miuSerialData.n8.length}/8",
                error = serialError?.n8Error ?: "",
                onValueChange = onValueChange
            )
        }

    }
}
