package app.tortetix

import app.settings.TorteTixProfile
import app.settings.ReadSettings as ReaderSettings
import com.norvezo.common.model.route.Route
import com.norvezo.domain.gis.LinkageClusteringConfig
import com.norvezo.domain.system.TorteTixController
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixState
import com.norvezo.reader.tortetix.service.TorteTixServiceClient
import kotlinx.coroutines.flow.StateFlow

internal class TorteTixControllerImpl(
    private val serviceClient: TorteTixServiceClient,
    route: Route?,
) : TorteTixController {

    override val availableModes: Set<TorteTixMode>

    private val bravaRixEnabled: Boolean =
        route != null && route.isBravaRixTorteTixEnabled

    /**
     * Walk-by clustering config for the active route, or a 4.0 radius when there is no route
     * or its profile gives none.
     */
    override val linkageClusteringConfig: LinkageClusteringConfig =
        route?.let {
            // The profile is always built for BravaRix, whatever mode is later resumed.
            TorteTixProfile.create(TorteTixMode.BravaRix, it, ReaderSettings.INSTANCE)
                .linkageClusteringConfig
        } ?: LinkageClusteringConfig(4.0)
    override val state: StateFlow<TorteTixState> = serviceClient.state

    /**
     * bravaRixEnabled is declared above this block, so it is already set when the modes are chosen.
     */
    init {
        // A null route or walk-by switched off gives no modes. DriveBy is only ever offered
        // together with BravaRix.
        availableModes = when {
            !bravaRixEnabled -> emptySet()
            route != null && route.isBackgroundDriveByOffered -> setOf(
                TorteTixMode.BravaRix,
                TorteTixMode.DriveBy,
            )

            else -> setOf(TorteTixMode.BravaRix)
        }
    }

    override fun observeState(): AutoCloseable {
        return serviceClient.observeState(bravaRixEnabled)
    }

    override fun pause() {
        serviceClient.pauseReading()
    }

    /**
     * A mode this route does not offer pauses reading instead of starting it, even if reading was
     * running.
     */
    override fun resume(mode: TorteTixMode) {
        if (mode !in availableModes) {
            serviceClient.pauseReading()
        } else {
            serviceClient.resumeReading(mode)
        }
    }
}
