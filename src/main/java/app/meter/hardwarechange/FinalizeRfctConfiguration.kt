/*
 * Holds the inputs a HardwareConfiguration needs to finish configuration from a read response
 * string.
 */
package app.meter.hardwarechange

import app.selnotec.ReadProgressChannel
import com.norvezo.syvivik.state.garralin.HardwareChangeForm
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import kotlinx.coroutines.CoroutineScope

/**
 * Equality and copy cover all fields; only the submitted form may be null.
 */
data class FinalizeRfctConfiguration(
    val mid: Int,
    val performReadResponseString: String,
    val lifeCycleScope: CoroutineScope,
    val radioReadingChannel: ReadProgressChannel,
    val garraLinType: GarraLinType,
    val submittedNewMeterForm: HardwareChangeForm?
) : HardwareConfiguration
