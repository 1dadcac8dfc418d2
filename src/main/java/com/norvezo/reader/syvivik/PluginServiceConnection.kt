/*
 * Bridges Android's bind callbacks to the host. On connect it stores the service, registers the
 * host's callbacks, and replays a meter that was displayed before binding finished. On disconnect
 * it clears the reference, and the host's safe calls then skip the service.
 */
package com.norvezo.reader.syvivik

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.norvezo.common.api.PluginService

class PluginServiceConnection(private val host: SyviVikPluginHost) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        host.logger.debug("Plugin service connected")
        // The cast requires the binder to be this service's LocalBinder, and any other binder type
        // throws here.
        val localBinder = binder as PluginService.LocalBinder
        host.pluginService = localBinder.service
        host.pluginService?.registerPluginCallbacks(host.pluginCallbacks)

        // onMeterDisplayed sets pendingMeter while no service is available, so this call delivers
        // that meter now.
        host.pendingMeter?.let { host.onMeterDisplayed(it) }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        host.logger.debug("Plugin service disconnected")
        host.pluginService = null
    }
}
