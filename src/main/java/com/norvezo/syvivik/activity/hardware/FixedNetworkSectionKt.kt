/*
 * Builds the input block for a fixed-network MIU: a scan button, a serial-number field and a
 * decimal reading field, stacked and centred. A scan result, a typed serial number and a typed
 * reading each go to the dispatcher instead of changing anything here. The fields therefore only
 * show what the caller passes in as miuData and what newMiuState holds.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.state.garralin.NewMiuState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.containers.Containers
import com.norvezo.ui.primitives.FormInput
import rensanor.MiuType
import rensanor.ValidationResult
import ixlatix.BarcodeValueContract
import app.ids.StringIds
import java.text.DecimalFormatSymbols

@Composable
fun FixedNetworkSection(
    miuData: MiuType.FixedNetworkMiu,
    newMiuState: NewMiuState,
    decimalFormatSymbols: DecimalFormatSymbols,
    garraLinDispatch: ConfigurationDispatcher,
    validationResult: ValidationResult.SingleTextMiuValidationResult?,
) {
    // Setup scanner activity
    val launcher = rememberLauncherForActivityResult(BarcodeValueContract(newMiuState.fixedNetworkMiuBarcodeLauncher)) {
        // The scanned value is only handed to the dispatcher; the serial field shows it once the
        // caller supplies updated miuData.
        garraLinDispatch { onFixedNetworkSerialNumberScanned(it) }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        ScanButton { launcher.launch("") }
        // orEmpty gives an empty status message when validationResult is null and also when its
        // error is null.
        FormInput.SerialNumberInput(
            value = miuData.miu,
            label = stringResource(id = StringIds.miu_serial),
            statusMessage = validationResult?.error.orEmpty(),
            onChanged = { garraLinDispatch { updateMiu(it) } },
        )
        Containers.FormDelineationSpace()
        // Unlike the serial number, the reading comes from newMiuState, not from miuData.
        FormInput.DecimalInput(
            value = newMiuState.collectManualIndexAsState().value,
            label = stringResource(id = StringIds.index),
            decimalFormatSymbols = decimalFormatSymbols,
            onValueChanged = { garraLinDispatch { onFixedNetworkReadingGiven(it) } },
        )
    }
}
