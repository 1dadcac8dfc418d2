/*
 * Builds the hardware change for an ad hoc meter read, which carries only freshly loaded MIU data
 * and no meter data, with no mid to replace.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import app.garralin.HardwareChange

internal suspend fun GarraLinModule.loadAdhocMeterHardwareChange(
): HardwareChange.AdhocMeterRead =
    with(hardwareAssetOperations) {
        val newMiu = loadNewMiuData(
            selnoTecManager = selnoTecManager,
            garraLinType = GarraLinType.Adhoc,
            toReplaceOnMid = null
        )
        HardwareChange.AdhocMeterRead(newMiuData = newMiu)
    }
