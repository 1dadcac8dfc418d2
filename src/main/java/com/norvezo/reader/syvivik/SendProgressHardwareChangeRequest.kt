/*
 * Routes a progress request to the module handler that matches its runtime type: MIU hardware
 * state, configuration request, or meter-configuration finalisation. It returns that handler's
 * result.
 */
package com.norvezo.reader.syvivik

import app.garralin.HostBase
import app.garralin.MiuHardwareState
import app.garralin.SyviVikHost
import app.garralin.SyviVikHostAlias
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeResult

private class SendProgressHardwareChangeRequest(
    private val progressHardwareChangeRequest: HostBase,
    private val module: GarraLinModule
) {

    suspend fun invoke() : HardwareChangeResult {
        // This when has no else branch, so it compiles only because HostBase is sealed and these
        // three types cover its subtypes. Any new subtype will break the build until it gets a
        // branch.
        return when (progressHardwareChangeRequest) {
            is MiuHardwareState -> module.handleMiuHardwareState(progressHardwareChangeRequest)
            is SyviVikHost -> module.handleConfigurationRequest(progressHardwareChangeRequest)
            is SyviVikHostAlias -> module.handleFinalizeMeterConfiguration(progressHardwareChangeRequest)
        }
    }
}
