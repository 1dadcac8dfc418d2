/*
 * Finalizes an RFCT configuration much like the NFC tool path, passing the meter, raw read
 * response, radio reading module and reading-job callback to the configuration operations. Unlike
 * that path, it forwards the caller's Int-taking onReadSuccess callback instead of an install
 * callback.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeResult

private class NotifyRfctConfigurationOccurredHardwareChange(
    private val module: GarraLinModule,
    private val meter: Meter,
    private val performReadResponseString: String,
    private val createReadingJob: () -> Unit,
    private val onReadSuccess: (Int) -> Unit
) {

    suspend fun invoke() : HardwareChangeResult {
        return module.configurationOperations.finalizeRfctConfiguration(
            meter = meter,
            rfctCommExchange = performReadResponseString,
            reader = module.radioReadingModule,
            createReadingJob = createReadingJob,
            onReadSuccess = onReadSuccess
        )
    }
}
