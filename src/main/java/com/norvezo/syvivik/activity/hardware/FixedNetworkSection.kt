/*
 * Renders the fixed-network MIU form as a scan button, a serial field and a manual index field,
 * and sends every edit to the configuration dispatcher instead of holding local state. The scan
 * contract wraps a launcher taken from the new-MIU state, and its result is dispatched as a serial
 * update flagged as coming from a barcode. The shown serial comes from the miuData parameter,
 * while the index is collected from newMiuState.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.state.garralin.NewMiuState2
import com.norvezo.syvivik.viewmodel.configuration.UpdateManualIndex
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.FormInput
import app.launch.contracts.PrintedBarcodeContract
import app.ids.StringIds
import app.miu.MiuSpec
import app.miu.MiuValidationResult
import java.text.DecimalFormatSymbols

@Composable
fun FixedNetworkSection(
    miuData: MiuSpec.FixedNetworkMiu,
    newMiuState: NewMiuState2,
    decimalFormatSymbols: DecimalFormatSymbols,
    garraLinDispatch: ConfigurationDispatcher,
    miuErrorState: MiuValidationResult.SingleTextMiuValidationResult?,
) {
    // The contract object is constructed again on each recomposition, wrapping whichever launcher
    // newMiuState holds.
    val fixedNetworkMiuBarcodeLauncher =
        PrintedBarcodeContract(newMiuState.fixedNetworkMiuBarcodeLauncher)
    // The whole scanned barcode becomes the serial in a freshly built FixedNetworkMiu, rather than
    // a copy of miuData as in the manual edit below.
    val miuDataResult = rememberLauncherForActivityResult(
        contract = fixedNetworkMiuBarcodeLauncher,
        onResult = { barcode -> garraLinDispatch.dispatch(UpdateMiuSerial(MiuSpec.FixedNetworkMiu(barcode), fromBarcodeResult = true)) },
    )
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        ScanButton(
            onClick = { miuDataResult.launch(Unit) },
        )
        // A null validation result is passed as an empty error string; each keystroke dispatches a
        // copy of miuData with only the serial replaced.
        FormInput.SerialNumberInput(
            value = miuData.miu,
            label = stringResource(id = StringIds.miu_serial),
            error = miuErrorState?.error ?: "",
            onValueChange = { garraLinDispatch.dispatch(UpdateMiuSerial(miuData.copy(miu = it))) }
        )
        Space.FormDelineationSpace()
        // The index is read by delegation from collected state, so this section recomposes when it
        // changes, while the serial arrives only as a parameter.
        val manualIndex by newMiuState.collectManualIndexAsState()
        FormInput.DecimalInput(
            value = manualIndex,
            label = stringResource(id = StringIds.index),
            symbols = decimalFormatSymbols,
            onValueChange = { garraLinDispatch.dispatch(UpdateManualIndex(it)) }
        )
    }
}
