/*
 * Loads replacement MIU data through the module's hardware asset operations and returns it with
 * the request's replaceMiuOnMid value as a MiuOperation.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import hardwarechange.HardwareChangeModels
import kotlinx.coroutines.CoroutineScope

internal class GarraLinModuleLoadReplacingMiuHardwareChange2(
    private val garraLinArgs: GarraLinArgs.Parameters.ReplaceMiu,
    private val module: GarraLinModule,
) {
    suspend operator fun invoke(coreUIScope: CoroutineScope): HardwareChangeModels.MiuOperation {
        val replaceMiuOnMid = garraLinArgs.replaceMiuOnMid
        // The loader is given the same replaceMiuOnMid as the previous line, so the loaded data
        // and the returned operation refer to one value.
        val miuData = module.hardwareAssetOperations.loadNewMiuData(module.selnoTecManager, GarraLinType.ReplaceMiu, garraLinArgs.replaceMiuOnMid)
        return HardwareChangeModels.MiuOperation(replaceMiuOnMid, miuData)
    }
}
