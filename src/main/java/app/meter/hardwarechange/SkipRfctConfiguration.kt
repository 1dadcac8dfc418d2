/*
 * Mirrors FinalizeRfctConfiguration without the read response string, as a HardwareConfiguration.
 */
package app.meter.hardwarechange

import app.selnotec.ReadProgressChannel
import com.norvezo.syvivik.state.garralin.HardwareChangeForm
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import kotlinx.coroutines.CoroutineScope

/**
 * Generated equality and copy cover all five fields; only the submitted form may be null.
 */
data class SkipRfctConfiguration(
    val mid: Int,
    val lifecycleScope: CoroutineScope,
    val radioReadingChannel: ReadProgressChannel,
    val garraLinType: GarraLinType,
    val submittedNewMeterForm: HardwareChangeForm?
) : HardwareConfiguration
