/*
 * Finalises an NFC tool configuration for a meter. It hands the raw read response string, the
 * radio reading module and the reading-job callback to the module's configuration operations, and
 * returns their HardwareChangeResult unchanged.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeResult

private class NotifyNfcToolConfigurationOccurredHardwareChange(
    private val module: GarraLinModule,
    private val meter: Meter,
    private val performReadResponseString: String,
    private val createReadingJob: () -> Unit
) {

    suspend fun invoke() : HardwareChangeResult {
        return module.configurationOperations.finaliseNfcToolConfiguration(
            meter = meter,
            nfcToolCommExchange = performReadResponseString,
            reader = module.radioReadingModule,
            createReadingJob = createReadingJob,
            // Install success needs no further handling here
            onInstallSuccess = { }
        )
    }
}
