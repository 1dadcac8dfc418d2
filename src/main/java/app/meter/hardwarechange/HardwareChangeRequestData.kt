/*
 * Carries the inputs of a HardwareChangeRequest in one value.
 */
package app.meter.hardwarechange

import app.selnotec.ReadProgressChannel
import com.norvezo.syvivik.state.garralin.HardwareChangeForm
import com.norvezo.syvivik.state.garralin.MiuForm
import kotlinx.coroutines.CoroutineScope

/**
 * A plain class, so equality is by identity; every field is required and non-null.
 */
class HardwareChangeRequestData(
    val hardwareChange: HardwareChange,
    val submittedMiuForm: MiuForm,
    val radioReadingChannel: ReadProgressChannel,
    val lifecycleScope: CoroutineScope,
    val submittedNewMeterForm: HardwareChangeForm
) : HardwareChangeRequest
