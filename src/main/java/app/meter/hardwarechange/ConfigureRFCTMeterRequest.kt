package app.meter.hardwarechange

import app.selnotec.ReadProgressChannel
import com.norvezo.syvivik.state.garralin.HardwareChangeForm
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikConfigurationAlt
import kotlinx.coroutines.CoroutineScope

/**
 * Both form and hardwareChange may be null here, and no readId is carried, unlike Norrivia and
 * Radian.
 */
data class ConfigureRFCTMeterRequest(
    val mid: Int,
    override val form: SyviVikConfigurationAlt?,
    val hardwareChange: HardwareChange?,
    val channel: ReadProgressChannel,
    val lifecycleScope: CoroutineScope,
    val submittedNewMeterForm: HardwareChangeForm?
) : MeterRequest
