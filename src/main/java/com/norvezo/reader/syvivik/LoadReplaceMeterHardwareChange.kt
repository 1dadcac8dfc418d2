/*
 * Builds a replace-meter hardware change: it loads new meter data and new MIU data through the
 * module's hardware asset operations, with both loads keyed by replacedMid. It then packages the
 * two states with that same id.
 */
package com.norvezo.reader.syvivik

import app.garralin.HardwareChange
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType

private class LoadReplaceMeterHardwareChange(
    private val garraLinArgs: GarraLinArgs.Parameters.ReplaceMeter,
    private val module: GarraLinModule
) {

    fun invoke() : HardwareChange.ReplacingMeter {

        val replacedMid = garraLinArgs.replacedMid
        val newMeterState = module.hardwareAssetOperations.loadNewMeterData(garraLinArgs.replacedMid)
        val newMiuState = module.hardwareAssetOperations.loadNewMiuData(
            selnoTec = module.selnoTecManager,
            type = GarraLinType.ReplaceMeter,
            mid = garraLinArgs.replacedMid
        )

        // replacedMeter gets the plain replacedMid, not a loaded state, so the result holds the
        // old identifier next to both new states.
        return HardwareChange.ReplacingMeter(
            replacedMeter = replacedMid,
            meterNew = newMeterState,
            miuNew = newMiuState
        )
    }
}
