/*
 * Finalises an RFCT configuration for one meter through the module's configuration operations and
 * returns the resulting HardwareChange.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.syvivik.viewmodel.configuration.HardwareChange
import kotlinx.coroutines.CoroutineScope
import app.selnotec.ReadProgressChannel

internal class GarraLinModuleNotifyRfctConfigurationOccurredHardwareChange1(
    private val module: GarraLinModule,
    private val meter: Meter,
    private val performReadResponseString: String,
    private val radioReadingChannel: ReadProgressChannel,
    private val onReadSuccess: (Int) -> Unit,
    private val parentScope: CoroutineScope,
) {
    suspend operator fun invoke(coreUIScope: CoroutineScope): HardwareChange {
        // Unlike the NFC tool path, which passes a no-op, this passes the caller's own
        // onReadSuccess callback to finalizeRfctConfiguration.
        return module.configurationOperations.finalizeRfctConfiguration(meter, performReadResponseString, module.radioReadingModule, radioReadingChannel, onReadSuccess, parentScope)
    }
}
