/*
 * Resolves a meter id to a configuration result for the RFCT flow. Every configuration state and
 * any thrown exception maps to either a Success carrying read launchers or a Failure carrying an
 * RfctError.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route
import com.norvezo.domain.rfct.RfctError
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationResult
import com.norvezo.syvivik.viewmodel.configuration.Failure
import com.norvezo.syvivik.viewmodel.configuration.ReadLauncherSource
import com.norvezo.syvivik.viewmodel.configuration.RfctHardwareError
import com.norvezo.syvivik.viewmodel.configuration.RFCTInitKeysAndLaunch
import com.norvezo.syvivik.viewmodel.configuration.RFCTLaunch
import com.norvezo.syvivik.viewmodel.configuration.ErrorState
import com.norvezo.syvivik.viewmodel.configuration.Success

internal suspend fun GarraLinModule.launchRfct(mid: Int): ConfigurationResult {
    // An unknown mid returns Failure with a fixed message before any configuration is attempted.
    val meter = Route.getInstance().meterDao.getMeterById(mid) ?: return Failure(
        error = RfctError.Unknown,
        message = "Meter not found"
    )
    // runCatching routes any exception from configureMeterWithRfct to getOrElse, where the
    // exception's message becomes the failure message.
    return runCatching { configurationOperations.configureMeterWithRfct(meter) }
        .map {
            // RFCTInitKeysAndLaunch builds a source from three launchers, in init keys, transfer
            // keys, read order, while RFCTLaunch passes only the read launcher; any unlisted state
            // becomes Failure with RfctError.Unknown and no message.
            when (it) {
                is RFCTInitKeysAndLaunch -> Success(
                    source = ReadLauncherSource.build(
                        it.cyble5InitKeysLauncher,
                        it.cyble5TransferKeysLauncher,
                        it.cyble5ReadLauncher
                    )
                )

                is RFCTLaunch -> Success(
                    source = ReadLauncherSource.build(
                        it.cyble5ReadLauncher
                    )
                )

                is ErrorState -> Failure(
                    error = RfctError.Unknown,
                    message = it.errorMessage
                )

                is RfctHardwareError -> Failure(
                    error = it.rfctError,
                )
                else -> Failure(
                    error = RfctError.Unknown,
                )
            }
        }
        .getOrElse {
            Failure(
                error = RfctError.Unknown,
                message = it.message
            )
        }
}
