/*
 * Finalises an NFC tool configuration for one meter by passing the stored read response, reading
 * channel and parent scope to the module's configuration operations, and returns the resulting
 * HardwareChange.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.syvivik.viewmodel.configuration.HardwareChange
import kotlinx.coroutines.CoroutineScope
import app.selnotec.ReadProgressChannel

internal class GarraLinModuleNotifyNfcToolConfigurationOccurredHardwareChange1(
    private val module: GarraLinModule,
    private val meter: Meter,
    private val performReadResponseString: String,
    private val radioReadingChannel: ReadProgressChannel,
    private val parentScope: CoroutineScope,
) {
    /**
     * module.radioReadingModule is read on each invoke rather than kept in a field of this class.
     */
    suspend operator fun invoke(coreUIScope: CoroutineScope): HardwareChange {
        // read success callback is a no-op for the NFC tool
        var hardwareChange = module.configurationOperations.finaliseNfcToolConfiguration(meter, performReadResponseString, module.radioReadingModule, radioReadingChannel, { _: Int -> }, parentScope)
        return hardwareChange
    }
}
