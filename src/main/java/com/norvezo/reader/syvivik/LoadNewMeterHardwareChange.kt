/*
 * Builds the hardware change for a new meter, loading the new meter's data first and then its MIU
 * data, both through hardwareAssetOperations.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import app.garralin.HardwareChange

internal suspend fun GarraLinModule.loadNewMeterHardwareChange(
): HardwareChange.NewMeter =
    with(hardwareAssetOperations) {
        val newMeter = loadNewMeterData()
        // No mid is passed for replacement, as in the ad hoc variant.
        val newMiu = loadNewMiuData(
            selnoTecManager = selnoTecManager,
            garraLinType = GarraLinType.NewMeter,
            toReplaceOnMid = null
        )
        HardwareChange.NewMeter(
            newMeterData = newMeter,
            newMiuData = newMiu
        )
    }
