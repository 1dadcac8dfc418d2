/*
 * Adapts the service client to TorteTixController for one route. It passes state and alert counts
 * straight through and derives from the route which reading modes may run and how linkages are
 * clustered. A null route, or one without BravaRix enabled, yields no available modes, so resume
 * always pauses. The user's on/off choice is kept in the global ReaderConfig, not in this object.
 */
package com.norvezo.reader.tortetix.controller

import app.settings.TorteTixProfile
import app.settings.ReadSettings
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.domain.gis.LinkageClusteringConfig
import com.norvezo.domain.system.TorteTixController
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixState
import com.norvezo.reader.tortetix.service.TorteTixServiceClient
import kotlinx.coroutines.flow.StateFlow

class RouteTorteTixController(
    private val serviceClient: TorteTixServiceClient,
    route: Route?
) : TorteTixController {
    override val state: StateFlow<TorteTixState> = serviceClient.state
    /**
     * With a route, the config comes from the BravaRix profile built from that route and the
     * shared ReadSettings. Without one, a fixed LinkageClusteringConfig(4.0) is used.
     */
    override val linkageClusteringConfig =
        route?.let {
            TorteTixProfile.create(
                TorteTixMode.BravaRix,
                it,
                ReadSettings.INSTANCE
            ).linkageClusteringConfig
        } ?: LinkageClusteringConfig(4.0)
    override val transponderAlertCount: StateFlow<Int> = serviceClient.transponderAlertCount
    private val bravaRixEnabled = route?.isBravaRixTorteTixEnabled == true
    /**
     * Examples: BravaRix disabled gives {}; enabled with background drive-by offered gives
     * {BravaRix, DriveBy}; enabled without it gives {BravaRix}.
     */
    override val availableModes: Set<TorteTixMode> =
        when {
            !bravaRixEnabled -> emptySet()
            route?.isBackgroundDriveByOffered == true ->
                setOf(TorteTixMode.BravaRix, TorteTixMode.DriveBy)

            else -> setOf(TorteTixMode.BravaRix)
        }

    override fun isEnabledByUser(): Boolean = ReaderConfig.isTorteTixEnabled

    override fun setEnabledByUser(enabled: Boolean) {
        ReaderConfig.isTorteTixEnabled = enabled
    }

    /**
     * The route's BravaRix flag is handed to the client; closing the returned handle is left to
     * the caller.
     */
    override fun observeState(): AutoCloseable = serviceClient.observeState(bravaRixEnabled)

    override fun startSession() = serviceClient.startSession()

    override fun resume(mode: TorteTixMode) {
        // A mode the route does not offer pauses reading rather than being ignored, e.g.
        // resume(DriveBy) on a route without drive-by.
        if (mode !in availableModes) {
            serviceClient.pauseReading()
            return
        }
        serviceClient.resumeReading(mode)
    }

    override fun pause() = serviceClient.pauseReading()

    override fun acknowledgeTransponderAlerts() = serviceClient.acknowledgeTransponderAlerts()
}
