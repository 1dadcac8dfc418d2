/*
 * Builds an MIU-replacement hardware change. It loads new MIU data for replaceMiuOnMid through the
 * module's hardware asset operations, tagged GarraLinType.ReplaceMiu and using the module's
 * selnoTecManager, and returns it with that mid.
 */
package com.norvezo.reader.syvivik

import app.garralin.HardwareChange
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType

private class LoadReplacingMiuHardwareChange(
    private val garraLinArgs: GarraLinArgs.Parameters.ReplaceMiu,
    private val module: GarraLinModule
) {

    fun invoke() : HardwareChange.MiuOperation {

        val replaceMiuOnMid = garraLinArgs.replaceMiuOnMid
        val newMiuState = module.hardwareAssetOperations.loadNewMiuData(
            selnoTec = module.selnoTecManager,
            type = GarraLinType.ReplaceMiu,
            mid = garraLinArgs.replaceMiuOnMid
        )

        // Unlike the replace-meter change, no new meter data is loaded or carried here.
        return HardwareChange.MiuOperation(
            replaceMiuOnMid = replaceMiuOnMid,
            newMiuData = newMiuState
        )
    }
}
