package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import app.miu.MiuSpec
import app.miu.MiuValidationResult
import com.norvezo.syvivik.state.garralin.NewMiuState2
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.ui.primitives.FormInput

/**
 * Year, serial and checksum of an Itron year-serial MIU. Each edit dispatches a copy of the whole
 * spec; a complete serial gets its checksum recalculated (MapLayerIds).
 */
@Composable
fun YearSerialChecksumMiuField(
    miuData: MiuSpec.ItronYearSerialMiu,
    garraLinDispatch: ConfigurationDispatcher,
    newMiuState: NewMiuState2,
) {
    val miuSerialError by newMiuState.collectMiuSerialErrorAsState()
    val error = miuSerialError as? MiuValidationResult.ItronYearSerialMiuValidationResult
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
        Row(Modifier.weight(2f).padding(end = 8.dp)) {
            FormInput.DecimalInput(
                value = miuData.year,
                label = stringResource(StringIds.year),
                error = error?.yearError ?: "",
                symbols = null,
                onValueChange = remember(garraLinDispatch, miuData) {
                    { year -> garraLinDispatch.dispatch(UpdateMiuSerial(miuData.copy(year = year))) }
                },
            )
        }
        Row(Modifier.weight(5f).padding(end = 8.dp)) {
            FormInput.DecimalInput(
                value = miuData.serial,
                label = stringResource(StringIds.serial),
                error = error?.serialError ?: "",
                symbols = null,
                onValueChange = remember(garraLinDispatch, miuData) { MapLayerIds(miuData, garraLinDispatch) },
            )
        }
        Row(Modifier.weight(3f)) {
            FormInput.DecimalInput(
                value = miuData.checksum,
                label = stringResource(StringIds.checksum),
                error = error?.crcError ?: "",
                symbols = null,
                onValueChange = remember(garraLinDispatch, miuData) { MapLayerIds(garraLinDispatch, miuData) },
            )
        }
    }
}
