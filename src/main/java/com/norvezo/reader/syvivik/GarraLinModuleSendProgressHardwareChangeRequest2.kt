/*
 * Routes a progress hardware change request to the module handler for its runtime type (asset
 * operation data, meter request or hardware configuration) and returns that handler's
 * HardwareChange.
 */
package com.norvezo.reader.syvivik

import com.norvezo.syvivik.viewmodel.configuration.HardwareChange
import app.meter.hardwarechange.HardwareChangeRequest
import app.meter.hardwarechange.HardwareChangeRequestData
import app.meter.hardwarechange.HardwareConfiguration
import app.meter.hardwarechange.MeterRequest
import kotlinx.coroutines.CoroutineScope

internal class GarraLinModuleSendProgressHardwareChangeRequest2(
    private val progressHardwareChangeRequest: HardwareChangeRequest,
    private val module: GarraLinModule,
) {
    /**
     * The when has no else branch, so it compiles only while these three types cover every
     * HardwareChangeRequest subtype, and a new subtype needs a branch here.
     */
    suspend operator fun invoke(coreUIScope: CoroutineScope): HardwareChange { return when (val request = progressHardwareChangeRequest) {
        is HardwareChangeRequestData -> module.handlePerformAssetOperation(request)
        is MeterRequest -> module.handleConfigurationRequest(request)
        is HardwareConfiguration -> module.handleFinalizeMeterConfiguration(request)
    } }
}
